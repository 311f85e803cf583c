/*
 * Activity that holds launchers for picking a source and a target folder, plus the chosen
 * targetFolder. submittedCount adds the sizes of SvgConverter's done and pending lists. The cast
 * throws if either LiveData value is null.
 */
package net.garnovan.android.image2svg

import androidx.activity.result.ActivityResultLauncher
import app.convert.AppActivity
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





    /**
     * Does nothing while binding.appBarMain.appContent is null. With no targetFolder the button is
     * disabled and the label asks for a folder; otherwise the button is enabled and the label
     * shows the folder name, or an empty one if the name is null.
     */
    fun updateTargetFolderUi() {

        val bottomBinding = binding.appBarMain.appContent ?: return

        if (this.targetFolder == null) {
            bottomBinding.button.setEnabled(false)
            bottomBinding.textViewTargetFolder.setText(getString(R.string.msg_please_pick_target_folder))
        } else {
            bottomBinding.button.setEnabled(true)
            bottomBinding.textViewTargetFolder.setText(getString(R.string.msg_target_folder, this.targetFolder?.name ?: ""))
        }

    }



}
