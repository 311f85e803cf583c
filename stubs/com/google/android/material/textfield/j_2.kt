package com.google.android.material.textfield

import android.view.View
import android.widget.AutoCompleteTextView

/**
 * Stand-in for R8's name of Material's DropdownMenuEndIconDelegate: h = the dropdown's text view,
 * t = setEndIconChecked, m = isEndIconChecked.
 */
class j_2(@JvmField val h: AutoCompleteTextView, private val endIcon: View) {
    @JvmField
    var m: Boolean = false

    fun t(checked: Boolean) {
        if (m != checked) {
            m = checked
            endIcon.isActivated = checked
        }
    }
}
