package cache

import android.graphics.Bitmap

/** Stand-in for Coil 1.x's RealMemoryCache.Value: a cached bitmap and whether it was sampled. */
class CacheValue(@JvmField val bitmap: Bitmap, @JvmField val isSampled: Boolean)
