/*
 * Routes one-argument callbacks through a single class whose integer kind selects the work,
 * casting the three untyped slots to whatever that kind expects, so every construction site must
 * pass objects that match its chosen kind. Kinds 4, 6 and 11 run directly in invoke, kinds 2, 3, 5
 * and 7 to 10 go to dispatch, and every other kind goes to onError with the value cast to a
 * Throwable. The dispatch kinds evaluate style expressions against a resolver and push the results
 * onto a view. Kind 11 filters database rows into an id set, and the error kinds drain a closed
 * request queue, detach a pre-draw listener or report an undelivered element.
 */
package div.bind

import android.view.View
import android.view.ViewTreeObserver
import app.binding.DivViewBinder
import app.channels.BufferedQueue
import app.channels.FailedResult
import app.channels.QueueMarkers
import app.concurrency.CoroutineHelpers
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
import tabs.TabsBinder
import utils.BindingUtils.applyFontSize
import utils.BindingUtils.applyLineHeight
import utils.BindingUtils.toGravity
import utils.BindingUtils.toPixels
import app.views.DivGravityLayout
import app.views.DivGravityView
import app.views.DivTabsLayout
import app.views.DivTextView
import app.views.TransformHolder
import app.widgets.DivFrame
import app.widgets.DivLabel
import db.CursorHolder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import expressions.ExpressionResolver
import expressions.Expression
import coil.size.ViewSizeResolver

/**
 * Shared one-argument callback; [kind] selects which of the bindings below it runs.
 */
class DivBindingAction(
    @JvmField val observer: Any?,
    @JvmField val consumer: Any?,
    @JvmField val context: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Builds the row-filter action by storing the predicate in observer, the factory in consumer
     * and the id set in context, which is the slot order that kind 11 reads back.
     */
    constructor(rowFactory: RowFactory, predicate: RowPredicate, ids: LinkedHashSet<*>) :
        this(predicate, rowFactory, ids, 11)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onError(value as Throwable?)
            1 -> onError(value as Throwable?)
            // None of these branches read the incoming value; each one re-evaluates its
            // expressions, so the callback only acts as a change trigger.
            2, 3, 5, 7, 8, 9, 10 -> dispatch(value)
            4 -> {
                val view = value as View
                ((observer as androidx.appcompat.widget.z_2).c as DivViewBinder)
                    .bindView(view, consumer as DivItem, context as ViewState)
            }
            6 -> {
                val disabled = value as Boolean
                val adapter = (observer as DivTabsLayout).divTabsAdapter
                // Nothing happens until the layout has an adapter.
                if (adapter != null) {
                    val lastIndex = (context as DivTabsData).items.size - 1
                    // A true value yields an empty set, while false with three tab items yields
                    // {0, 1, 2}; with no items, IntRange(0, -1) is empty as well.
                    val pages: Set<Int> = if (disabled) LinkedHashSet() else IntRange(0, lastIndex).toSet()
                    adapter.viewPager.setDisabledScrollPages(pages)
                }
            }
            11 -> {
                val holder = value as CursorHolder
                val cursor = holder.cursor
                // The count check skips empty results, and moveToFirst positions the cursor so the
                // do-while visits each row once.
                if (cursor.count != 0 && cursor.moveToFirst()) {
                    do {
                        val row = Row(consumer as RowFactory, cursor)
                        // The predicate must return a Boolean; each matching row adds its id to
                        // the set, which absorbs duplicate ids.
                        if ((observer as (Any?) -> Any?).invoke(row) as Boolean) {
                            (context as MutableSet<Any?>).add(row.id)
                        }
                        // Every row is marked closed after it is tested, whether or not it
                        // matched.
                        row.closed = true
                    } while (cursor.moveToNext())
                }
            }
            else -> onError(value as Throwable?)
        }
    }

    fun dispatch(value: Any?) {
        when (kind) {
            // Kinds 2 and 3 share the same steps and differ only in the view type that receives
            // the gravity.
            2 -> {
                val style = observer as DivGravityStyle
                val resolver = consumer as ExpressionResolver
                val horizontal = style.horizontalAlignment.evaluate(resolver)
                val vertical = style.verticalAlignment.evaluate(resolver) as VerticalAlignment
                (context as DivGravityView).setGravity(toGravity(horizontal as HorizontalAlignment, vertical))
            }
            3 -> {
                val style = observer as DivGravityStyle
                val resolver = consumer as ExpressionResolver
                val horizontal = style.horizontalAlignment.evaluate(resolver)
                val vertical = style.verticalAlignment.evaluate(resolver) as VerticalAlignment
                (context as DivGravityLayout).setGravity(toGravity(horizontal as HorizontalAlignment, vertical))
            }
            5 -> {
                val style = observer as DivTextSizeStyle
                val resolver = consumer as ExpressionResolver
                val fontSize = (style.size.evaluate(resolver) as Number).toLong()
                // Clamp the long value into the int range.
                val size = when {
                    // A long fits in an Int when bits 31 and above are all zeros or all ones, so
                    // the shift gives 0 or -1; for example, 5,000,000,000 shifts to 2 and is
                    // clamped to Int.MAX_VALUE.
                    fontSize shr 31 == 0L || fontSize shr 31 == -1L -> fontSize.toInt()
                    fontSize > 0L -> Int.MAX_VALUE
                    else -> Int.MIN_VALUE
                }
                val view = context as DivTextView
                applyFontSize(view, size, style.unit.evaluate(resolver) as SizeUnit)
                // Android measures letter spacing in ems, so the spacing value is divided by the
                // clamped font size.
                view.letterSpacing = (style.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat() / size
            }
            7 -> {
                val tabs = observer as DivTabsData
                val style = tabs.style ?: TabsBinder.DEFAULT_TITLE_STYLE
                val margins = style.margins
                val lineHeightExpression = style.lineHeight
                val resolver = consumer as ExpressionResolver
                // Without an explicit line height, 1.3 times the font size is used and truncated,
                // so a font size of 12 gives 15.
                val lineHeight = if (lineHeightExpression != null) {
                    (lineHeightExpression.evaluate(resolver) as Number).toLong()
                } else {
                    ((style.fontSize.evaluate(resolver) as Number).toFloat() * 1.3f).toLong()
                }
                // The height accumulates line height, top and bottom margins, then top and bottom
                // padding, all in the style's units; for example, 15 + 4 + 4 + 8 + 8 = 39 before
                // the conversion to pixels.
                val withTop = (margins.top.evaluate(resolver) as Number).toLong() + lineHeight
                val withBottom = (margins.bottom.evaluate(resolver) as Number).toLong() + withTop
                val padding = tabs.padding
                val withPaddingTop = (padding.top.evaluate(resolver) as Number).toLong() + withBottom
                val height = (padding.bottom.evaluate(resolver) as Number).toLong() + withPaddingTop
                val target = context as DivFrame
                val metrics = target.resources.displayMetrics
                // The conversion uses the frame's own display metrics, so the result follows the
                // screen density.
                target.layoutParams.height = height.toPixels(metrics)
            }
            8 -> {
                val style = observer as DivTextStyle
                val resolver = consumer as ExpressionResolver
                val fontSize = (style.fontSize.evaluate(resolver) as Number).toLong()
                // Clamp the long value into the int range.
                val size = when {
                    // This is the same Int clamp used for kind 5.
                    fontSize shr 31 == 0L || fontSize shr 31 == -1L -> fontSize.toInt()
                    fontSize > 0L -> Int.MAX_VALUE
                    else -> Int.MIN_VALUE
                }
                val view = context as DivLabel
                applyFontSize(view, size, style.unit.evaluate(resolver) as SizeUnit)
                view.letterSpacing = (style.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat() / size
                val lineHeight = style.lineHeight
                // A missing line-height expression still calls applyLineHeight, passing null
                // together with the same unit used for the font size.
                applyLineHeight(
                    view,
                    if (lineHeight != null) lineHeight.evaluate(resolver) as Long? else null,
                    style.unit.evaluate(resolver) as SizeUnit
                )
            }
            9 -> {
                val holder = observer as TransformHolder
                holder.applyTransform(consumer as DivPageData, context as ExpressionResolver)
                // Invalidation makes the view redraw so the newly applied transform becomes
                // visible.
                holder.view.invalidate()
            }
            else -> {
                (observer as (Any?) -> Any?).invoke((consumer as Expression<*>).evaluate(context as ExpressionResolver))
            }
        }
    }

    /**
     * Kind 0 tears down a request queue, kind 1 detaches a pre-draw listener, and the remaining
     * kinds report an undelivered element.
     */
    fun onError(error: Throwable?) {
        when (kind) {
            0 -> {
                (observer as (Any?) -> Any?).invoke(error)
                val requestScope = consumer as RequestScope
                // The queue is closed with the same error before the drain loop, so the loop works
                // only through messages that were already queued.
                requestScope.queue.close(error)
                // Hand every message still queued to the undelivered-message handler.
                while (true) {
                    var message = requestScope.queue.poll()
                    // A FailedResult counts as empty and ends the loop just like a null poll.
                    if (message is FailedResult) {
                        message = null
                    }
                    if (message == null) {
                        break
                    }
                    (context as (Any?, Throwable?) -> Any?).invoke(message, error)
                }
            }
            1 -> {
                val source = observer as ViewSizeResolver<*>
                val viewTreeObserver = consumer as ViewTreeObserver
                val listener = context as PreDrawCallback
                // A ViewTreeObserver that is no longer alive throws if a listener is removed from
                // it, so in that case the listener is removed from the view's current observer
                // instead.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    (source as ViewSizeSourceImpl).view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            12 -> {
                if (observer !== QueueMarkers.CLOSED) {
                    (consumer as BufferedQueue).onUndelivered
                    context!!
                    throw NullPointerException()
                }
            }
            else -> {
                val onUndelivered = observer as (Any?) -> Any?
                val coroutineContext = context as CoroutineContext
                // The handler receives consumer as the element, and any exception it produces is
                // routed to the captured coroutine context rather than thrown here.
                val exception = CoroutineHelpers.callUndeliveredElement(onUndelivered, consumer, null)
                if (exception != null) {
                    CoroutineHelpers.handleException(coroutineContext, exception)
                }
            }
        }
    }
}
