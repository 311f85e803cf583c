package app.network

import bitmap.RecyclableStream
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import java.nio.ByteBuffer
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

/** Glide's ImageHeaderParserUtils.getType under the names the code uses. */
object HeaderTypeReader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun typeFromStream(pool: ArrayPool?, stream: RecyclableStream, parsers: List<*>?): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers as List<ImageHeaderParser>, stream, pool!!)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun typeFromBuffer(parsers: List<*>?, buffer: ByteBuffer): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers as List<ImageHeaderParser>, buffer)
}
