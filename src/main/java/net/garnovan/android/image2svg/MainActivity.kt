package net.garnovan.android.image2svg

import androidx.activity.result.ActivityResultLauncher
import app.convert.AppActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.convert.SvgConverter

class MainActivity : AppActivity() {


    lateinit var sourcePicker: ActivityResultLauncher<String>
    lateinit var targetPicker: ActivityResultLauncher<Uri?>
    var targetFolder: DocumentFile? = null

    /** Images submitted and still listed: the done ones and the pending ones. */
    val submittedCount: Int
        get() = (SvgConverter.INSTANCE.doneItems.value as List<*>).size + (SvgConverter.INSTANCE.pendingItems.value as List<*>).size

    /** The loaded interstitial, shown when every submitted image is done. */
    val completionAd: Any?
        get() = pendingTask

    fun requireBinding() = binding




    /**
     * Keeps the convert button and the folder label in step with targetFolder. The button is
     * enabled only once a target folder is picked.
     */
    fun updateTargetFolderUi() {

        // Returns quietly when the bottom layout is not bound yet, so the method is safe to call
        // early.
        val bottomBinding = binding.appBarMain.appContent ?: return

        if (this.targetFolder == null) {
            (bottomBinding.button as MaterialButton).setEnabled(false)
            (bottomBinding.textViewTargetFolder as MaterialTextView).setText(getString(R.string.msg_please_pick_target_folder))
        } else {
            (bottomBinding.button as MaterialButton).setEnabled(true)
            (bottomBinding.textViewTargetFolder as MaterialTextView).setText(getString(R.string.msg_target_folder, this.targetFolder?.name ?: ""))
        }

    }



}
