package requests

import android.graphics.drawable.Drawable

/** Stand-in for Coil 1.x's ImageResult: the request and the drawable it produced. */
abstract class ImageResult {
    abstract val request: ImageRequest
    abstract val drawable: Drawable?
}
