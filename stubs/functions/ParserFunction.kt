package functions

/** The name the code gives a DivKit field reader's type, Kotlin's Function3 (key, JSON, environment). */
typealias ParserFunction<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
