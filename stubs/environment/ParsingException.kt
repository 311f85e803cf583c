package environment

/** Stand-in for DivKit's ParsingException: a field that is missing, of the wrong type or invalid. */
class ParsingException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
