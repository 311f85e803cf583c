package animation

/** Glide's GifDrawable under the name the code uses. */
typealias FrameDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
