package loading

/** Coil's ImageLoader under the name the code uses. */
typealias ImageLoaderInstance = coil.ImageLoader
