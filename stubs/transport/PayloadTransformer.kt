package transport

/** Stand-in for Datatransport's Transformer: turns an event into its wire form. */
fun interface PayloadTransformer {
    fun apply(source: Any?): Any?
}
