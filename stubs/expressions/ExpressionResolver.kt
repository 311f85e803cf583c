package expressions

/**
 * Stand-in for DivKit's com.yandex.div.json.expressions.ExpressionResolver: gives the current
 * value of a variable that an expression names.
 */
open class ExpressionResolver(private val values: Map<String, Any?>) {

    /** The value of [name]; an unknown name is an error, as in DivKit's resolver. */
    open fun get(name: String): Any? {
        if (!values.containsKey(name)) {
            throw IllegalArgumentException("Undefined variable: $name")
        }
        return values[name]
    }
}
