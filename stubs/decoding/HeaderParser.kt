package decoding

/** Glide's ImageHeaderParser under the name the code uses. */
typealias HeaderParser = com.bumptech.glide.load.ImageHeaderParser
