package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.convert.ResultHandler
import app.convert.ShowItemDialogAction
import net.garnovan.android.image2svg.R
import app.convert.SvgConverter

/** The history: the processed items; a row opens its details (ShowItemDialogAction type 2). */
class ConvertOptionsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_convert_options, container, false)
        // The !! makes a layout without recycler_view fail here, at creation, rather than later.
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = ResultsAdapter(requireContext(), false, true, ShowItemDialogAction(this, 2), ResultHandler(1))
        list.adapter = adapter
        // Observing with the view's lifecycle stops updates once the view is destroyed. Each
        // update passes the adapter a new copy of the list.
        SvgConverter.INSTANCE.doneItems.observe(viewLifecycleOwner) { adapter.updateItems(ArrayList(it as List<*>)) }
        return view
    }
}
