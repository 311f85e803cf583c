package choices

/** Stand-in for a DivKit input choice: the text that choosing it puts in the input. */
class Choice(@JvmField val text: String)
