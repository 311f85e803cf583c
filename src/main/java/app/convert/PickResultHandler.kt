/*
 * Handles the result of one of two pickers, chosen by kind. With kind 0 the value is a list of
 * document Uris. Each readable one becomes a ConvertItem appended to the converter's shared
 * pending list, and the converter's worker thread is then started if it is not already running.
 * Any other kind takes a single tree Uri. It becomes the activity's target folder, is saved in
 * preferences and gets persistable read and write permission. Failures are reported through
 * activity.showMessage.
 */
package app.convert

import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.net.Uri
import android.provider.DocumentsContract
import model.ConvertItem
import androidx.documentfile.provider.DocumentFile
import util.LiveDataHelper
import net.garnovan.android.image2svg.MainActivity
import net.garnovan.android.image2svg.R
import results.ResultCallback
import tasks.TaskRunnable
import java.io.File
import java.util.ArrayList

class PickResultHandler(
    private val activity: MainActivity,
    private val kind: Int,
) : ResultCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onResult(value: Any?) {
        // Kind 0 expects a List<Uri>; every other kind expects a single Uri. A null value does
        // nothing in either branch.
        when (kind) {
            0 -> {
                if (value != null) {
                    // The cast is outside the try, so a value that is not a list throws here
                    // instead of showing a message.
                    val uris = value as List<Uri>
                    val documents = ArrayList<DocumentFile>(uris.size)
                    for (uri in uris) {
                        try {
                            // A file whose DocumentFile cannot be built is skipped, so the
                            // error below appears only when every Uri failed or the list was
                            // empty.
                            documents.add(DocumentFile.fromSingleUri(activity, uri)!!)
                        } catch (e: Exception) {
                            // ignore all files with error
                        }
                    }
                    if (documents.isEmpty()) {
                        activity.showMessage(R.string.msg_error_no_file_selected)
                    } else {
                        val newItems: List<ConvertItem> = documents.map { document ->
                            val path = document.name ?: ""
                            val uriString = document.uri.toString()
                            val name = File(path).name
                            // Example: a name "cat.png" gives "cat.svg". "README" has no dot, so
                            // substringBeforeLast returns the whole name and the result is
                            // "README.svg". A null document name becomes "", which gives ".svg".
                            val outputName = name.substringBeforeLast('.', name) + ".svg"
                            // Requires a target folder to have been picked already; otherwise the
                            // !! throws NullPointerException.
                            ConvertItem(document.name ?: "", uriString, outputName, activity.targetFolder!!)
                        }
                        val converter = SvgConverter.INSTANCE
                        // The lock on the LiveData object keeps concurrent appends from losing
                        // items. The list is mutated in place and then handed back through
                        // LiveDataHelper.setValue.
                        synchronized(converter.pendingItems) {
                            val pendingItems = converter.pendingItems
                            // Assumes pendingItems already holds a non-null ArrayList.
                            val items = pendingItems.value as ArrayList<ConvertItem>
                            items.addAll(newItems)
                            LiveDataHelper.setValue(pendingItems, items)
                        }
                        // Create a new worker when there is none or the last one was interrupted
                        if (converter.worker == null || converter.worker!!.isInterrupted) {
                            val task = TaskRunnable(converter, 5)
                            converter.worker = Thread(task)
                        }
                        // A Thread can be started only once. The isAlive check keeps start from
                        // being called on a thread that is already running, which would throw
                        // IllegalThreadStateException.
                        val thread = converter.worker
                        if (thread != null) {
                            if (thread.isAlive.not()) {
                                val worker = converter.worker
                                worker?.start()
                            }
                        }
                    }
                }
            }
            else -> {
                val uri = value as Uri?
                if (uri != null) {
                    try {
                        // getTreeDocumentId throws for a Uri that is not a tree Uri. The catch
                        // below turns that into the cannot-pick message.
                        val documentId = DocumentsContract.getTreeDocumentId(uri)
                        val documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId)
                        activity.targetFolder = DocumentFile.fromTreeUri(activity, documentUri)
                        // The preference stores the tree Uri passed in, not the derived
                        // documentUri.
                        activity.viewModel.prefs.edit().apply {
                            putString("TargetFolder", uri.toString())
                            apply()
                        }
                        // A persistable grant keeps read and write access to the folder after the
                        // app restarts.
                        activity.contentResolver.takePersistableUriPermission(uri, FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)
                        activity.updateTargetFolderUi()
                    } catch (e: Exception) {
                        activity.showMessage(R.string.msg_error_cannot_pick_the_folder)
                    }
                }
            }
        }
    }
}
