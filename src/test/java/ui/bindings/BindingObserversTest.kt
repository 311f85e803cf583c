package ui.bindings

import actions.ActionBinder
import actions.BeaconSender
import actions.ModeBinder
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.json.Action
import app.json.Blur
import app.json.DisplayMode
import app.json.HorizontalAlignment
import app.json.SizeUnit
import app.json.SizeValue
import app.json.VerticalAlignment
import binders.ImageBinder
import binders.IndicatorBinder
import binders.SelectBinder
import choices.Choice
import core.BindingContext
import core.RootView
import expressions.Expression
import expressions.ExpressionResolver
import input.InputBinder
import layouts.InsetLayout
import lists.CollectionBinder
import masks.InputMask
import model.CollectionModel
import model.DrawableStyle
import model.EdgeInsets
import model.Element
import model.ImageModel
import model.IndicatorModel
import model.SelectModel
import model.SelectOption
import model.Separator
import model.SliderModel
import model.TitleStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pager.PagerBinder
import reflection.ClassDescriptor
import sliders.SliderBinder
import tabs.TabsBinder
import views.CollectionView
import views.GridContainerView
import views.ImageContentView
import views.IndicatorView
import views.InputView
import views.LinearContainerView
import views.PagerView
import views.SelectView
import views.SliderView
import views.StateView
import views.TabsView
import java.util.function.Supplier
import kotlin.jvm.internal.Ref

/** The DivKit view observers of the lambda group: each gives its view the value its expressions resolve to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingObserversTest {
    private val context = RuntimeEnvironment.getApplication()
    private val root = RootView(context)
    private val variables = HashMap<String, Any?>()
    /**
     * Reads the map at each evaluation, so changing it between invokes changes the result.
     */
    private val resolver = ExpressionResolver { variables[it] }

    /** An expression that reads the variable [name] each time it is evaluated. */
    private fun <T> ref(name: String) = object : Expression<T>() {
        @Suppress("UNCHECKED_CAST")
        override fun evaluate(resolver: ExpressionResolver): T = resolver.getVariableValue(name) as T
    }

    /**
     * Expression.constant takes only non-null values.
     */
    private fun <T> const(value: T & Any) = Expression.constant(value)

    @Test
    fun valueObserversApplyTheCurrentValues() {
        val grid = GridContainerView(context)
        // Horizontal alignment comes from the variable, vertical stays BOTTOM.
        val gravity = BindingLambda(grid, ref<HorizontalAlignment>("h"), resolver, const(VerticalAlignment.BOTTOM), 5)
        variables["h"] = HorizontalAlignment.LEFT
        gravity.invoke(null)
        assertEquals(Gravity.LEFT or Gravity.BOTTOM, grid.getGravity())
        variables["h"] = HorizontalAlignment.CENTER
        gravity.invoke(null)
        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, grid.getGravity())

        // Density 2 doubles dp values: 1, 3, 4, 5 give 2, 6, 8, 10.
        val metrics = DisplayMetrics().apply { density = 2f; scaledDensity = 2f }
        val layout = InsetLayout(context)
        variables["top"] = 3L
        val leftRight = EdgeInsets(const(1L), ref<Long>("top"), const(4L), const(5L))
        BindingLambda(leftRight, layout, resolver, metrics, 19).invoke(null)
        assertEquals(listOf(2, 6, 8, 10), listOf(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom))
        // Once start is set, it replaces left and the unset end gives a right of 0.
        val startOnly = EdgeInsets(const(1L), const(3L), const(4L), const(5L), start = const(7L))
        // A start of 7 becomes a left of 14 px.
        BindingLambda(startOnly, layout, resolver, metrics, 19).invoke(null)
        assertEquals(listOf(14, 6, 0, 10), listOf(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom))

        val select = SelectView(context)
        val selectModel = SelectModel(const(SizeUnit.PX), emptyList())
        // The variable is set before invoke, so 18 is read at invoke time; PX keeps it unscaled.
        BindingLambda(ref<Long>("size"), resolver, selectModel, select, 12).also { variables["size"] = 18L }.invoke(null)
        assertEquals(18f, select.textSize)

        val linear = LinearContainerView(context)
        BindingLambda(Separator(DrawableStyle(const(0xFF000000.toInt()), const(4L), const(1L))), null, linear, resolver, 3).invoke(null)
        // A width of 4 dp is scaled by the context's density.
        assertEquals(Math.round(4 * context.resources.displayMetrics.density), (linear.dividerDrawable as GradientDrawable).intrinsicWidth)
        // A null separator removes the divider.
        BindingLambda(null, null, linear, resolver, 3).invoke(null)
        assertNull(linear.dividerDrawable)

        val pager = PagerView(context)
        BindingLambda(PagerBinder(), pager, SizeValue(const(10L), const(SizeUnit.PX)), resolver, 16).invoke(null)
        // PX spacing is not scaled: 10 stays 10.
        assertEquals(10, pager.pageSpacing)

        val view = View(context)
        // EXCLUDE hides the view and its descendants from accessibility.
        BindingLambda(ModeBinder(), view, root, Element(null), 2).invoke(DisplayMode.EXCLUDE)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, view.importantForAccessibility)
    }

    @Test
    fun binderObserversBindTheirViews() {
        val bindingContext = BindingContext(root, resolver)
        val image = ImageContentView(context)
        BindingLambda(ImageBinder(), image, bindingContext, ImageModel(listOf(Blur(const(3L)))), 6).invoke(null)
        assertEquals(listOf(3L), image.blurRadii)

        val indicator = IndicatorView(context)
        BindingLambda(IndicatorBinder(), indicator, resolver, IndicatorModel(const(0xFF00FF00.toInt())), 7).invoke(null)
        assertEquals(0xFF00FF00.toInt(), indicator.activeColor)

        val select = SelectView(context)
        val options = listOf(SelectOption(const("a")), SelectOption(ref<String>("b")))
        variables["b"] = "bee"
        BindingLambda(SelectBinder(), select, SelectModel(const(SizeUnit.SP), options), resolver, 13).invoke(null)
        // Options are evaluated when bound, so the second reads "bee".
        assertEquals(listOf("a", "bee"), select.items)

        val slider = SliderView(context)
        BindingLambda(SliderBinder(), slider, SliderModel(const(2L), const(9L)), resolver, 14).invoke(null)
        assertEquals(2L to 9L, slider.minValue to slider.maxValue)

        val gallery = CollectionView(context)
        BindingLambda(CollectionBinder(), gallery, CollectionModel(const(5L)), bindingContext, 17).invoke(null)
        // 5 dp is scaled by the context's density.
        assertEquals(Math.round(5 * context.resources.displayMetrics.density), gallery.itemSpacing)

        val tabs = TabsView(context)
        val title = TextView(context).also { tabs.titleLayout.addView(it) }
        // 20 sp is scaled by scaledDensity.
        BindingLambda(TabsBinder(), tabs, resolver, TitleStyle(const(20L), null, EdgeInsets(const(0L), const(0L), const(0L), const(0L))), 18).invoke(null)
        assertEquals(20f * context.resources.displayMetrics.scaledDensity, title.textSize)
        // Without a style of its own the tab takes the default one (12 sp).
        BindingLambda(TabsBinder(), tabs, resolver, null, 18).invoke(null)
        assertEquals(12f * context.resources.displayMetrics.scaledDensity, title.textSize)

        val input = InputView(context)
        BindingLambda(InputBinder(), input, resolver, Element(const("Name")), 4).invoke(null)
        assertEquals("Name", input.contentDescription)
        // PX text size is unscaled.
        BindingLambda(input, const(15L), resolver, SizeUnit.PX, 8).invoke(null)
        assertEquals(15f, input.textSize)

        // The descriptor lookup is the one body that answers null.
        val descriptor = ClassDescriptor("Sample")
        // The lookup still marks the descriptor resolved.
        assertNull(BindingLambda(descriptor, null, null, null, 20).invoke(null))
        assertTrue(descriptor.resolved)
    }

    @Test
    fun choosingAnItemShowsItAndReportsItsValue() {
        val select = SelectView(context)
        val chosen = ArrayList<Any?>()
        select.valueUpdater = { chosen.add(it) }
        val model = SelectModel(const(SizeUnit.SP), listOf(SelectOption(const("v1")), SelectOption(ref<String>("v2"))))
        variables["v2"] = "second"
        val pick = BindingLambda(select, listOf("One", "Two"), model, BindingContext(root, resolver), 11)
        // Index 1 shows "Two" and reports the value of option 1, "second".
        pick.invoke(1)
        assertEquals("Two", select.text.toString())
        // IndexedLambda passes its index 0 to pick, which shows "One" and reports "v1".
        IndexedLambda(0, pick).invoke(true)
        assertEquals("One", select.text.toString())
        assertEquals(listOf<Any?>("second", "v1"), chosen)

        val texts = arrayListOf("a", "b")
        // Replaces item 1 and gives the select the updated list.
        IndexedSetLambda(texts, 1, select).invoke("B")
        assertEquals(listOf("a", "B"), select.items)

        val input = InputView(context)
        // The input gets the text of the choice at the given index.
        BindingLambda(InputBinder(), root, input, arrayListOf(Choice("no"), Choice("yes"))).invoke(1)
        assertEquals("yes", input.text.toString())
    }

    @Test
    fun maskedInputShowsTheMaskAndReportsTheRawValue() {
        val input = InputView(context)
        val maskRef = Ref.ObjectRef<InputMask?>().apply { element = InputMask("##-##") }
        val shown = ArrayList<Any?>()
        val raw = ArrayList<Any?>()
        val watcher = BindingLambda(maskRef, { v: Any? -> raw.add(v) }, input, { v: Any? -> shown.add(v) }, 9)
        // Under mask "##-##", "1234" shows as "12-34" with the cursor at the end (5).
        input.setText("1234")
        watcher.invoke(input.text)
        assertEquals("12-34", input.text.toString())
        assertEquals(5, input.selectionStart)
        assertEquals(listOf<Any?>("12-34"), shown)
        // Without a mask the text is reported as it is.
        maskRef.element = null
        watcher.invoke(null)
        // The raw value has no mask characters; null text is reported as "".
        assertEquals(listOf<Any?>("1234", ""), raw)
    }

    @Test
    fun actionWithAUrlAsksTheBeaconSenderAndOthersDoNot() {
        var asked = 0
        val binder = ActionBinder(BeaconSender(Supplier { asked++ }))
        val callback = BindingLambda(binder, root, resolver, StateView(context))
        // Only an action with a Uri reaches the beacon sender; the one without is skipped.
        callback.invoke(Action("tap", const(Uri.parse("div-action://set_state?state_id=1"))))
        callback.invoke(Action("none", null))
        assertEquals(1, asked)
        assertTrue(root.errors.isEmpty())
    }
}
