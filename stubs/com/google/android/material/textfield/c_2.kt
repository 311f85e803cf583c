package com.google.android.material.textfield

import android.view.View

/** Stand-in for R8's name of Material's ClearTextEndIconDelegate: t = animateIcon(show). */
class c_2(private val endIcon: View) {
    fun t(show: Boolean) {
        // Applies at once, while the real delegate animates the icon in or out.
        endIcon.animate().cancel()
        endIcon.visibility = if (show) View.VISIBLE else View.INVISIBLE
        endIcon.alpha = if (show) 1f else 0f
    }
}
