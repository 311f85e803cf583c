package yb

/** R8's name of a DivKit field reader's type: Kotlin's Function3 over untyped arguments. */
typealias ParserFunction<R> = kotlin.jvm.functions.Function3<Any?, Any?, Any?, R>
