package app.callbacks

import android.util.Log
import androidx.activity.result.ActivityResultCallback

/** The answer to the notification permission request (kind 21); nothing else depends on it. */
class PermissionResultCallback(private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // The result is only logged, whether granted or denied.
        Log.d("AppActivity", "notification permission granted: $result")
    }
}
