package pooling

/** Glide's BitmapPool under the name the code uses. */
typealias BitmapRecycler = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
