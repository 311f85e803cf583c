package requests

import android.graphics.drawable.Drawable

/** Stand-in for Coil 1.x's SuccessResult. */
class SuccessResult(override val drawable: Drawable, override val request: ImageRequest) : ImageResult()
