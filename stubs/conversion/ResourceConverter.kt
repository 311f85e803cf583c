package conversion

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

/** Stand-in for Glide's ResourceTranscoder, without its type parameters: transcode = convert. */
interface ResourceConverter {
    fun convert(resource: Resource<*>, options: Options): Resource<*>?
}
