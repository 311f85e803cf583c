package decoding

/** Glide's Options under the name the code uses. */
typealias DecodeOptions = com.bumptech.glide.load.Options
