package expressions

/**
 * Stand-in for DivKit's com.yandex.div.json.expressions.Expression: a value of a div field,
 * either fixed or read from the resolver under a variable name when evaluated.
 */
abstract class Expression<T> {

    abstract fun evaluate(resolver: ExpressionResolver): T

    /** A fixed value, as DivKit's Expression.ConstantExpression. */
    class ConstantExpression<T>(@JvmField val value: T) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = value
    }

    /** A value read from the resolver's variables each time it is evaluated. */
    class VariableExpression<T>(@JvmField val name: String) : Expression<T>() {
        @Suppress("UNCHECKED_CAST")
        override fun evaluate(resolver: ExpressionResolver): T = resolver.get(name) as T
    }

    companion object {
        @JvmStatic
        fun <T> constant(value: T): Expression<T> = ConstantExpression(value)
    }
}
