/*
 * Forwards image results to its request like CachingTarget, but keeps no per-view cache and never
 * releases bitmaps. Each bitmap from setDrawable or a successful BitmapDrawable result is passed
 * to referenceCounter.add with false. When the request's scale is not Default and the target is a
 * ViewTarget, the result goes to the scale's transform and the listener instead of the request.
 */
package image.target

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import bitmaps.ReferenceCounter
import listeners.Listener
import listeners.RequestListener
import requests.DrawableResult
import requests.SuccessResult
import scaling.Scale
import targets.Target
import targets.ViewTarget

internal class RequestTarget(
    private val request: Target,
    private val referenceCounter: ReferenceCounter,
    private val listener: Listener?,
) : ImageTarget() {

    override fun setDrawable(drawable: Drawable?, bitmap: Bitmap?) {
        bitmap?.let { referenceCounter.add(it, false) }
        request.onSuccess(drawable)
    }

    override suspend fun handleSuccess(result: SuccessResult) {
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
        bitmap?.let { referenceCounter.add(it, false) }
        if (result.request.scale != Scale.Default) {
            val request = this.request
            if (request is ViewTarget<*>) {
                // Smart-casts listener; a null or other listener throws here.
                listener as RequestListener
                result.request.scale.transform(request, result)
                listener.onSuccess(result.request)
                return
            }
        }
        request.onSuccess(result.drawable)
    }

    /**
     * The error path adds no bitmap to the counter.
     */
    override suspend fun handleResult(result: DrawableResult) {
        if (result.request.scale != Scale.Default) {
            val request = this.request
            if (request is ViewTarget<*>) {
                listener as RequestListener
                result.request.scale.transform(request, result)
                listener.onSuccess(result.request)
                return
            }
        }
        // Without scaling, the error drawable reaches the request through onError.
        request.onError(result.drawable)
    }

    override fun getRequest() = request
}
