package bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.engine.Resource
/** Glide's BitmapResource.obtain under the name the code uses. */
object BitmapResourceFactory {
    @JvmStatic
    fun obtain(bitmap: Bitmap, pool: BitmapPool?): Resource<*> = BitmapResource.obtain(bitmap, pool!!)!!
}
