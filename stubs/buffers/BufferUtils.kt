package buffers

import com.bumptech.glide.util.ByteBufferUtil
import java.nio.ByteBuffer

/** Glide's ByteBufferUtil under the name the code uses. */
object BufferUtils {
    @JvmStatic
    fun rewind(buffer: ByteBuffer?): ByteBuffer = ByteBufferUtil.rewind(buffer!!)
}
