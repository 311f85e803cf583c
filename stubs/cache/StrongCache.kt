package cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * Stand-in for Coil 1.x's StrongMemoryCache (internal to Coil): a least-recently-used map of
 * bitmaps, bounded by their total byte size.
 */
class StrongCache(private val maxSize: Int) {
    private val map = LinkedHashMap<MemoryCache.Key, CacheValue>(0, 0.75f, true)
    private var size = 0

    fun get(key: MemoryCache.Key): CacheValue? = map[key]

    fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        map.put(key, CacheValue(bitmap, isSampled))?.let { size -= it.bitmap.allocationByteCount }
        size += bitmap.allocationByteCount
        val iterator = map.entries.iterator()
        while (size > maxSize && iterator.hasNext()) {
            size -= iterator.next().value.bitmap.allocationByteCount
            iterator.remove()
        }
    }
}
