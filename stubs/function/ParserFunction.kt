package function

/** Another name the code gives a DivKit field reader's type: Kotlin's Function3, with any result. */
typealias ParserFunction<P1, P2, P3> = kotlin.jvm.functions.Function3<P1, P2, P3, Any?>
