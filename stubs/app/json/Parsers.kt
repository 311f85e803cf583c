// Stand-ins for the holders of DivKit creators and converters as R8 left them: the model
// companions' shared members, their factory, and the top-level XParser objects.

package app.json

import environment.Environment
import org.json.JSONObject

/** A DivKit model's creator, (environment, JSON) to the model, as the readers take it. */
typealias Creator<T> = (Environment, JSONObject) -> T

/**
 * The holder R8 left of a DivKit model's or enum's creator/converter, reached as
 * X.Companion.factory.creator() or .converter().
 */
class Factory<F>(private val function: F) {
    fun creator(): F = function

    fun converter(): F = function
}

/**
 * A DivKit model's companion: its CREATOR (DivX.CREATOR), under each name the readers use for it
 * (CREATOR, creator, factory.creator()).
 */
abstract class ModelCompanion<T>(create: Creator<T>) {
    @JvmField val CREATOR: Creator<T> = create

    val creator: Creator<T> get() = CREATOR

    @JvmField val factory: Factory<Creator<T>> = Factory(create)
}

// R8's top-level holders of DivKit creators and converters, as TypedParser and ExpressionParserKind
// reach them (XParser.create(), XParser.CREATOR, XParser.FROM_STRING).

/** DivKit's DivBorder.CREATOR. */
object BorderParser { fun create() = Border.CREATOR }

/** DivKit's DivBackground.CREATOR. */
object BackgroundParser { fun create() = Background.CREATOR }

/** DivKit's DivAction.CREATOR. */
object ActionParser { fun create() = Action.CREATOR }

/** DivKit's DivAnimation.CREATOR. */
object AnimationParser {
    @JvmField val CREATOR = Animation.CREATOR

    fun create() = CREATOR
}

/** DivKit's DivTransitionTrigger.Converter.FROM_STRING. */
object ListItemParser { fun create() = TransitionTrigger.FROM_STRING }

/** DivKit's CREATOR of a list item template's filter. */
object FilterParser { fun create() = ListItemTemplate.CREATOR }

/** DivKit's CREATOR of a text template's transition. */
object TransitionParser { fun create() = TextTemplate.CREATOR }

/** DivKit's DivShadow.CREATOR. */
object ShadowParser { fun create() = Shadow.CREATOR }

/** DivKit's DivTransform.CREATOR. */
object TransformParser { fun create() = Transform.CREATOR }

/** DivKit's DivTooltip.CREATOR. */
object TooltipParser { fun create() = Tooltip.CREATOR }

/** DivKit's separator style CREATOR. */
object DividerParser { fun create() = Border3.CREATOR }

/** DivKit's DivFixedCount.CREATOR (a count value). */
object CountParser { fun create() = Value.CREATOR }

/** DivKit's DivSize.CREATOR. */
object SelectorParser { fun create() = Selector.CREATOR }

/** DivKit's DivVisibilityAction.CREATOR. */
object VisibilityParser { fun create() = Visibility.CREATOR }

/** DivKit's DivAccessibility.Mode.Converter.FROM_STRING. */
object CommonModeParser { fun create() = DisplayMode.FROM_STRING }

/** DivKit's shape kind Converter.FROM_STRING. */
object ShapeModeParser { fun create() = Shape.FROM_STRING }

/** DivKit's DivSizeUnit.Converter.FROM_STRING. */
object DimensionParser { fun create() = SizeUnit.converter }

/** DivKit's DivLineStyle.Converter.FROM_STRING. */
object GradientParser {
    @JvmField val FROM_STRING = Gradient.FROM_STRING

    fun create() = FROM_STRING
}

/** DivKit's DivBlendMode.Converter.FROM_STRING. */
object ColorParser {
    @JvmField val FROM_STRING = Color.converter
    @JvmField val fromString = Color.converter
}
