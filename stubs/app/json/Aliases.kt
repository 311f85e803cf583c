package app.json

// The names TypedParser uses, unqualified, for DivKit's parsing pieces: each is the one stand-in.

/** DivKit's ParsingEnvironment. */
typealias Environment = environment.Environment

/** DivKit's Expression. */
typealias Expression<T> = expressions.Expression<T>

/** DivKit's JsonParser. */
typealias JsonFields = parsing.JsonFields

/** DivKit's ParsingConvertersKt. */
typealias EvaluationMode = converters.Converters

/** DivKit's TypeHelpersKt. */
typealias TypeHelpers = parsing.ParseOptions
