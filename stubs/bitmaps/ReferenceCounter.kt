package bitmaps

import android.graphics.Bitmap
import android.util.Log

/**
 * Stand-in for Coil 1.x's BitmapReferenceCounter (internal to Coil): counts the references to each
 * bitmap and, when a valid bitmap's count falls to zero, hands it to the pool (here: recycles it).
 * add(bitmap, false) = setValid(bitmap, false): such a bitmap is never pooled.
 */
open class ReferenceCounter {
    private val counts = HashMap<Bitmap, Int>()
    private val invalid = HashSet<Bitmap>()

    open fun increment(bitmap: Bitmap) {
        counts[bitmap] = (counts[bitmap] ?: 0) + 1
    }

    open fun decrement(bitmap: Bitmap): Boolean {
        val count = (counts[bitmap] ?: 0) - 1
        if (count < 0) {
            Log.w("RealBitmapReferenceCounter", "Reference count for $bitmap is already 0.")
            return false
        }
        counts[bitmap] = count
        if (count == 0 && bitmap !in invalid) {
            counts.remove(bitmap)
            bitmap.recycle()
            return true
        }
        return false
    }

    open fun add(bitmap: Bitmap, isValid: Boolean) {
        if (isValid) invalid.remove(bitmap) else invalid.add(bitmap)
    }
}
