package app.json

/** Stand-in for DivKit's DivAlignmentVertical. */
enum class VerticalAlignment(@JvmField val value: String) {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    BASELINE("baseline")
}
