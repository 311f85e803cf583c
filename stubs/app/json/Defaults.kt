package app.json

import expressions.Expression
import parsing.ListValidator
import parsing.TypeHelper
import parsing.ValueValidator

// Stand-ins for the companions of DivKit's Div*Template classes whose private constants R8 made
// public: each field's default value, validator and type helper. Which template each holder came
// from is lost; the values are DivKit's usual ones (sizes and counts not negative, alpha in 0..1,
// percentages in 0..100, lists not empty). Enum type helpers check the value's class with the
// merged lambdas R8 left in ElementFilter and EnumParser.

private val NON_NEGATIVE = ValueValidator<Long> { it >= 0 }
private val POSITIVE = ValueValidator<Long> { it > 0 }
private val PERCENT = ValueValidator<Long> { it in 0..100 }
private val UNIT_INTERVAL = ValueValidator<Double> { it in 0.0..1.0 }
private val NOT_EMPTY = ListValidator<Any?> { it.isNotEmpty() }

private val FONT_WEIGHT = TypeHelper.from(FontWeight.REGULAR, ElementFilter.FONT_WEIGHT_FILTER::test)
private val TRANSITION = TypeHelper.from(TransitionType.SLIDE, ElementFilter.TRANSITION_FILTER::test)
private val ALIGNMENT = TypeHelper.from(Alignment.START, EnumParser.ALIGNMENT_FILTER::test)
private val COLOR = TypeHelper.from(Color.SOURCE_IN, EnumParser.COLOR_FILTER::test)
private val GRADIENT = TypeHelper.from(Gradient.SINGLE, EnumParser.GRADIENT_FILTER::test)
private val SHAPE = TypeHelper.from(Shape.ROUNDED_RECTANGLE, ElementFilter.SHAPE_FILTER::test)
private val RADIUS = TypeHelper.from(Radius.FILL) { it is Radius }
private val SIZE_UNIT = TypeHelper.from(SizeUnit.DP) { it is SizeUnit }
private val DISPLAY_MODE = TypeHelper.from(DisplayMode.DEFAULT) { it is DisplayMode }

private fun <T> constant(value: T & Any): Expression<T> = Expression.constant(value)

object TemplateDefaults {
    @JvmField val DEFAULT_DIVIDER = Border3(constant(0x14000000))
    @JvmField val LIST_ITEMS_VALIDATOR = NOT_EMPTY
    @JvmField val DEFAULT_RADIUS = constant(Radius.FILL)
    @JvmField val RADIUS_TYPE = RADIUS
    @JvmField val DEFAULT_FLAG = constant(true)
    @JvmField val DEFAULT_ALIGNMENT = constant(Alignment.START)
    @JvmField val ALIGNMENT_TYPE = ALIGNMENT
    @JvmField val DEFAULT_COLOR_KIND = constant(ColorKind.VISIBLE)
    @JvmField val COLOR_KIND_TYPE = TypeHelper.from(ColorKind.VISIBLE) { it is ColorKind }
}

object BlockDefaults {
    @JvmField val DEFAULT_SELECTOR = Selector("wrap_content", null)
    @JvmField val FALLBACK_SELECTOR = Selector("match_parent", null)
    @JvmField val DEFAULT_NUMBER = constant(1.0)
    @JvmField val INT_VALIDATOR = NON_NEGATIVE
    @JvmField val DEFAULT_SCALE = constant(Scale.EASE_IN_OUT)
    @JvmField val SCALE_TYPE = TypeHelper.from(Scale.LINEAR) { it is Scale }
}

object ViewDefaults {
    @JvmField val PARSER_0_VALIDATOR = NOT_EMPTY
    @JvmField val PARSER_4_DEFAULT = constant(Color.SOURCE_IN)
    @JvmField val PARSER_4_TYPE_HELPER = COLOR
    @JvmField val PARSER_5_DEFAULT = Border3(constant(0x14000000))
}

object FlagDefaults {
    @JvmField val PARSER_7_DEFAULT = constant(true)
    @JvmField val PARSER_8_DEFAULT = constant(false)
    @JvmField val PARSER_9_DEFAULT = constant(true)
}

object EdgeValidators {
    @JvmField val PARSER_11_VALIDATOR = NON_NEGATIVE
    @JvmField val PARSER_12_VALIDATOR = NON_NEGATIVE
    @JvmField val PARSER_13_VALIDATOR = NON_NEGATIVE
    @JvmField val PARSER_14_VALIDATOR = NON_NEGATIVE
}

object StyleDefaults {
    @JvmField val PARSER_19_TYPE_HELPER = COLOR
    @JvmField val PARSER_20_TYPE_HELPER = RADIUS
    @JvmField val PARSER_21_VALIDATOR = UNIT_INTERVAL
    @JvmField val PARSER_21_DEFAULT = constant(1.0)
    @JvmField val PARSER_24_VALIDATOR = POSITIVE
}

object DefaultValues2 {
    @JvmField val EDGES_DEFAULT = Edges(constant(0L), constant(0L), constant(0L), constant(0L))
    @JvmField val VALUE_VALIDATOR = NON_NEGATIVE
    @JvmField val ALIGNMENT_DEFAULT = constant(Alignment.START)
    @JvmField val ALIGNMENT_TYPE_HELPER = ALIGNMENT
    @JvmField val TRIGGERS_VALIDATOR = NOT_EMPTY
    @JvmField val defaultBorder = Border3(constant(0x14000000))
    @JvmField val colorOptions = COLOR
    @JvmField val radiusOptions = RADIUS
    @JvmField val lenientValidator = UNIT_INTERVAL
    @JvmField val lenientDefault = constant(1.0)
    @JvmField val optionalValidator = NON_NEGATIVE
    @JvmField val defaultValue = constant(0L)
    @JvmField val fallbackValue = constant(0L)
}

object FallbackValues {
    @JvmField val DEFAULT_VALUE = constant(0L)
}

object ExpressionDefaults {
    @JvmField val FIRST_FLAG_DEFAULT = constant(true)
    @JvmField val SECOND_FLAG_DEFAULT = constant(false)
    @JvmField val THIRD_FLAG_DEFAULT = constant(true)
    @JvmField val FIRST_INT_VALIDATOR = NON_NEGATIVE
    @JvmField val FIRST_INT_DEFAULT = constant(0L)
    @JvmField val SECOND_INT_VALIDATOR = NON_NEGATIVE
    @JvmField val SECOND_INT_DEFAULT = constant(300L)
    @JvmField val THIRD_INT_VALIDATOR = POSITIVE
    @JvmField val THIRD_INT_DEFAULT = constant(12L)
    @JvmField val OPTIONAL_TRANSITION_TYPE = TRANSITION
    @JvmField val SECOND_OPTIONAL_TRANSITION_TYPE = TRANSITION
    @JvmField val DISPLAY_MODE_DEFAULT = constant(DisplayMode.DEFAULT)
    @JvmField val DISPLAY_MODE_TYPE = DISPLAY_MODE
    @JvmField val OPTIONAL_INT_VALIDATOR = NON_NEGATIVE
    @JvmField val SECOND_OPTIONAL_INT_VALIDATOR = NON_NEGATIVE
    @JvmField val FONT_WEIGHT_DEFAULT = constant(FontWeight.REGULAR)
    @JvmField val FONT_WEIGHT_TYPE = FONT_WEIGHT
    @JvmField val TRANSITION_DEFAULT = constant(TransitionType.SLIDE)
    @JvmField val TRANSITION_TYPE = TRANSITION
    @JvmField val DOUBLE_VALUE_DEFAULT = constant(0.0)
    @JvmField val SPACING_DEFAULT = Spacing(constant(0L), constant(0L))
}

object SelectorDefaults {
    @JvmField val FIRST = Selector("wrap_content", null)
    @JvmField val SECOND = Selector("match_parent", null)
}

object IntLimits {
    @JvmField val VALIDATOR = PERCENT
}

object ValueDefaults {
    @JvmField val COLOR_MODE_TYPE = COLOR
    @JvmField val GRADIENT_TYPE = GRADIENT
    @JvmField val LIMITED_DOUBLE_VALIDATOR = UNIT_INTERVAL
    @JvmField val LIMITED_DOUBLE_DEFAULT = constant(0.19)
    @JvmField val BACKGROUND_DEFAULT = Background(constant(0))
}

object CommonDefaults {
    @JvmField val DEFAULT_MODE = constant(DisplayMode.DEFAULT)
    @JvmField val MODE_TYPE_HELPER = DISPLAY_MODE
    @JvmField val LIST_ITEMS_VALIDATOR = NOT_EMPTY
    @JvmField val DEFAULT_DIVIDER = Border3(constant(0x14000000))
}

object ColorPalette {
    @JvmField val VALUE_VALIDATOR = NON_NEGATIVE
    @JvmField val DEFAULT_VALUE = constant(0L)
    @JvmField val DEFAULT_SELECTOR = Selector("match_parent", null)
}

object ShapeDefaults {
    @JvmField val DEFAULT_MODE = constant(Shape.ROUNDED_RECTANGLE)
    @JvmField val MODE_TYPE_HELPER = SHAPE
    @JvmField val VALUE_VALIDATOR = NON_NEGATIVE
    @JvmField val DEFAULT_VALUE = constant(0L)
}

object TextDefaults {
    @JvmField val DIMENSION_TYPE_HELPER = SIZE_UNIT
    @JvmField val GRADIENT_TYPE_HELPER = GRADIENT
    @JvmField val DOUBLE_VALIDATOR = UNIT_INTERVAL
    @JvmField val DEFAULT_DOUBLE = constant(1.0)
    @JvmField val INT_VALIDATOR = NON_NEGATIVE
    @JvmField val DEFAULT_FLAG = constant(false)
}

object DefaultsHolder {
    @JvmField val SIZE_UNIT_DEFAULT = constant(SizeUnit.DP)
    @JvmField val SIZE_UNIT_TYPE_HELPER = SIZE_UNIT
    @JvmField val VALUE_VALIDATOR = NON_NEGATIVE
}

object DefaultValues {
    @JvmField val COLOR_TYPE_HELPER = COLOR
    @JvmField val RADIUS_TYPE_HELPER = RADIUS
    @JvmField val DOUBLE_VALUE_VALIDATOR = UNIT_INTERVAL
    @JvmField val DEFAULT_DOUBLE_VALUE = constant(1.0)
    @JvmField val OPTIONAL_INT_VALIDATOR_1 = NON_NEGATIVE
    @JvmField val OPTIONAL_INT_VALIDATOR_2 = NON_NEGATIVE
    @JvmField val OPTIONAL_INT_VALIDATOR_3 = POSITIVE
    @JvmField val DEFAULT_ALIGNMENT = constant(Alignment.START)
    @JvmField val ALIGNMENT_TYPE_HELPER = ALIGNMENT
    @JvmField val INT_VALUE_VALIDATOR = NON_NEGATIVE
    @JvmField val DEFAULT_INT_VALUE = constant(0L)
    @JvmField val DEFAULT_BORDER = Border3(constant(0x14000000))
}

object DefaultValues1 {
    @JvmField val validator = NON_NEGATIVE
    @JvmField val defaultValue = constant(0L)
    @JvmField val directDefault = constant(true)
}

object DefaultValues3 {
    @JvmField val validator = NON_NEGATIVE
    @JvmField val defaultValue = constant(0L)
    @JvmField val arrayDefault = constant(ArrayValidators.START)
    @JvmField val arrayOptions = TypeHelper.from(ArrayValidators.START) { it is ArrayValidators }
    @JvmField val modeDefault = constant(EvaluationModes.TOP)
    @JvmField val modeOptions = TypeHelper.from(EvaluationModes.TOP) { it is EvaluationModes }
    @JvmField val extraValidator = PERCENT
    @JvmField val extraDefault = constant(100L)
}
