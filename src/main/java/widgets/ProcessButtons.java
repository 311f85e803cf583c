package widgets;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.garnovan.android.image2svg.R;

/** View binding of layout_status: the "Processing N" and "Processed N" buttons and the history button. */
public final class ProcessButtons implements ViewBinding {
    public final View root;
    public final MaterialButton buttonProcessing;
    public final MaterialButton buttonProcessed;
    public final MaterialButton button;

    /**
     * Each lookup is limited to this root; a missing id leaves its field null.
     */
    private ProcessButtons(View root) {
        this.root = root;
        this.buttonProcessing = root.findViewById(R.id.button_processing);
        this.buttonProcessed = root.findViewById(R.id.button_processed);
        // Found only inside layout_status, so this is not the view ContentMainBinding names
        // button.
        this.button = root.findViewById(R.id.button);
    }

    public static ProcessButtons bind(View root) {
        return new ProcessButtons(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
