package app.sizing

import android.view.View
import coil.size.ViewSizeResolver

/** Stand-in for Coil's internal RealViewSizeResolver: the size of [view]. */
class ViewSizeSourceImpl(override val view: View, override val subtractPadding: Boolean = true) : ViewSizeResolver<View>
