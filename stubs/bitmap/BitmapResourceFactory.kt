package bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import resource.ResourceHolder

/** Glide's BitmapResource.obtain under the name the code uses. */
object BitmapResourceFactory {
    @JvmStatic
    fun obtain(bitmap: Bitmap, pool: BitmapPool?): ResourceHolder = BitmapResource.obtain(bitmap, pool!!)!!
}
