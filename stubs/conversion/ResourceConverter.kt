package conversion

import decoding.DecodeOptions
import resource.ResourceHolder

/** Stand-in for Glide's ResourceTranscoder, without its type parameters: transcode = convert. */
interface ResourceConverter {
    fun convert(resource: ResourceHolder, options: DecodeOptions): ResourceHolder?
}
