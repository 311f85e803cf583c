/*
 * Preload variant of the fullscreen listener: reports (true, ad) on C and (false, null) once on D,
 * with nothing to do on B.
 */
package ads;

import kotlin.jvm.functions.Function2;
import app.ads.view.n_2;
import app.ads.view.q_2;
import q5.a_2;

public final class PreloadAdListener extends a_2 {
    public final Function2 onResultCallback;
    public boolean reported;

    public PreloadAdListener(Function2 onResultCallback) {
        super();
        this.onResultCallback = onResultCallback;
    }

    /**
     * Nothing is shown while preloading, so there is no show callback to fire.
     */
    @Override
    public void B(n_2 ad) {
    }

    @Override
    public void C(n_2 ad) {
        onResultCallback.invoke(true, ad);
    }

    @Override
    public void D(q_2 error) {
        // Only the first D is reported; C does not set the flag.
        if (!reported) {
            reported = true;
            onResultCallback.invoke(false, null);
        }
    }
}
