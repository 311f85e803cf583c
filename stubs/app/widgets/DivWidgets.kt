package app.widgets

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

// Stand-ins for DivKit's DivLineHeightTextView and DivFrameLayout (the tab titles frame).

open class DivLabel(context: Context) : TextView(context)

open class DivFrame(context: Context) : FrameLayout(context)
