@file:Suppress("UNCHECKED_CAST")

package app.json

// Stand-ins for the DivKit enums (com.yandex.div2.Div*) the field readers convert strings to. Each
// has its JSON strings; FROM_STRING (also reached as converter, fromString, ...) maps a string to
// its value, or to null when the string is not one of them. Where R8 merged a converter into
// EnumParser or ElementFilter, that merged lambda is the converter.

/** DivKit's DivFontWeight. */
enum class FontWeight(val value: String) {
    LIGHT("light"), MEDIUM("medium"), REGULAR("regular"), BOLD("bold");

    companion object {
        @JvmField val FROM_STRING = EnumParser.FONT_WEIGHT_PARSER as (String) -> FontWeight?
    }
}

/** DivKit's DivGallery.CrossContentAlignment. */
enum class Alignment(val value: String) {
    START("start"), CENTER("center"), END("end");

    companion object {
        @JvmField val FROM_STRING = EnumParser.ALIGNMENT_PARSER as (String) -> Alignment?
        val converter get() = FROM_STRING
    }

    object AlignmentParser {
        fun getFromString() = FROM_STRING
    }
}

/** DivKit's DivGallery.Orientation. */
enum class Orientation(val value: String) { HORIZONTAL("horizontal"), VERTICAL("vertical") }

/** DivKit's DivGallery.ScrollMode. */
enum class ScrollMode(val value: String) { PAGING("paging"), DEFAULT("default") }

/** DivKit's DivGallery.Scrollbar. */
enum class OverScrollMode(val value: String) { NONE("none"), AUTO("auto") }

/** DivKit's DivTabs.TabTitleStyle.AnimationType. */
enum class TransitionType(val value: String) {
    SLIDE("slide"), FADE("fade"), NONE("none");

    companion object {
        @JvmField val FROM_STRING = ElementFilter.TRANSITION_PARSER as (String) -> TransitionType?
    }
}

/** DivKit's DivAlignmentHorizontal. */
enum class HorizontalAlignment(val value: String) { LEFT("left"), CENTER("center"), RIGHT("right"), START("start"), END("end") }

/** DivKit's DivAlignmentVertical. */
enum class VerticalAlignment(val value: String) { TOP("top"), CENTER("center"), BOTTOM("bottom"), BASELINE("baseline") }

/** DivKit's DivSizeUnit. */
enum class SizeUnit(val value: String) {
    DP("dp"), SP("sp"), PX("px");

    companion object {
        @JvmField val converter: (String) -> SizeUnit? = { s -> entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivBlendMode (an image's tint mode). */
enum class Color(val value: String) {
    SOURCE_IN("source_in"), SOURCE_ATOP("source_atop"), DARKEN("darken"), LIGHTEN("lighten"), MULTIPLY("multiply"), SCREEN("screen");

    companion object {
        @JvmField val converter: (String) -> Color? = { s -> entries.firstOrNull { it.value == s } }
        @JvmField val factory = Factory(converter)
    }

    object DrawableParser {
        @JvmField val fromString = converter
    }
}

/** DivKit's DivImageScale. */
enum class Radius(val value: String) {
    FILL("fill"), NO_SCALE("no_scale"), FIT("fit"), STRETCH("stretch");

    companion object {
        @JvmField val converter: (String) -> Radius? = { s -> entries.firstOrNull { it.value == s } }
        @JvmField val factory = Factory(converter)
    }

    object GradientParser {
        @get:JvmName("fromStringValue")
        val fromString get() = converter

        fun getFromString() = converter
    }
}

/** DivKit's DivVisibility. */
enum class ColorKind(val value: String) {
    VISIBLE("visible"), INVISIBLE("invisible"), GONE("gone");

    object ColorParser {
        fun getFromString(): (String) -> ColorKind? = { s -> ColorKind.entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivAnimationInterpolator. */
enum class Scale(val value: String) {
    LINEAR("linear"), EASE("ease"), EASE_IN("ease_in"), EASE_OUT("ease_out"), EASE_IN_OUT("ease_in_out"), SPRING("spring");

    object ScaleParser {
        fun getFromString(): (String) -> Scale? = { s -> Scale.entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivAccessibility.Mode. */
enum class DisplayMode(val value: String) {
    DEFAULT("default"), MERGE("merge"), EXCLUDE("exclude");

    companion object {
        @JvmField val FROM_STRING: (String) -> DisplayMode? = { s -> entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivTransitionTrigger. */
enum class TransitionTrigger(val value: String) {
    DATA_CHANGE("data_change"), STATE_CHANGE("state_change"), VISIBILITY_CHANGE("visibility_change");

    companion object {
        @JvmField val FROM_STRING: (String) -> TransitionTrigger? = { s -> entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivLineStyle. */
enum class Gradient(val value: String) {
    NONE("none"), SINGLE("single");

    companion object {
        @JvmField val FROM_STRING: (String) -> Gradient? = { s -> entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivShape kinds. */
enum class Shape(val value: String) {
    ROUNDED_RECTANGLE("rounded_rectangle"), CIRCLE("circle");

    companion object {
        @JvmField val FROM_STRING: (String) -> Shape? = { s -> entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivContentAlignmentHorizontal. */
enum class ArrayValidators(val value: String) {
    START("start"), CENTER("center"), END("end"), SPACE_BETWEEN("space-between"), SPACE_AROUND("space-around"), SPACE_EVENLY("space-evenly");

    companion object {
        @JvmField val factory = Factory<(String) -> ArrayValidators?> { s -> entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivContentAlignmentVertical. */
enum class EvaluationModes(val value: String) {
    TOP("top"), CENTER("center"), BOTTOM("bottom"), BASELINE("baseline");

    companion object {
        @JvmField val factory = Factory<(String) -> EvaluationModes?> { s -> entries.firstOrNull { it.value == s } }
    }
}

/** DivKit's DivTransitionTrigger.Converter, as the list readers reach it. */
object ListItem {
    object ListItemParser {
        fun getCreator() = TransitionTrigger.FROM_STRING
    }
}

/** DivKit's DivTransitionTrigger.Converter, as another list reader reaches it. */
object ListEntry {
    @JvmField val creator = TransitionTrigger.FROM_STRING
}
