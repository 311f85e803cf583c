package scaling

import requests.DrawableResult
import requests.ImageResult
import requests.SuccessResult
import targets.ViewTarget

/**
 * Stand-in for Coil 1.x's Transition: applies a result to a view target. Default (Coil's
 * Transition.NONE) sets the drawable at once.
 */
interface Scale {
    suspend fun transform(target: ViewTarget<*>, result: ImageResult)

    companion object {
        @JvmField
        val Default: Scale = object : Scale {
            override suspend fun transform(target: ViewTarget<*>, result: ImageResult) {
                when (result) {
                    is SuccessResult -> target.onSuccess(result.drawable)
                    is DrawableResult -> target.onError(result.drawable)
                }
            }
        }
    }
}
