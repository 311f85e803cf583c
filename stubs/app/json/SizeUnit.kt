package app.json

/** Stand-in for DivKit's DivSizeUnit: the unit of a size in a div. */
enum class SizeUnit(@JvmField val value: String) {
    DP("dp"),
    SP("sp"),
    PX("px")
}
