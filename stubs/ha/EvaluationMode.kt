package ha

/** R8's name of DivKit's ParsingConvertersKt: the one stand-in, converters.Converters. */
typealias EvaluationMode = converters.Converters
