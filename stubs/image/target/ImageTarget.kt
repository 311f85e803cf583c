package image.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import requests.DrawableResult
import requests.SuccessResult
import targets.Target

/**
 * Stand-in for Coil 1.x's TargetDelegate (internal to Coil): wraps a request's target and receives
 * its start (setDrawable), success (handleSuccess), error (handleResult) and clear (clearDrawable).
 * The plain delegate, used when there is no target, does nothing.
 */
abstract class ImageTarget {
    open fun getRequest(): Target? = null

    open fun setDrawable(drawable: Drawable?, bitmap: Bitmap?) {}

    open suspend fun handleSuccess(result: SuccessResult) {}

    open suspend fun handleResult(result: DrawableResult) {}

    open fun clearDrawable() {}
}
