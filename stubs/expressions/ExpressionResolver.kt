package expressions

/**
 * Stand-in for DivKit's ExpressionResolver: gives the current value of a variable named in an
 * expression, or null when no such variable is defined.
 */
fun interface ExpressionResolver {
    fun getVariableValue(name: String): Any?
}
