package androidx.core.widget

import android.net.Uri

/**
 * Stand-in for R8's name of InputContentInfoCompat's implementation interface: b = getContentUri,
 * d = requestPermission, e = getLinkUri, h = getInputContentInfo.
 */
interface k_2 {
    fun b(): Uri?
    fun d()
    fun e(): Uri?
    fun h(): Any?
}
