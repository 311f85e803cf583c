package parser

/** Another name the code gives DivKit's JsonParser and TypeHelpersKt: the one stand-in each, in parsing. */
typealias JsonFields = parsing.JsonFields
typealias ParseOptions = parsing.ParseOptions
