package ja

/** R8's name of DivKit's JsonParser and TypeHelpersKt: the one stand-in each, in parsing. */
typealias JsonFields = parsing.JsonFields
typealias ParseOptions = parsing.ParseOptions
