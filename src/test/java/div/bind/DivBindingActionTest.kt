package div.bind

import android.database.MatrixCursor
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.z_2
import app.binding.DivViewBinder
import app.channels.QueueMarkers
import app.concurrency.UndeliveredElementException
import app.filters.RowPredicate
import app.json.DivGravityStyle
import app.json.DivItem
import app.json.DivPageData
import app.json.DivTabsData
import app.json.DivTextSizeStyle
import app.json.DivTextStyle
import app.json.HorizontalAlignment
import app.json.SizeUnit
import app.json.VerticalAlignment
import app.network.RequestScope
import app.sizing.PreDrawCallback
import app.sizing.ViewSizeSourceImpl
import app.state.ViewState
import app.storage.Row
import app.storage.RowFactory
import app.views.DivGravityLayout
import app.views.DivTabsAdapter
import app.views.DivTabsLayout
import app.views.DivTextView
import app.views.ScrollableViewPager
import app.views.TransformHolder
import app.widgets.DivFrame
import app.widgets.DivLabel
import db.CursorHolder
import expressions.Expression
import expressions.ExpressionResolver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.EdgeInsets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.view.Gravity

/** The datastore actor, Coil's view-size cancel, the channel handlers and the DivKit observers of DivBindingAction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DivBindingActionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val variables = HashMap<String, Any?>()
    private val resolver = ExpressionResolver { variables[it] }

    /**
     * Constant expressions take a non-null value, hence the T & Any bound.
     */
    private fun <T> const(value: T & Any) = Expression.constant(value)

    @Test
    fun actorConsumesQueuedMessagesInOrder() {
        val consumed = ArrayList<Any?>()
        runBlocking {
            // Messages are queued by hand, so each send is paired with a pending increment.
            val actor = RequestScope(this, { consumed.add(it) })
            for (message in listOf("a", "b", "c")) {
                actor.queue.trySend(message)
                actor.pending.incrementAndGet()
            }
            // join waits until the drain has consumed every queued message.
            launch { CounterSuspendAction(actor).invoke(this) }.join()
            assertEquals(0, actor.pending.get())
            // A drain with nothing pending is a fault of the caller.
            assertThrows(IllegalStateException::class.java) { runBlocking { CounterSuspendAction(actor).invoke(this) } }
        }
        // Checked after runBlocking returns, when all its coroutines have finished.
        assertEquals(listOf<Any?>("a", "b", "c"), consumed)
    }

    @Test
    fun actorCompletionClosesTheQueueAndHandsOnWhatIsLeft() {
        val completed = ArrayList<Throwable?>()
        val undelivered = ArrayList<Pair<Any?, Throwable?>>()
        runBlocking {
            val actor = RequestScope(this, {})
            actor.queue.trySend(1)
            actor.queue.trySend(2)
            val error = IllegalStateException("scope ended")
            val onUndelivered = { m: Any?, e: Throwable? -> undelivered.add(m to e) }
            // The last argument picks the behaviour; 0 is the scope completion handler.
            DivBindingAction({ e: Any? -> completed.add(e as Throwable?) }, actor, onUndelivered, 0).invoke(error)
            assertEquals(listOf<Throwable?>(error), completed)
            // Every message still queued is handed on with the completion cause, in queue order.
            assertEquals(listOf<Pair<Any?, Throwable?>>(1 to error, 2 to error), undelivered)
            // trySend returns false once the queue is closed.
            assertFalse(actor.queue.trySend(3))
        }
    }

    @Test
    fun channelHandlersDeliverOrReportTheUndeliveredElement() {
        val handled = ArrayList<Throwable>()
        val coroutineContext = CoroutineExceptionHandler { _, e -> handled.add(e) }
        val seen = ArrayList<Any?>()
        // Kind 13 passes the element to the callback; on success nothing reaches the exception
        // handler.
        DivBindingAction({ e: Any? -> seen.add(e) }, "msg", coroutineContext, 13).invoke(null)
        assertEquals(listOf<Any?>("msg"), seen)
        assertTrue(handled.isEmpty())

        val failure = RuntimeException("handler failed")
        DivBindingAction({ _: Any? -> throw failure }, "lost", coroutineContext, 13).invoke(null)
        // A throwing callback is reported to the context's handler, wrapped in
        // UndeliveredElementException with the original failure as cause.
        assertEquals(UndeliveredElementException::class.java, handled.single().javaClass)
        assertSame(failure, handled.single().cause)

        // Kind 12 does nothing for the closed marker and fails for anything else.
        DivBindingAction(QueueMarkers.CLOSED, null, null, 12).invoke(null)
        assertThrows(NullPointerException::class.java) {
            DivBindingAction("element", app.channels.BufferedQueue(null), coroutineContext, 12).invoke(null)
        }
    }

    @Test
    fun sizeResolverCancelRemovesItsPreDrawListener() {
        val view = View(context)
        var draws = 0
        val listener = PreDrawCallback { draws++ }
        val observer: ViewTreeObserver = view.viewTreeObserver
        observer.addOnPreDrawListener(listener)
        // One dispatch before the cancel makes draws 1; the dispatch after it must not reach the
        // removed listener.
        observer.dispatchOnPreDraw()
        DivBindingAction(ViewSizeSourceImpl(view), observer, listener, 1).invoke(null)
        observer.dispatchOnPreDraw()
        assertEquals(1, draws)
    }

    @Test
    fun divObserversApplyTheResolvedValues() {
        val layout = DivGravityLayout(context)
        variables["v"] = VerticalAlignment.CENTER
        val vertical = object : Expression<VerticalAlignment>() {
            override fun evaluate(resolver: ExpressionResolver) = resolver.getVariableValue("v") as VerticalAlignment
        }
        DivBindingAction(DivGravityStyle(const(HorizontalAlignment.RIGHT), vertical), resolver, layout, 3).invoke(null)
        // Both alignments combine into one gravity bit mask.
        assertEquals(Gravity.RIGHT or Gravity.CENTER_VERTICAL, layout.gravity)

        val text = DivTextView(context)
        DivBindingAction(DivTextSizeStyle(const(20L), const(SizeUnit.PX), const(2.0)), resolver, text, 5).invoke(null)
        assertEquals(20f, text.textSize)
        // Letter spacing is resolved relative to the text size: 2 / 20 = 0.1.
        assertEquals(0.1f, text.letterSpacing, 1e-6f)

        val label = DivLabel(context)
        DivBindingAction(DivTextStyle(const(10L), const(SizeUnit.PX), const(1.0), null), resolver, label, 8).invoke(null)
        // A null last style argument still applies the size.
        assertEquals(10f, label.textSize)

        // The title row is as tall as the default style's line (12 * 1.3), its paddings (6 + 6) and the tabs' (2 + 3).
        val frame = DivFrame(context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        val tabs = DivTabsData(listOf("x", "y", "z"), null, EdgeInsets(const(0L), const(2L), const(0L), const(3L)))
        DivBindingAction(tabs, resolver, frame, 7).invoke(null)
        // The 32 dp are scaled by the display density and rounded to whole pixels.
        assertEquals(Math.round(32 * context.resources.displayMetrics.density), frame.layoutParams.height)

        val tabsLayout = DivTabsLayout(context)
        val pager = ScrollableViewPager(context)
        tabsLayout.divTabsAdapter = DivTabsAdapter(pager)
        // false blocks scrolling on all three pages; true clears every one of them.
        DivBindingAction(tabsLayout, null, tabs, 6).invoke(false)
        assertEquals(setOf(0, 1, 2), pager.getDisabledScrollPages())
        DivBindingAction(tabsLayout, null, tabs, 6).invoke(true)
        assertEquals(emptySet<Int>(), pager.getDisabledScrollPages())

        val page = View(context)
        // The page's alpha is set from the page data's 0.5.
        DivBindingAction(TransformHolder(page), DivPageData("slide", const(0.5)), resolver, 9).invoke(null)
        assertEquals(0.5f, page.alpha)

        val heard = ArrayList<Any?>()
        variables["name"] = "value"
        val named = object : Expression<String>() {
            override fun evaluate(resolver: ExpressionResolver) = resolver.getVariableValue("name") as String
        }
        // The callback receives the resolved value, not the expression.
        DivBindingAction({ v: Any? -> heard.add(v) }, named, resolver, 10).invoke(null)
        assertEquals(listOf<Any?>("value"), heard)

        val bound = FrameLayout(context)
        DivBindingAction(z_2().apply { c = DivViewBinder() }, DivItem("card"), ViewState("0/main"), 4).invoke(bound)
        // The tag joins the parent state path and the item id with "/".
        assertEquals("0/main/card", bound.tag)
    }

    @Test
    fun rowScanCollectsTheIdsThePredicateTakesAndClosesEveryRow() {
        val cursor = MatrixCursor(arrayOf("raw_json_id")).apply {
            addRow(arrayOf("keep-1"))
            addRow(arrayOf("drop"))
            addRow(arrayOf("keep-2"))
        }
        val rows = ArrayList<Row>()
        val predicate = object : RowPredicate {
            override fun invoke(row: Row): Boolean {
                rows.add(row)
                return row.id.startsWith("keep")
            }
        }
        val ids = LinkedHashSet<Any?>()
        // Each cursor row becomes a Row; the ids the predicate accepts go into the set in cursor
        // order.
        DivBindingAction(RowFactory("raw_json_id"), predicate, ids).invoke(CursorHolder(cursor))
        assertEquals(setOf<Any?>("keep-1", "keep-2"), ids)
        // Rows are closed whether or not the predicate took them.
        assertTrue(rows.all { it.closed })

        // An empty cursor collects nothing.
        DivBindingAction(RowFactory("raw_json_id"), predicate, ids).invoke(CursorHolder(MatrixCursor(arrayOf("raw_json_id"))))
        // The same set is reused, so its size staying 2 shows nothing was added.
        assertEquals(2, ids.size)
    }
}
