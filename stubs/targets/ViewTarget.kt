package targets

import android.view.View

/** Stand-in for Coil 1.x's ViewTarget (and TransitionTarget): a target backed by a view. */
interface ViewTarget<T : View> : Target {
    val view: T
}
