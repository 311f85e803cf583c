package bitmaps

import android.graphics.Bitmap

/** Stand-in for Coil 1.x's EmptyBitmapReferenceCounter: used when bitmap pooling is off; counts nothing. */
class WeakReferenceCounter : ReferenceCounter() {
    override fun increment(bitmap: Bitmap) {}

    override fun decrement(bitmap: Bitmap): Boolean = false

    override fun add(bitmap: Bitmap, isValid: Boolean) {}
}
