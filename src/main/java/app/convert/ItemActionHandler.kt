package app.convert

import androidx.recyclerview.widget.RecyclerView
import model.ConvertItem
import net.garnovan.android.image2svg.MainActivity
import util.LiveDataHelper

/**
 * The delete button of a pending row: the item is marked removed, its running step is stopped
 * (SvgConverter checks removed after each step) and it leaves the pending list.
 */
class ItemActionHandler(
    private val kind: Int,
    private val activity: MainActivity,
    private val view: RecyclerView,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Any?, value: Any?): Any? {
        val item = value as ConvertItem
        // removed is set before the processes are destroyed, so the converter sees it when the
        // interrupted step returns.
        item.removed = true
        item.preProcess?.destroy()
        item.mainProcess?.destroy()
        val pendingItems = SvgConverter.INSTANCE.pendingItems
        // The lock covers reading, changing and publishing the list together, against other
        // changes made under the same lock.
        synchronized(pendingItems) {
            val items = pendingItems.value as ArrayList<ConvertItem>
            items.remove(item)
            LiveDataHelper.setValue(pendingItems, items)
        }
        return Unit
    }
}
