/*
 * Parses single fields of a JSONObject into typed values, with one shared instance per integer
 * kind from 0 to 29 held in the companion object. Callers use an instance as a three-argument
 * function: invoke casts the arguments to a key, a JSONObject and an Environment, then branches on
 * kind. Kinds 0 and 2 go to parseTransform, kinds 8, 20 and 22 to 26 are read inline in invoke,
 * and all other kinds go to parseExpression. Each branch passes env.logger to a JsonFields reader,
 * and many branches replace a null result with a fixed default.
 */
package app.json

import org.json.JSONObject
import parsing.JsonFields
import parsing.ParseOptions
import environment.Environment
import expressions.Expression
import kotlin.jvm.internal.Lambda
import converters.Converters

/** Reads one field of a JSON object; [kind] selects which field and how it is converted, validated and defaulted. */
class ExpressionParserKind(@JvmField val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reads the key through Selector.CREATOR with the environment passed along. When the reader
     * yields null, kind 0 falls back to SelectorDefaults.FIRST and every other kind, including 2,
     * falls back to SelectorDefaults.SECOND, so the result is never null.
     */
    fun parseTransform(key: String, json: JSONObject, env: Environment): Selector {
        val parser = Selector.CREATOR
        return when (kind) {
            0 -> JsonFields.readOptional(json, key, parser, env.logger, env) ?: SelectorDefaults.FIRST
            else -> JsonFields.readOptional(json, key, parser, env.logger, env) ?: SelectorDefaults.SECOND
        }
    }

    /**
     * Maps a kind to one JsonFields reader plus a converter and options, so the result type varies
     * by kind and is declared as Expression<*>?. Kinds 1, 4, 9, 10, 14, 15, 19, 21, 27 and 28 have
     * no fallback and may return null. The other kinds end in an Elvis default that replaces a
     * null from the reader.
     */
    fun parseExpression(key: String, json: JSONObject, env: Environment): Expression<*>? = when (kind) {
            // Kind 1 converts a string into a color int and passes ParseOptions.COLOR.
            1 -> JsonFields.readExpression(json, key, Converters.STRING_TO_COLOR_INT, env.logger, ParseOptions.COLOR)
            3 -> {
                // The same default is passed to the reader and used after the Elvis, so the result
                // is FIRST_FLAG_DEFAULT whether the reader applies it or returns null; kinds 5 and
                // 16 follow the same pattern with their own defaults.
                JsonFields.readValidated(json, key, Converters.ANY_TO_BOOLEAN, env.logger, ExpressionDefaults.FIRST_FLAG_DEFAULT, ParseOptions.BOOLEAN) ?: ExpressionDefaults.FIRST_FLAG_DEFAULT
            }
            // Kinds 4 and 15 both convert with TransitionType.FROM_STRING and differ only in the
            // type object passed last.
            4 -> JsonFields.readEvaluated(json, key, TransitionType.FROM_STRING, env.logger, ExpressionDefaults.OPTIONAL_TRANSITION_TYPE)
            5 -> JsonFields.readValidated(json, key, Converters.ANY_TO_BOOLEAN, env.logger, ExpressionDefaults.SECOND_FLAG_DEFAULT, ParseOptions.BOOLEAN) ?: ExpressionDefaults.SECOND_FLAG_DEFAULT
            // Kinds 6, 11 and 17 share this shape: number to int, a validator from
            // ExpressionDefaults, and a default used twice. For example, calling FIRST_INT with a
            // key, object and environment reaches invoke with kind 6, goes to parseExpression, and
            // returns FIRST_INT_DEFAULT whenever this reader yields null.
            6 -> JsonFields.readWithTextValidator(json, key, Converters.NUMBER_TO_INT, ExpressionDefaults.FIRST_INT_VALIDATOR, env.logger, ExpressionDefaults.FIRST_INT_DEFAULT, ParseOptions.INT) ?: ExpressionDefaults.FIRST_INT_DEFAULT
            7 -> JsonFields.readValidated(json, key, DisplayMode.FROM_STRING, env.logger, ExpressionDefaults.DISPLAY_MODE_DEFAULT, ExpressionDefaults.DISPLAY_MODE_TYPE) ?: ExpressionDefaults.DISPLAY_MODE_DEFAULT
            // Kinds 9, 19 and 21 read ints through a validator but, unlike 6, 11 and 17, supply no
            // default and can return null.
            9 -> JsonFields.readEvaluatedWithDefault(json, key, Converters.NUMBER_TO_INT, ExpressionDefaults.OPTIONAL_INT_VALIDATOR, env.logger, ParseOptions.INT)
            // Kind 10 reads a string with no converter or default of its own.
            10 -> JsonFields.readRequired(json, key, env.logger, ParseOptions.STRING)
            11 -> JsonFields.readWithTextValidator(json, key, Converters.NUMBER_TO_INT, ExpressionDefaults.SECOND_INT_VALIDATOR, env.logger, ExpressionDefaults.SECOND_INT_DEFAULT, ParseOptions.INT) ?: ExpressionDefaults.SECOND_INT_DEFAULT
            12 -> JsonFields.readValidated(json, key, FontWeight.FROM_STRING, env.logger, ExpressionDefaults.FONT_WEIGHT_DEFAULT, ExpressionDefaults.FONT_WEIGHT_TYPE) ?: ExpressionDefaults.FONT_WEIGHT_DEFAULT
            13 -> JsonFields.readValidated(json, key, TransitionType.FROM_STRING, env.logger, ExpressionDefaults.TRANSITION_DEFAULT, ExpressionDefaults.TRANSITION_TYPE) ?: ExpressionDefaults.TRANSITION_DEFAULT
            14 -> JsonFields.readEvaluated(json, key, Converters.ANY_TO_BOOLEAN, env.logger, ParseOptions.BOOLEAN)
            15 -> JsonFields.readEvaluated(json, key, TransitionType.FROM_STRING, env.logger, ExpressionDefaults.SECOND_OPTIONAL_TRANSITION_TYPE)
            16 -> JsonFields.readValidated(json, key, Converters.ANY_TO_BOOLEAN, env.logger, ExpressionDefaults.THIRD_FLAG_DEFAULT, ParseOptions.BOOLEAN) ?: ExpressionDefaults.THIRD_FLAG_DEFAULT
            17 -> JsonFields.readWithTextValidator(json, key, Converters.NUMBER_TO_INT, ExpressionDefaults.THIRD_INT_VALIDATOR, env.logger, ExpressionDefaults.THIRD_INT_DEFAULT, ParseOptions.INT) ?: ExpressionDefaults.THIRD_INT_DEFAULT
            // Kind 18 is the only branch here that reads a double without a validator.
            18 -> JsonFields.readValidated(json, key, Converters.NUMBER_TO_DOUBLE, env.logger, ExpressionDefaults.DOUBLE_VALUE_DEFAULT, ParseOptions.DOUBLE) ?: ExpressionDefaults.DOUBLE_VALUE_DEFAULT
            19 -> JsonFields.readEvaluatedWithDefault(json, key, Converters.NUMBER_TO_INT, ExpressionDefaults.SECOND_OPTIONAL_INT_VALIDATOR, env.logger, ParseOptions.INT)
            21 -> JsonFields.readEvaluatedWithDefault(json, key, Converters.NUMBER_TO_INT, IntLimits.VALIDATOR, env.logger, ParseOptions.INT)
            27 -> JsonFields.readEvaluated(json, key, ColorParser.FROM_STRING, env.logger, ValueDefaults.COLOR_MODE_TYPE)
            // Kinds 27 and 28 take their converters and type objects from ColorParser,
            // GradientParser and ValueDefaults rather than ExpressionDefaults. The following else
            // branch serves kind 29 and any kind not listed, including 0, 2, 8, 20 and 22 to 26 if
            // this method is called directly. It reads a double through a limited validator and
            // falls back to LIMITED_DOUBLE_DEFAULT.
            28 -> JsonFields.readEvaluated(json, key, GradientParser.FROM_STRING, env.logger, ValueDefaults.GRADIENT_TYPE)
            else -> JsonFields.readWithTextValidator(json, key, Converters.NUMBER_TO_DOUBLE, ValueDefaults.LIMITED_DOUBLE_VALIDATOR, env.logger, ValueDefaults.LIMITED_DOUBLE_DEFAULT, ParseOptions.DOUBLE) ?: ValueDefaults.LIMITED_DOUBLE_DEFAULT
        }

    /**
     * Implements Function3, so the arguments arrive untyped and each branch casts them. A null or
     * wrongly typed argument throws instead of being parsed. Kinds 0 to 29 each have a branch, and
     * any other kind falls to the last branch, which calls parseExpression.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kinds 0 and 2 share parseTransform, which tells them apart only by the default it
        // applies.
        0 -> parseTransform(p1 as String, p2 as JSONObject, p3 as Environment)
        1 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        2 -> parseTransform(p1 as String, p2 as JSONObject, p3 as Environment)
        3 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        4 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        5 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        6 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        7 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        // Kind 8 reads a nested object through Shadow.CREATOR and may return null.
        8 -> {
            val key = p1 as String
            val json = p2 as JSONObject
            val env = p3 as Environment
            JsonFields.readOptional(json, key, Shadow.CREATOR, env.logger, env)
        }
        9 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        10 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        11 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        12 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        13 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        14 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        15 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        16 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        17 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        18 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        19 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        // Besides kind 25, kind 20 is the only inline branch with a fallback: a null Spacing
        // result becomes ExpressionDefaults.SPACING_DEFAULT.
        20 -> {
            val key = p1 as String
            val json = p2 as JSONObject
            val env = p3 as Environment
            JsonFields.readOptional(json, key, Spacing.CREATOR, env.logger, env) ?: ExpressionDefaults.SPACING_DEFAULT
        }
        21 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        // Kinds 22 and 23 read Border and Blur objects and may return null.
        22 -> {
            val key = p1 as String
            val json = p2 as JSONObject
            val env = p3 as Environment
            JsonFields.readOptional(json, key, Border.CREATOR, env.logger, env)
        }
        23 -> {
            val key = p1 as String
            val json = p2 as JSONObject
            val env = p3 as Environment
            JsonFields.readOptional(json, key, Blur.CREATOR, env.logger, env)
        }
        // Kind 24 is the only branch that reads a list, using the same AnimationParser.CREATOR
        // that kind 26 uses for a single item.
        24 -> {
            val key = p1 as String
            val json = p2 as JSONObject
            val env = p3 as Environment
            JsonFields.readOptionalList(json, key, AnimationParser.CREATOR, env.logger, env)
        }
        25 -> {
            val key = p1 as String
            val json = p2 as JSONObject
            val env = p3 as Environment
            // ValueDefaults.BACKGROUND_DEFAULT replaces a null Background, so kind 25 never
            // returns null.
            JsonFields.readOptional(json, key, Background.CREATOR, env.logger, env) ?: ValueDefaults.BACKGROUND_DEFAULT
        }
        26 -> {
            val key = p1 as String
            val json = p2 as JSONObject
            val env = p3 as Environment
            JsonFields.readOptional(json, key, AnimationParser.CREATOR, env.logger, env)
        }
        27 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        28 -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
        else -> parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
    }

    /**
     * Holds one preallocated instance per kind, 0 through 29, and these constants are the named
     * way to reach each branch. The number passed to each constructor must match the when branch
     * it is meant to select.
     */
    companion object {
        @JvmField
        val ENTRY_TRANSFORM: ExpressionParserKind = ExpressionParserKind(0)

        @JvmField
        val EXPRESSION_ACTION: ExpressionParserKind = ExpressionParserKind(1)

        @JvmField
        val SECOND_TRANSFORM: ExpressionParserKind = ExpressionParserKind(2)

        @JvmField
        val FIRST_FLAG: ExpressionParserKind = ExpressionParserKind(3)

        @JvmField
        val OPTIONAL_TRANSITION: ExpressionParserKind = ExpressionParserKind(4)

        @JvmField
        val SECOND_FLAG: ExpressionParserKind = ExpressionParserKind(5)

        @JvmField
        val FIRST_INT: ExpressionParserKind = ExpressionParserKind(6)

        @JvmField
        val DISPLAY_MODE: ExpressionParserKind = ExpressionParserKind(7)

        @JvmField
        val SHADOW: ExpressionParserKind = ExpressionParserKind(8)

        @JvmField
        val OPTIONAL_INT: ExpressionParserKind = ExpressionParserKind(9)

        @JvmField
        val TEXT: ExpressionParserKind = ExpressionParserKind(10)

        @JvmField
        val SECOND_INT: ExpressionParserKind = ExpressionParserKind(11)

        @JvmField
        val FONT_WEIGHT: ExpressionParserKind = ExpressionParserKind(12)

        @JvmField
        val TRANSITION: ExpressionParserKind = ExpressionParserKind(13)

        @JvmField
        val OPTIONAL_FLAG: ExpressionParserKind = ExpressionParserKind(14)

        @JvmField
        val SECOND_OPTIONAL_TRANSITION: ExpressionParserKind = ExpressionParserKind(15)

        @JvmField
        val THIRD_FLAG: ExpressionParserKind = ExpressionParserKind(16)

        @JvmField
        val THIRD_INT: ExpressionParserKind = ExpressionParserKind(17)

        @JvmField
        val DOUBLE_VALUE: ExpressionParserKind = ExpressionParserKind(18)

        @JvmField
        val SECOND_OPTIONAL_INT: ExpressionParserKind = ExpressionParserKind(19)

        @JvmField
        val SPACING: ExpressionParserKind = ExpressionParserKind(20)

        @JvmField
        val LIMITED_INT: ExpressionParserKind = ExpressionParserKind(21)

        @JvmField
        val BORDER: ExpressionParserKind = ExpressionParserKind(22)

        @JvmField
        val BLUR: ExpressionParserKind = ExpressionParserKind(23)

        @JvmField
        val ANIMATIONS: ExpressionParserKind = ExpressionParserKind(24)

        @JvmField
        val BACKGROUND: ExpressionParserKind = ExpressionParserKind(25)

        @JvmField
        val ANIMATION: ExpressionParserKind = ExpressionParserKind(26)

        @JvmField
        val COLOR_MODE: ExpressionParserKind = ExpressionParserKind(27)

        @JvmField
        val GRADIENT: ExpressionParserKind = ExpressionParserKind(28)

        /**
         * Kind 29 has no explicit case in either when. It reaches parseExpression through the last
         * branch of invoke and is read by that method's else branch.
         */
        @JvmField
        val LIMITED_DOUBLE: ExpressionParserKind = ExpressionParserKind(29)
    }
}
