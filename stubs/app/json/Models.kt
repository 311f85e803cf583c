package app.json

import android.net.Uri
import converters.Converters
import environment.Environment
import expressions.Expression
import org.json.JSONObject
import parsing.JsonFields
import parsing.ParseOptions
import parsing.ValueValidator

// Stand-ins for the DivKit models (com.yandex.div2.Div*) the field readers create. Each holds the
// fields its creator reads, under DivKit's JSON names: a required field missing or bad makes the
// creator throw ParsingException (the reader then logs it and gives null); a bad optional field is
// logged and falls back to its default.

private val NON_NEGATIVE = ValueValidator<Long> { it >= 0 }
private val PERCENT = ValueValidator<Long> { it in 0..100 }
private val UNIT_INTERVAL = ValueValidator<Double> { it in 0.0..1.0 }

private fun string(json: JSONObject, key: String): String = JsonFields.readRequired(json, key, JsonFields.STRING_CONVERTER)

private fun optString(json: JSONObject, env: Environment, key: String): String? =
    JsonFields.readOptionalValue(json, key, JsonFields.STRING_CONVERTER, JsonFields.ALWAYS_VALID, env.logger)

private fun int(json: JSONObject, env: Environment, key: String): Expression<Long> =
    JsonFields.readExpression(json, key, Converters.NUMBER_TO_INT, NON_NEGATIVE, env.logger, ParseOptions.INT)

private fun int(json: JSONObject, env: Environment, key: String, default: Long, validator: ValueValidator<Long> = NON_NEGATIVE): Expression<Long> {
    val fallback = Expression.constant(default)
    return JsonFields.readOptionalValidatedExpression(json, key, Converters.NUMBER_TO_INT, validator, env.logger, fallback, ParseOptions.INT) ?: fallback
}

private fun optInt(json: JSONObject, env: Environment, key: String): Expression<Long>? =
    JsonFields.readValidatedExpression(json, key, Converters.NUMBER_TO_INT, NON_NEGATIVE, env.logger, ParseOptions.INT)

private fun double(json: JSONObject, env: Environment, key: String, default: Double, validator: ValueValidator<Double>): Expression<Double> {
    val fallback = Expression.constant(default)
    return JsonFields.readOptionalValidatedExpression(json, key, Converters.NUMBER_TO_DOUBLE, validator, env.logger, fallback, ParseOptions.DOUBLE) ?: fallback
}

private fun optDouble(json: JSONObject, env: Environment, key: String): Expression<Double>? =
    JsonFields.readOptionalExpression(json, key, Converters.NUMBER_TO_DOUBLE, env.logger, ParseOptions.DOUBLE)

private fun color(json: JSONObject, env: Environment, key: String): Expression<Int> =
    JsonFields.readRequiredExpression(json, key, Converters.STRING_TO_COLOR_INT, env.logger, ParseOptions.COLOR)

private fun color(json: JSONObject, env: Environment, key: String, default: Int): Expression<Int> {
    val fallback = Expression.constant(default)
    return JsonFields.readOptionalExpression(json, key, Converters.STRING_TO_COLOR_INT, env.logger, fallback, ParseOptions.COLOR) ?: fallback
}

private fun flag(json: JSONObject, env: Environment, key: String, default: Boolean): Expression<Boolean> {
    val fallback = Expression.constant(default)
    return JsonFields.readOptionalExpression(json, key, Converters.ANY_TO_BOOLEAN, env.logger, fallback, ParseOptions.BOOLEAN) ?: fallback
}

private fun text(json: JSONObject, env: Environment, key: String): Expression<String> = JsonFields.readRequired(json, key, env.logger, ParseOptions.STRING)

private fun optText(json: JSONObject, env: Environment, key: String): Expression<String>? = JsonFields.readRawExpression(json, key, env.logger, ParseOptions.STRING)

/** DivKit's DivAccessibility. */
class Accessibility(@JvmField val description: Expression<String>?, @JvmField val mode: Expression<DisplayMode>) {
    companion object : ModelCompanion<Accessibility>({ env, json ->
        val mode = Expression.constant(DisplayMode.DEFAULT)
        Accessibility(optText(json, env, "description"),
            JsonFields.readOptionalExpression(json, "mode", DisplayMode.FROM_STRING, env.logger, mode, ExpressionDefaults.DISPLAY_MODE_TYPE) ?: mode)
    })
}

/** DivKit's DivAction. */
class Action(@JvmField val logId: String, @JvmField val url: Expression<Uri>?) {
    companion object : ModelCompanion<Action>({ env, json ->
        Action(string(json, "log_id"), JsonFields.readOptionalExpression(json, "url", Converters.STRING_TO_URI, env.logger, ParseOptions.URI))
    })

    object ActionParser {
        @get:JvmName("creatorValue")
        val creator get() = CREATOR

        fun getCreator() = CREATOR
    }
}

/** DivKit's DivAnimation. */
class Animation(@JvmField val duration: Expression<Long>, @JvmField val interpolator: Expression<Scale>?) {
    companion object : ModelCompanion<Animation>({ env, json ->
        Animation(int(json, env, "duration", 300),
            JsonFields.readOptionalExpression(json, "interpolator", Scale.ScaleParser.getFromString(), env.logger, BlockDefaults.SCALE_TYPE))
    })
}

/** DivKit's animation of a page or item (an animation with its start delay). */
class DelayedAnimation(@JvmField val duration: Expression<Long>, @JvmField val startDelay: Expression<Long>) {
    companion object : ModelCompanion<DelayedAnimation>({ env, json ->
        DelayedAnimation(int(json, env, "duration", 300), int(json, env, "start_delay", 0))
    })

    object AnimationParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's template of an animation. */
class AnimationTemplate(@JvmField val duration: Expression<Long>) {
    companion object : ModelCompanion<AnimationTemplate>({ env, json -> AnimationTemplate(int(json, env, "duration", 300)) })
}

/** DivKit's DivBackground (a solid colour). */
class Background(@JvmField val color: Expression<Int>) {
    companion object : ModelCompanion<Background>({ env, json -> Background(color(json, env, "color")) })

    object BackgroundParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's DivBlur. */
class Blur(@JvmField val radius: Expression<Long>) {
    companion object : ModelCompanion<Blur>({ env, json -> Blur(int(json, env, "radius")) })

    object TooltipParser {
        @JvmField val creator = CREATOR
    }
}

/** DivKit's DivStroke. */
class Stroke(@JvmField val color: Expression<Int>, @JvmField val width: Expression<Long>) {
    companion object : ModelCompanion<Stroke>({ env, json -> Stroke(color(json, env, "color"), int(json, env, "width", 1)) })
}

/** DivKit's DivBorder. */
class Border(@JvmField val cornerRadius: Expression<Long>?, @JvmField val hasShadow: Expression<Boolean>, @JvmField val stroke: Stroke?) {
    companion object : ModelCompanion<Border>({ env, json ->
        Border(optInt(json, env, "corner_radius"), flag(json, env, "has_shadow", false),
            JsonFields.readOptional(json, "stroke", Stroke.CREATOR, env.logger, env))
    })

    object Parser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's DivCornersRadius. */
class Border2(@JvmField val topLeft: Expression<Long>?, @JvmField val topRight: Expression<Long>?, @JvmField val bottomLeft: Expression<Long>?, @JvmField val bottomRight: Expression<Long>?) {
    companion object : ModelCompanion<Border2>({ env, json ->
        Border2(optInt(json, env, "top-left"), optInt(json, env, "top-right"), optInt(json, env, "bottom-left"), optInt(json, env, "bottom-right"))
    })

    object BorderParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's separator style (DivSeparator.DelimiterStyle). */
class Border3(@JvmField val color: Expression<Int>) {
    companion object : ModelCompanion<Border3>({ env, json -> Border3(color(json, env, "color", 0x14000000)) })

    object DividerParser {
        @get:JvmName("creatorValue")
        val creator get() = CREATOR

        fun getCreator() = CREATOR
    }
}

/** DivKit's model with a required int value. */
class ConvertedValue(@JvmField val value: Expression<Long>) {
    companion object : ModelCompanion<ConvertedValue>({ env, json -> ConvertedValue(int(json, env, "value")) })
}

/** DivKit's typed item read as a required field. */
class ConvertedItem(@JvmField val type: String) {
    companion object : ModelCompanion<ConvertedItem>({ _, json -> ConvertedItem(string(json, "type")) })
}

/** DivKit's typed value. */
class TypeValue(@JvmField val type: String) {
    companion object : ModelCompanion<TypeValue>({ _, json -> TypeValue(string(json, "type")) })
}

/** DivKit's list item of a default template. */
class DefaultListItems(@JvmField val id: String?) {
    companion object : ModelCompanion<DefaultListItems>({ env, json -> DefaultListItems(optString(json, env, "id")) })
}

/** DivKit's DivPageTransformation. */
class DivPageData(@JvmField val type: String, @JvmField val nextPageAlpha: Expression<Double>) {
    companion object : ModelCompanion<DivPageData>({ env, json ->
        DivPageData(string(json, "type"), double(json, env, "next_page_alpha", 1.0, UNIT_INTERVAL))
    })
}

/** DivKit's DivEdgeInsets. */
class Edges(@JvmField val left: Expression<Long>, @JvmField val top: Expression<Long>, @JvmField val right: Expression<Long>, @JvmField val bottom: Expression<Long>) {
    companion object : ModelCompanion<Edges>({ env, json ->
        Edges(int(json, env, "left", 0), int(json, env, "top", 0), int(json, env, "right", 0), int(json, env, "bottom", 0))
    })
}

/** DivKit's DivEdgeInsets, as another template reads it. */
class Insets(@JvmField val start: Expression<Long>?, @JvmField val end: Expression<Long>?) {
    companion object : ModelCompanion<Insets>({ env, json -> Insets(optInt(json, env, "start"), optInt(json, env, "end")) })

    object InsetsParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's item of a collection, with its id. */
class Element(@JvmField val id: String?) {
    companion object : ModelCompanion<Element>({ env, json -> Element(optString(json, env, "id")) })

    object ElementParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's named entry. */
class Entry(@JvmField val name: String, @JvmField val value: Expression<String>?) {
    companion object : ModelCompanion<Entry>({ env, json -> Entry(string(json, "name"), optText(json, env, "value")) })

    object EntryParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's DivExtension. */
class Extension(@JvmField val id: String, @JvmField val params: JSONObject?) {
    companion object : ModelCompanion<Extension>({ env, json ->
        Extension(string(json, "id"), JsonFields.readOptionalValue(json, "params", JsonFields.AS_IS, JsonFields.ALWAYS_VALID, env.logger) as JSONObject?)
    })
}

/** DivKit's DivImageBackground / image source. */
class Image(@JvmField val imageUrl: Expression<Uri>, @JvmField val alpha: Expression<Double>) {
    companion object : ModelCompanion<Image>({ env, json ->
        Image(JsonFields.readRequiredExpression(json, "image_url", Converters.STRING_TO_URI, env.logger, ParseOptions.URI),
            double(json, env, "alpha", 1.0, UNIT_INTERVAL))
    })

    object ImageParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's list element with its id. */
class ListElement(@JvmField val id: String) {
    companion object : ModelCompanion<ListElement>({ _, json -> ListElement(string(json, "id")) })
}

/** DivKit's list item template. */
class ListItemTemplate(@JvmField val type: String) {
    companion object : ModelCompanion<ListItemTemplate>({ _, json -> ListItemTemplate(string(json, "type")) })

    object FilterParser {
        @JvmField val creator = CREATOR
    }
}

/** DivKit's DivAspect (a ratio). */
class Magic(@JvmField val ratio: Expression<Double>?) {
    /**
     * In DivKit's DivAspect, ratio is required and must be above 0. Here it is optional and not
     * checked, so a missing or non-positive ratio gives a Magic instead of a parsing error.
     */
    companion object : ModelCompanion<Magic>({ env, json -> Magic(optDouble(json, env, "ratio")) })

    object MagicParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's DivPivot. */
class PivotValue(@JvmField val value: Expression<Double>?) {
    companion object : ModelCompanion<PivotValue>({ env, json -> PivotValue(optDouble(json, env, "value")) })
}

/** DivKit's DivSize: its type and, for a fixed size, its value. */
class Selector(@JvmField val type: String, @JvmField val value: Expression<Long>?) {
    companion object : ModelCompanion<Selector>({ env, json -> Selector(string(json, "type"), optInt(json, env, "value")) })

    object SelectorParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's DivShadow. */
class Shadow(@JvmField val alpha: Expression<Double>, @JvmField val blur: Expression<Long>, @JvmField val color: Expression<Int>) {
    companion object : ModelCompanion<Shadow>({ env, json ->
        Shadow(double(json, env, "alpha", 0.19, UNIT_INTERVAL), int(json, env, "blur", 2), color(json, env, "color", 0xFF000000.toInt()))
    })

    object ShadowParser {
        fun getCreator() = CREATOR
    }
}

/** DivKit's size of a visible area. */
class Size(@JvmField val value: Expression<Long>, @JvmField val unit: Expression<SizeUnit>) {
    companion object : ModelCompanion<Size>({ env, json ->
        Size(int(json, env, "value"), JsonFields.readOptionalExpression(json, "unit", SizeUnit.converter, env.logger, DefaultsHolder.SIZE_UNIT_DEFAULT, DefaultsHolder.SIZE_UNIT_TYPE_HELPER) ?: DefaultsHolder.SIZE_UNIT_DEFAULT)
    })

    object VisibilityParser {
        @JvmField val creator = CREATOR
    }
}

/** DivKit's DivFixedSize. */
class SizeValue(@JvmField val value: Expression<Long>, @JvmField val unit: Expression<SizeUnit>) {
    companion object : ModelCompanion<SizeValue>({ env, json ->
        SizeValue(int(json, env, "value"), JsonFields.readOptionalExpression(json, "unit", SizeUnit.converter, env.logger, DefaultsHolder.SIZE_UNIT_DEFAULT, DefaultsHolder.SIZE_UNIT_TYPE_HELPER) ?: DefaultsHolder.SIZE_UNIT_DEFAULT)
    })
}

/** DivKit's sizing of a container (its kind). */
class Sizing(@JvmField val type: String) {
    companion object : ModelCompanion<Sizing>({ _, json -> Sizing(string(json, "type")) })
}

/** DivKit's spacing between items. */
class Spacing(@JvmField val start: Expression<Long>, @JvmField val end: Expression<Long>) {
    companion object : ModelCompanion<Spacing>({ env, json -> Spacing(int(json, env, "start", 0), int(json, env, "end", 0)) })
}

/** DivKit's text template (a text with its font weight). */
class TextTemplate(@JvmField val text: Expression<String>, @JvmField val fontWeight: Expression<FontWeight>?) {
    companion object : ModelCompanion<TextTemplate>({ env, json ->
        TextTemplate(text(json, env, "text"), JsonFields.readOptionalExpression(json, "font_weight", FontWeight.FROM_STRING, env.logger, ExpressionDefaults.FONT_WEIGHT_TYPE))
    })

    object TransitionParser {
        @JvmField val creator = CREATOR
    }
}

/** DivKit's DivTooltip. */
class Tooltip(@JvmField val id: String, @JvmField val duration: Expression<Long>) {
    companion object : ModelCompanion<Tooltip>({ env, json -> Tooltip(string(json, "id"), int(json, env, "duration", 5000)) })
}

/** DivKit's DivTransform. */
class Transform(@JvmField val rotation: Expression<Double>?) {
    companion object : ModelCompanion<Transform>({ env, json -> Transform(optDouble(json, env, "rotation")) })

    object TransformParser {
        @JvmField val creator = CREATOR
    }
}

/** DivKit's DivFixedCount: a required count. */
class Value(@JvmField val value: Expression<Long>) {
    companion object : ModelCompanion<Value>({ env, json -> Value(int(json, env, "value")) })
}

/** DivKit's DivVisibilityAction. */
class Visibility(@JvmField val logId: String, @JvmField val visibilityPercentage: Expression<Long>) {
    companion object : ModelCompanion<Visibility>({ env, json ->
        Visibility(string(json, "log_id"), int(json, env, "visibility_percentage", 50, PERCENT))
    })
}
