package content

import android.content.ClipDescription

/** Stand-in for the description getter of InputContentInfoCompat's implementation interface. */
interface ContentInfoSource {
    fun getDescription(): ClipDescription?
}
