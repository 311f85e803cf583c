package app.json

// Stand-ins for the DivKit enums (com.yandex.div2.Div*) that the bindings use: the part of the json
// helper's stand-in (same file) that they need, each with its JSON strings.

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

/** DivKit's DivAccessibility.Mode. */
enum class DisplayMode(val value: String) {
    DEFAULT("default"), MERGE("merge"), EXCLUDE("exclude");

    companion object {
        @JvmField val FROM_STRING: (String) -> DisplayMode? = { s -> entries.firstOrNull { it.value == s } }
    }
}
