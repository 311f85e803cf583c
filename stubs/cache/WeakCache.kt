package cache

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/** Stand-in for Coil 1.x's WeakMemoryCache (internal to Coil): bitmaps held by weak references. */
class WeakCache {
    private val map = HashMap<MemoryCache.Key, Pair<WeakReference<Bitmap>, Boolean>>()

    fun get(key: MemoryCache.Key): CacheValue? {
        val (reference, isSampled) = map[key] ?: return null
        val bitmap = reference.get() ?: return null.also { map.remove(key) }
        return CacheValue(bitmap, isSampled)
    }

    fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        map[key] = WeakReference(bitmap) to isSampled
    }
}
