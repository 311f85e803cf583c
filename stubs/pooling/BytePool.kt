package pooling

/** Glide's ArrayPool under the name the code uses. */
typealias BytePool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
