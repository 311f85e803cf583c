package bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.InputStream

/** Glide's RecyclableBufferedInputStream under the name the code uses. */
class RecyclableStream(stream: InputStream, pool: ArrayPool?) : RecyclableBufferedInputStream(stream, pool!!)
