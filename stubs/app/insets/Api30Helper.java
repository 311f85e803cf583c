package app.insets;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in for WindowInsetsCompat's builder of this platform level as R8 named it, handing on to the real builder. */
public class Api30Helper {
    public final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
}
