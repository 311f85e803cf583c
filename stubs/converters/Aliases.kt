package converters

/** Other names the code gives DivKit's ParsingConvertersKt: the one stand-in, Converters. */
typealias Converter = Converters
typealias EvaluationMode = Converters
