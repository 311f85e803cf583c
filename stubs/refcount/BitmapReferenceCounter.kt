package refcount

/** The one bitmap reference counter (Coil's BitmapReferenceCounter), named as the code names it. */
typealias BitmapReferenceCounter = bitmaps.ReferenceCounter
