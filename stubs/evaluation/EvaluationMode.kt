package evaluation

/** Another name the code gives DivKit's ParsingConvertersKt: the one stand-in, converters.Converters. */
typealias EvaluationMode = converters.Converters
