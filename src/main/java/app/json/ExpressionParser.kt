/*
 * Reads one required JSON field per instance, with mode choosing between a plain string and a
 * typed expression. invoke sends even modes to readString and odd ones to readExpression, which
 * switches on mode again to pick the converter and ParseOptions type helper. The companion exposes
 * only odd-mode instances.
 */
package app.json

import converters.Converters
import environment.Environment
import expressions.Expression
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import parsing.JsonFields
import parsing.ParseOptions

/**
 * Reads a required JSON field: a string for even modes, an expression for odd ones.
 */
class ExpressionParser(@JvmField val mode: Int) : Lambda<Any?>(3),
    Function3<String, JSONObject, Environment, Any?> {

    override operator fun invoke(key: String, json: JSONObject, env: Environment): Any? = when (mode) {
        0 -> readString(key, json, env)
        1 -> readExpression(key, json, env)
        2 -> readString(key, json, env)
        3 -> readExpression(key, json, env)
        4 -> readString(key, json, env)
        5 -> readExpression(key, json, env)
        6 -> readString(key, json, env)
        else -> readExpression(key, json, env)
    }

    /**
     * Mode 1 reads ints, mode 3 reads doubles, and mode 5 reads a string expression with no
     * converter. Any other mode reaching here, such as 7, reads a URI converted from a string.
     */
    fun readExpression(key: String, json: JSONObject, env: Environment): Expression<*> = when (mode) {
        1 -> JsonFields.readRequiredExpression(
            jsonObj = json,
            key = key,
            converter = Converters.NUMBER_TO_INT,
            logger = env.logger,
            typeHelper = ParseOptions.INT,
        )
        3 -> JsonFields.readRequiredExpression(
            jsonObj = json,
            key = key,
            converter = Converters.NUMBER_TO_DOUBLE,
            logger = env.logger,
            typeHelper = ParseOptions.DOUBLE,
        )
        5 -> JsonFields.readRequired(
            jsonObj = json,
            key = key,
            logger = env.logger,
            typeHelper = ParseOptions.STRING,
        )
        else -> JsonFields.readRequiredExpression(
            jsonObj = json,
            key = key,
            converter = Converters.STRING_TO_URI,
            logger = env.logger,
            typeHelper = ParseOptions.URI,
        )
    }

    fun readString(key: String, json: JSONObject, env: Environment): String = JsonFields.readRequired(
        jsonObj = json,
        key = key,
        converter = JsonFields.STRING_CONVERTER,
    )

    companion object {
        // The field names count up by one while their modes go 1, 3, 5, 7, so MODE_2 holds mode 5,
        // the string expression reader.
        @JvmField val MODE_0 = ExpressionParser(1)
        @JvmField val MODE_1 = ExpressionParser(3)
        @JvmField val MODE_2 = ExpressionParser(5)
        @JvmField val MODE_3 = ExpressionParser(7)
    }
}
