package viewcache

import android.graphics.Bitmap
import android.view.View
import java.util.WeakHashMap

/**
 * Stand-in for Coil 1.x's per-view ViewTargetRequestManager (View.requestManager): the bitmaps its
 * target delegates currently show, keyed by delegate.
 */
class ImageCacheHolder private constructor() {
    @JvmField
    val cachedBitmaps: MutableMap<Any, Bitmap> = HashMap()

    companion object {
        private val holders = WeakHashMap<View, ImageCacheHolder>()

        @JvmStatic
        fun get(view: View): ImageCacheHolder = synchronized(holders) { holders.getOrPut(view) { ImageCacheHolder() } }
    }
}
