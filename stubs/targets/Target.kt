package targets

import android.graphics.drawable.Drawable

/** Stand-in for Coil 1.x's Target: receives the drawable of a request's outcome. */
interface Target {
    fun onSuccess(result: Drawable?) {}

    fun onError(error: Drawable?) {}
}
