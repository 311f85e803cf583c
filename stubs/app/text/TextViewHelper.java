package app.text;

import android.widget.TextView;

/** Stand-in for emoji2's EmojiTextViewHelper inner helper: the text view it works on. */
public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
