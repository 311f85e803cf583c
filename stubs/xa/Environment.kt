package xa

/** R8's name of DivKit's ParsingEnvironment: the one stand-in, environment.Environment. */
typealias Environment = environment.Environment
