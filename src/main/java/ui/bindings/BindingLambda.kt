/*
 * Runs one of many one-argument binding steps, picked by an integer kind. The steps cover editing
 * array and typed variables, applying display modes, reacting to masked text input, choosing list
 * items, handling action URLs and re-evaluating view properties. invoke handles kinds 0, 1, 2, 9
 * and 15 itself. It sends 3–8, 12–14 and 16–19 to applyValue and 10–11 to applyItemAt, and treats
 * any other kind as a descriptor resolution. The four captured fields are untyped, and each kind
 * casts them to its own types, so a value stored under the wrong kind fails with
 * ClassCastException on the first call. Kind 0 hands the list insertion itself to IndexedLambda.
 */
package ui.bindings

import actions.ActionBinder
import actions.ModeBinder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import binders.ImageBinder
import binders.IndicatorBinder
import binders.SelectBinder
import choices.Choice
import colors.Color
import converters.Converters
import core.BindingContext
import core.RootView
import errors.ErrorReporter
import expressions.Expression
import expressions.ExpressionResolver
import input.InputBinder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layouts.InsetLayout
import lists.CollectionBinder
import masks.InputMask
import model.CollectionModel
import model.EdgeInsets
import model.Element
import app.json.HorizontalAlignment
import model.ImageModel
import model.IndicatorModel
import model.SelectModel
import model.Separator
import app.json.SizeUnit
import model.SliderModel
import model.TitleStyle
import app.json.VerticalAlignment
import org.json.JSONArray
import org.json.JSONObject
import pager.PagerBinder
import reflection.ClassDescriptor
import resolution.DescriptorResolver
import sliders.SliderBinder
import support.Calls
import tabs.TabsBinder
import utils.BindingUtils
import variables.ArrayVariable
import variables.BooleanVariable
import variables.ColorVariable
import variables.DictVariable
import variables.DoubleVariable
import variables.IntegerVariable
import variables.StringVariable
import variables.UrlVariable
import variables.Variable
import variables.VariableException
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
import app.json.Action
import app.json.DisplayMode
import app.json.SizeValue

/**
 * One-argument function whose behaviour is chosen by [kind]; [owner], [payload], [extra] and [context]
 * hold the values captured for that behaviour.
 */
class BindingLambda : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * Selects the branch taken in invoke, applyValue and applyItemAt; it is fixed by the
     * constructor and never changes.
     */
    @JvmField
    val kind: Int
    /**
     * Like extra, owner and context, this field has no fixed meaning and is cast differently by
     * each kind's branch.
     */
    @JvmField
    val payload: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val context: Any?

    constructor(
        requiredKey: Any?, extra: Any?, extra2: Any?, key: Any?, kind: Int
    ) : super(1) {
        // The parameter names do not match the fields: requiredKey goes to owner, extra to
        // payload, extra2 to extra and key to context. Each kind's branch reads the fields in this
        // mapping, so callers must pass arguments in this order.
        this.kind = kind
        this.owner = requiredKey
        this.payload = extra
        this.extra = extra2
        this.context = key
    }

    /**
     * Builds the kind 15 action handler; when it runs, only owner, as the binder, and payload, as
     * the resolver, are read.
     */
    constructor(binder: ActionBinder, view: RootView, resolver: ExpressionResolver, stateView: StateView) : super(1) {
        kind = 15
        owner = binder
        extra = view
        payload = resolver
        context = stateView
    }

    /**
     * Builds the kind 10 choice handler that applyItemAt uses, with the choice list in payload,
     * the input view in context and the root view in extra.
     */
    constructor(binder: InputBinder, view: RootView, input: InputView, choices: ArrayList<*>) : super(1) {
        kind = 10
        owner = binder
        payload = choices
        context = input
        extra = view
    }

    /**
     * Builds the kind 1 variable setter: payload holds the variable name used in error messages,
     * and context holds the value to assign.
     */
    constructor(handler: ArrayVariableHandler, value: Any?, view: RootView, name: String) : super(1) {
        kind = 1
        owner = handler
        context = value
        extra = view
        payload = name
    }

    /**
     * Returns the variable for kinds 0 and 1, Unit for the view-binding kinds, and null for the
     * descriptor kind.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val variable = o as ArrayVariable
                val position = owner as Int?
                val handler = payload as ArrayVariableHandler
                val view = extra as RootView
                // A null position means append. With an array of size 3, index becomes 3, which
                // the range check below accepts, while a position of 4 would be reported.
                val index = position ?: handler.arraySize(variable)
                // Inserting is allowed anywhere from the start up to the end of the array.
                if (index >= 0 && index <= handler.arraySize(variable)) {
                    // The insertion itself runs inside the handler's mutate call, as an
                    // IndexedLambda that adds context at index.
                    handler.mutate(variable, IndexedLambda(index, context))
                } else {
                    // Out-of-range positions leave the array untouched and are reported against
                    // the root view.
                    handler.reportIndexError(variable, index, view)
                }
                // The variable is returned whether or not the insertion happened.
                return variable
            }

            1 -> {
                val variable = o as Variable
                val view = extra as RootView
                val name = payload as String
                // context is the value captured at construction; the invoke argument only supplies
                // the target variable.
                val value = context
                // Each variable type accepts exactly one value class. Anything else is reported
                // through ErrorReporter and the variable is left as it was. Both Int and Double
                // are named "number" in the message, and a null value is named "null".
                when (variable) {
                    is ArrayVariable -> {
                        // Only a JSONArray is accepted, so a JSONObject or a number ends in the
                        // error branch and the variable keeps its old value.
                        val array = value as? JSONArray
                        if (array == null) {
                            val typeName = when (value) {
                                is Int, is Double -> "number"
                                is JSONObject -> "dict"
                                is JSONArray -> "array"
                                else -> value?.javaClass?.simpleName?.lowercase()
                            }
                            ErrorReporter.report(
                                view,
                                IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                            )
                        }
                        if (array != null) {
                            variable.setValue(array)
                        }
                    }

                    is BooleanVariable -> {
                        // A Boolean variable takes only a Boolean; a string such as "true" is
                        // reported as "string".
                        val bool = value as? Boolean
                        if (bool == null) {
                            val typeName = when (value) {
                                is Int, is Double -> "number"
                                is JSONObject -> "dict"
                                is JSONArray -> "array"
                                else -> value?.javaClass?.simpleName?.lowercase()
                            }
                            ErrorReporter.report(
                                view,
                                IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                            )
                        }
                        if (bool != null) {
                            // Writes and notifies only when the value changes, so assigning the
                            // same Boolean twice fires no listeners; the color and integer
                            // branches below follow the same rule.
                            if (variable.value != bool) {
                                variable.value = bool
                                variable.notifyChanged(variable)
                            }
                        }
                    }

                    is ColorVariable -> {
                        // A color must arrive as an Int, so a Long or Double is rejected even
                        // though the message names it a number.
                        val number = value as? Int
                        if (number == null) {
                            val typeName = when (value) {
                                is Int, is Double -> "number"
                                is JSONObject -> "dict"
                                is JSONArray -> "array"
                                else -> value?.javaClass?.simpleName?.lowercase()
                            }
                            ErrorReporter.report(
                                view,
                                IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                            )
                        }
                        if (number != null) {
                            val intValue = number
                            // The Int is wrapped in Color and run through the colorToInt
                            // converter. A null result throws VariableException instead of being
                            // reported, so that failure reaches the caller.
                            val color = Converters.colorToInt.invoke(Color(intValue)) as Int?
                                ?: throw VariableException("Wrong value format for color variable: '${Color(intValue)}'")
                            if (variable.value != color) {
                                variable.value = color
                                variable.notifyChanged(variable)
                            }
                        }
                    }

                    is DictVariable -> {
                        // Only a JSONObject is accepted; a JSONArray is reported as "array".
                        val dict = value as? JSONObject
                        if (dict == null) {
                            val typeName = when (value) {
                                is Int, is Double -> "number"
                                is JSONObject -> "dict"
                                is JSONArray -> "array"
                                else -> value?.javaClass?.simpleName?.lowercase()
                            }
                            ErrorReporter.report(
                                view,
                                IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                            )
                        }
                        if (dict != null) {
                            variable.setValue(dict)
                        }
                    }

                    is DoubleVariable -> {
                        // Only a Double is accepted, so an Int or Long is rejected here rather
                        // than widened.
                        val number = value as? Double
                        if (number == null) {
                            val typeName = when (value) {
                                is Int, is Double -> "number"
                                is JSONObject -> "dict"
                                is JSONArray -> "array"
                                else -> value?.javaClass?.simpleName?.lowercase()
                            }
                            ErrorReporter.report(
                                view,
                                IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                            )
                        }
                        if (number != null) {
                            variable.setValue(number.toDouble())
                        }
                    }

                    is IntegerVariable -> {
                        // An integer variable takes only a Long, so an Int value is reported as an
                        // invalid "number".
                        val number = value as? Long
                        if (number == null) {
                            val typeName = when (value) {
                                is Int, is Double -> "number"
                                is JSONObject -> "dict"
                                is JSONArray -> "array"
                                else -> value?.javaClass?.simpleName?.lowercase()
                            }
                            ErrorReporter.report(
                                view,
                                IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                            )
                        }
                        if (number != null) {
                            val longValue = number.toLong()
                            if (variable.value != longValue) {
                                variable.value = longValue
                                variable.notifyChanged(variable)
                            }
                        }
                    }

                    is StringVariable -> {
                        // Only a String is accepted, and it is passed to assign rather than
                        // setValue.
                        val string = value as? String
                        if (string == null) {
                            val typeName = when (value) {
                                is Int, is Double -> "number"
                                is JSONObject -> "dict"
                                is JSONArray -> "array"
                                else -> value?.javaClass?.simpleName?.lowercase()
                            }
                            ErrorReporter.report(
                                view,
                                IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                            )
                        }
                        if (string != null) {
                            variable.assign(string)
                        }
                    }

                    is UrlVariable -> {
                        // Only an android.net.Uri is accepted, so a String holding a URL is
                        // reported as "string".
                        val uri = value as? Uri
                        if (uri == null) {
                            val typeName = when (value) {
                                is Int, is Double -> "number"
                                is JSONObject -> "dict"
                                is JSONArray -> "array"
                                else -> value?.javaClass?.simpleName?.lowercase()
                            }
                            ErrorReporter.report(
                                view,
                                IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                            )
                        }
                        if (uri != null) {
                            variable.setValue(uri)
                        }
                    }
                }
                // The variable is returned whether or not the assignment succeeded.
                return variable
            }

            2 -> {
                // Forwards the new display mode, with the captured view, root view and element, to
                // the mode binder.
                val mode = o as DisplayMode
                (owner as ModeBinder).applyMode(payload as View, extra as RootView, mode, context as Element)
                return Unit
            }

            3, 4, 5, 6, 7, 8, 12, 13, 14, 16, 17, 18, 19 -> {
                // These kinds re-apply a view property from captured values; the argument is
                // passed on, but no applyValue branch reads it.
                applyValue(o)
                return Unit
            }

            9 -> {
                // A null Editable is treated as empty text.
                val editable = o as Editable?
                val text = editable?.toString() ?: ""
                // The mask lives in a shared ObjectRef, so other code holding the same reference
                // can set, swap or clear it between calls.
                val maskRef = owner as Ref.ObjectRef<*>
                val mask = maskRef.element as InputMask?
                if (mask != null) {
                    val input = extra as InputView
                    @Suppress("UNCHECKED_CAST")
                    val onChange = context as (Any?) -> Any?
                    if (mask.currentText() != text) {
                        val current = input.text?.toString() ?: ""
                        // The change is taken from the input's live text and selection start, not
                        // from the Editable argument.
                        mask.applyChange(current, input.selectionStart)
                        input.setText(mask.currentText())
                        input.setSelection(mask.cursorPosition)
                        onChange.invoke(mask.currentText())
                    }
                }
                // The ref is read again, so the value sent on comes from whatever mask it holds
                // now. The masked raw value has commas turned into dots, so "3,5" is passed on as
                // "3.5", while without a mask the plain text is passed unchanged.
                val updated = maskRef.element as InputMask?
                val result = if (updated != null) updated.rawValue().replace(',', '.') else text
                @Suppress("UNCHECKED_CAST")
                (payload as (Any?) -> Any?).invoke(result)
                return Unit
            }

            10, 11 -> {
                // The argument must be a Number; its Int value is the chosen position.
                applyItemAt((o as Number).toInt())
                return Unit
            }

            15 -> {
                // The action's URL expression is evaluated with the captured resolver. Only when
                // it yields a Uri is the sender's provider fetched and passed to Calls.consume, so
                // an action without a URL does nothing.
                val action = o as Action
                val binder = owner as ActionBinder
                val resolver = payload as ExpressionResolver
                val sender = binder.sender
                val url = action.url
                if ((url?.evaluate(resolver) as Uri?) != null) {
                    Calls.consume(sender.provider.get())
                }
                return Unit
            }

            else -> {
                // Any kind not listed above treats owner as an optional ClassDescriptor and
                // resolves it when present.
                val descriptor = owner as ClassDescriptor?
                if (descriptor != null) {
                    DescriptorResolver.resolve(descriptor)
                }
                return null
            }
        }
    }

    /**
     * Re-applies one captured view property. The argument is not read, so the result depends only
     * on the captured fields and what their expressions evaluate to at call time.
     */
    fun applyValue(element: Any?) {
        when (kind) {
            3 -> {
                val separator = owner as Separator?
                val style = separator?.style
                val linear = extra as LinearContainerView
                var drawable: Drawable? = null
                // A separator without a style clears the divider by setting a null drawable.
                if (style != null) {
                    val displayMetrics = linear.resources.displayMetrics
                    drawable = BindingUtils.toDrawable(style, displayMetrics, context as ExpressionResolver)
                }
                linear.setDividerDrawable(drawable)
            }

            4 -> {
                val binder = owner as InputBinder
                // Kind 4 re-binds the whole input element rather than a single property.
                binder.bindElement(payload as View, extra as ExpressionResolver, context as Element)
            }

            5 -> {
                val grid = owner as GridContainerView
                val resolver = extra as ExpressionResolver
                // Both alignment expressions are evaluated on each call and combined into one
                // gravity value.
                grid.setGravity(
                    BindingUtils.toGravity(
                        (payload as Expression<*>).evaluate(resolver) as HorizontalAlignment?,
                        (context as Expression<*>).evaluate(resolver) as VerticalAlignment?
                    )
                )
            }

            6 -> {
                val binder = owner as ImageBinder
                // Only the model's filters are passed on, together with the image view and binding
                // context.
                binder.applyFilters(payload as ImageContentView, extra as BindingContext, (context as ImageModel).filters)
            }

            7 -> {
                (owner as IndicatorBinder).bindIndicator(
                    payload as IndicatorView,
                    extra as ExpressionResolver,
                    context as IndicatorModel
                )
            }

            8 -> {
                // The font size expression is evaluated at call time, and its Long result is
                // applied in the captured unit.
                BindingUtils.applyFontSize(
                    owner as InputView,
                    (payload as Expression<*>).evaluate(extra as ExpressionResolver) as Long?,
                    context as SizeUnit
                )
            }

            12 -> {
                val expression = owner as Expression<*>
                val resolver = payload as ExpressionResolver
                // Kind 12 uses one size for both line height and text size. With a size of 16 and
                // the model's unit, the line height is 16 in that unit converted to pixels, and
                // the font size gets the same 16 in that unit.
                val longValue = (expression.evaluate(resolver) as Number).toLong()
                val unit = (extra as SelectModel).fontSizeUnit.evaluate(resolver) as SizeUnit
                val select = context as SelectView
                val displayMetrics = select.resources.displayMetrics
                select.setLineHeight(BindingUtils.unitToPx(longValue, displayMetrics, unit))
                BindingUtils.applyFontSize(select, longValue, unit)
            }

            13 -> {
                (owner as SelectBinder).bindOptions(
                    payload as SelectView,
                    extra as SelectModel,
                    context as ExpressionResolver
                )
            }

            14 -> {
                val binder = owner as SliderBinder
                // Kind 14 re-binds the slider from the full model each time.
                binder.bindSlider(payload as SliderView, extra as SliderModel, context as ExpressionResolver)
            }

            16 -> {
                val binder = owner as PagerBinder
                val pager = payload as PagerView
                val spacing = extra as SizeValue
                val value = spacing.value
                val resolver = context as ExpressionResolver
                // Both the spacing value and its unit are evaluated at call time, and the value is
                // cast through Number, so Int and Long results both work.
                binder.applySpacing(pager, (value.evaluate(resolver) as Number).toLong(), spacing.unit.evaluate(resolver))
            }

            17 -> {
                (owner as CollectionBinder).bindCollection(
                    payload as CollectionView,
                    extra as CollectionModel,
                    context as BindingContext
                )
            }

            18 -> {
                val binder = owner as TabsBinder
                val titleLayout = (payload as TabsView).titleLayout
                val resolver = extra as ExpressionResolver
                val style = context as TitleStyle?
                binder.applyTitleStyle(titleLayout, resolver, style ?: TabsBinder.DEFAULT_TITLE_STYLE)
            }

            else -> {
                // Reached for kind 19 and for any kind not handled above; owner holds the insets,
                // payload the layout, extra the resolver and context the display metrics.
                val insets = owner as EdgeInsets
                val start = insets.start
                val top = insets.top
                val end = insets.end
                val layout: InsetLayout
                val resolver: ExpressionResolver
                val metrics: DisplayMetrics
                val left: Int
                val topPx: Int
                var right: Long? = null
                // Start/end take the place of left/right as soon as either of them is set.
                if (start == null && end == null) {
                    layout = payload as InsetLayout
                    resolver = extra as ExpressionResolver
                    val leftValue = insets.left.evaluate(resolver) as Long?
                    metrics = context as DisplayMetrics
                    left = BindingUtils.dpToPx(leftValue, metrics)
                    topPx = BindingUtils.dpToPx(top.evaluate(resolver) as Long?, metrics)
                    right = insets.right.evaluate(resolver) as Long?
                } else {
                    layout = payload as InsetLayout
                    // In this branch left and right are ignored. An unset start passes null to
                    // dpToPx for the left inset, and an unset end leaves right null; for example,
                    // start 8 with no end gives left from 8 dp and right from null.
                    val startValue = if (start != null) start.evaluate(extra as ExpressionResolver) as Long? else null
                    metrics = context as DisplayMetrics
                    left = BindingUtils.dpToPx(startValue, metrics)
                    resolver = extra as ExpressionResolver
                    topPx = BindingUtils.dpToPx(top.evaluate(resolver) as Long?, metrics)
                    if (end != null) {
                        right = end.evaluate(resolver) as Long?
                    }
                }
                // Top and bottom always come from the insets' top and bottom, whichever horizontal
                // pair was used.
                layout.setInsets(
                    left,
                    topPx,
                    BindingUtils.dpToPx(right, metrics),
                    BindingUtils.dpToPx(insets.bottom.evaluate(resolver) as Long?, metrics)
                )
            }
        }
    }

    /**
     * Handles a chosen position: kind 10 selects a choice for the input, and every other kind
     * fills a select view.
     */
    fun applyItemAt(index: Int) {
        when (kind) {
            10 -> {
                val binder = owner as InputBinder
                // The index must lie within the captured choice list.
                val choice = (payload as List<*>)[index] as Choice
                val input = context as InputView
                val text: CharSequence? = input.text
                // The input's current text is passed as a String, so a null text becomes "null".
                binder.selectChoice(choice, text.toString(), input, extra as RootView)
            }

            else -> {
                val select = owner as SelectView
                // Kind 11 shows the label at index and, if an updater is set, sends the option
                // value at the same index. The label list and the model's options must therefore
                // be aligned by index.
                select.setText((payload as List<*>)[index] as CharSequence?)
                val valueUpdater = select.valueUpdater
                if (valueUpdater != null) {
                    valueUpdater.invoke(
                        (extra as SelectModel).options[index].value.evaluate((context as BindingContext).expressionResolver)
                    )
                }
            }
        }
    }

}
