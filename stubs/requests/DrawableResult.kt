package requests

import android.graphics.drawable.Drawable

/** Stand-in for Coil 1.x's ErrorResult: the error drawable, if any, and the cause. */
class DrawableResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    @JvmField val throwable: Throwable,
) : ImageResult()
