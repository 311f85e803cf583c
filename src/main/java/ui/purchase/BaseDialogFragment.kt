package ui.purchase

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import net.garnovan.android.image2svg.R

/** A dialog with a mask over its content, on which loading and error messages show. */
abstract class BaseDialogFragment : DialogFragment() {

	/**
	 * Must be set before showLoading runs, or the access throws.
	 */
	lateinit var maskView: View

	fun showLoading(@StringRes messageId: Int) {
		// If the mask has no mask_message view, it still becomes visible with no text set.
		maskView.findViewById<TextView>(R.id.mask_message)?.setText(messageId)
		maskView.visibility = View.VISIBLE
	}
}
