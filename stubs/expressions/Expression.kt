package expressions

/**
 * Stand-in for DivKit's Expression<T>: a field's value, evaluated with a resolver. This is the part
 * of the json helper's stand-in (same file) that the bindings use: the fixed value.
 */
abstract class Expression<T> {
    abstract fun evaluate(resolver: ExpressionResolver): T

    /** A value that is known when read. */
    class ConstantExpression<T>(val value: T & Any) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = value
    }

    companion object {
        @JvmStatic
        fun <T> constant(value: T & Any): Expression<T> = ConstantExpression(value)
    }
}
