package app.json

/** Stand-in for DivKit's DivAlignmentHorizontal. */
enum class HorizontalAlignment(@JvmField val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    START("start"),
    END("end")
}
