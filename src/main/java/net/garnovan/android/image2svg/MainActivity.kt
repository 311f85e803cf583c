package net.garnovan.android.image2svg

import androidx.appcompat.widget.r3_2
import app.convert.AppActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import databinding.FragmentBinding
import e.d_2
import w0.b_2

class MainActivity : AppActivity() {


    lateinit var sourcePicker: d_2<*>
    lateinit var targetPicker: d_2<*>
    var targetFolder: b_2? = null




    /**
     * Keeps the convert button and the folder label in step with targetFolder. The button is
     * enabled only once a target folder is picked.
     */
    fun updateTargetFolderUi() {

        // Returns quietly when the bottom layout is not bound yet, so the method is safe to call
        // early.
        val bottomBinding = (binding.value as FragmentBinding).bottomLayout as r3_2? ?: return

        if (this.targetFolder == null) {
            (bottomBinding.b as MaterialButton).setEnabled(false)
            (bottomBinding.g as MaterialTextView).setText(getString(R.string.msg_please_pick_target_folder))
        } else {
            (bottomBinding.b as MaterialButton).setEnabled(true)
            (bottomBinding.g as MaterialTextView).setText(getString(R.string.msg_target_folder, this.targetFolder?.b() ?: ""))
        }

    }



}
