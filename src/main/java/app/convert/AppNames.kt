package app.convert

import androidx.activity.result.ActivityResultCallback
import net.garnovan.android.image2svg.MainActivity
import net.garnovan.android.image2svg.MainActivitySetupLayoutManager

/** The converter, as the Kotlin callers name it. */
val svgConverter: SvgConverter
    get() = SvgConverter.INSTANCE

/** The picker results AppActivity registers, handed to PickResultHandler of the same kind. */
fun <O> ActivityResultHandler(activity: MainActivity, kind: Int): ActivityResultCallback<O> {
    val handler = PickResultHandler(activity, kind)
    return ActivityResultCallback { handler.onResult(it) }
}

