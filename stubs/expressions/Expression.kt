package expressions

import environment.ParsingErrorLogger
import environment.ParsingException
import parsing.JsonFields
import parsing.TypeHelper
import parsing.ValueValidator

/**
 * Stand-in for DivKit's Expression<T>: a field's value, either a constant read from the JSON or an
 * "@{...}" expression resolved when evaluated. The stand-in resolves variable names: a field that is
 * exactly "@{name}" takes the variable's value; a string with "@{name}" parts inside has each part
 * replaced by the variable's text.
 */
abstract class Expression<T> {
    abstract fun evaluate(resolver: ExpressionResolver): T

    /** A value that is known when read. */
    class ConstantExpression<T>(val value: T & Any) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = value
    }

    /**
     * An expression read from [expressionKey]: each evaluation converts, type-checks and validates
     * the resolved value like a constant read; a bad value is logged and the field's default, if
     * it has one, is used instead.
     */
    class MutableExpression<R, T>(
        val expressionKey: String,
        val rawExpression: String,
        private val converter: (R) -> T?,
        private val validator: ValueValidator<T>,
        private val logger: ParsingErrorLogger,
        private val typeHelper: TypeHelper<T>,
        private val fieldDefaultValue: Expression<T>?
    ) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = try {
            JsonFields.convert(expressionKey, resolve(resolver), converter, validator, typeHelper)
        } catch (e: ParsingException) {
            logger.logError(e)
            fieldDefaultValue?.evaluate(resolver) ?: throw e
        }

        private fun resolve(resolver: ExpressionResolver): Any {
            val whole = REFERENCE.matchEntire(rawExpression)
            if (whole != null) {
                // The whole brace text is one variable name; DivKit would also evaluate operators
                // and functions.
                return variable(resolver, whole.groupValues[1].trim())
            }
            return REFERENCE.replace(rawExpression) { variable(resolver, it.groupValues[1].trim()).toString() }
        }

        private fun variable(resolver: ExpressionResolver, name: String): Any =
            resolver.getVariableValue(name)
                ?: throw ParsingException("Variable '$name' of expression '$rawExpression' for key '$expressionKey' is not defined")
    }

    companion object {
        private val REFERENCE = Regex("@\\{([^}]*)\\}")

        @JvmStatic
        fun <T> constant(value: T & Any): Expression<T> = ConstantExpression(value)

        @JvmStatic
        fun mayBeExpression(value: Any?): Boolean = value is String && value.contains("@{")
    }
}
