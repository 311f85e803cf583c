/*
 * Turns one named field of a JSON object into a typed value, with an integer id fixed at
 * construction choosing which read runs. Each instance acts as a three-argument function taking a
 * key, a JSON object and an environment. invoke casts those arguments and switches on the id: it
 * either hands off to parseString, parseList or parseExpression, which switch on the same id
 * again, or reads an object inline. Most reads pass the environment's logger to a JsonFields
 * helper, several replace a null result with a default, and shared instances per id sit in the
 * companion object.
 */
package app.json

import environment.Environment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import parsing.JsonFields
import parsing.ParseOptions
import converters.Converters

/**
 * Reads a single field from a JSON object. [parserId] selects which reader runs.
 */
class JsonFieldParser(@JvmField val parserId: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch makes the same ALWAYS_VALID read, so the id only decides whether invoke reaches
     * this method (ids 1, 16, 17 and 26). The cast to String? throws ClassCastException if the
     * stored value is some other non-null type.
     */
    fun parseString(key: String, json: JSONObject, env: Environment): String? = when (parserId) {
        1 -> JsonFields.readValue(json, key, JsonFields.ALWAYS_VALID) as String?
        16 -> JsonFields.readValue(json, key, JsonFields.ALWAYS_VALID) as String?
        17 -> JsonFields.readValue(json, key, JsonFields.ALWAYS_VALID) as String?
        else -> JsonFields.readValue(json, key, JsonFields.ALWAYS_VALID) as String?
    }

    /**
     * Reached from invoke for ids 0, 2, 22, 27 and 28; id 28 has no branch of its own and reads
     * through the ListItemTemplate filter creator in the else branch.
     */
    fun parseList(key: String, json: JSONObject, env: Environment): List<*>? = when (parserId) {
        // Only id 0 uses a validated list read, taking its validator from ViewDefaults, and it
        // passes the logger but not the environment itself.
        0 -> JsonFields.readValidatedList(json, key, ListEntry.creator, ViewDefaults.PARSER_0_VALIDATOR, env.logger)
        2 -> JsonFields.readList(json, key, Action.ActionParser.creator, env.logger, env)
        22 -> JsonFields.readList(json, key, ListElement.creator, env.logger, env)
        27 -> JsonFields.readList(json, key, TextTemplate.TransitionParser.creator, env.logger, env)
        else -> JsonFields.readList(json, key, ListItemTemplate.FilterParser.creator, env.logger, env)
    }

    /**
     * Reached for ids 4, 7 to 9, 11 to 15, 19 to 21 and 24, the last landing in the else branch
     * with the StyleDefaults validator. No return type is declared, so it is inferred from the mix
     * of branch types.
     */
    fun parseExpression(key: String, json: JSONObject, env: Environment) = when (parserId) {
        // The optional reads pair a default with a ?: fallback. For id 7, a null result is
        // replaced by FlagDefaults.PARSER_7_DEFAULT, so ids 4, 7, 8, 9 and 21 never return null
        // from this method.
        4 -> JsonFields.readOptionalExpression(json, key, ColorParser.fromString, env.logger, ViewDefaults.PARSER_4_DEFAULT, ViewDefaults.PARSER_4_TYPE_HELPER) ?: ViewDefaults.PARSER_4_DEFAULT
        7 -> JsonFields.readOptionalExpression(json, key, Converters.ANY_TO_BOOLEAN, env.logger, FlagDefaults.PARSER_7_DEFAULT, ParseOptions.BOOLEAN) ?: FlagDefaults.PARSER_7_DEFAULT
        8 -> JsonFields.readOptionalExpression(json, key, Converters.ANY_TO_BOOLEAN, env.logger, FlagDefaults.PARSER_8_DEFAULT, ParseOptions.BOOLEAN) ?: FlagDefaults.PARSER_8_DEFAULT
        9 -> JsonFields.readOptionalExpression(json, key, Converters.ANY_TO_BOOLEAN, env.logger, FlagDefaults.PARSER_9_DEFAULT, ParseOptions.BOOLEAN) ?: FlagDefaults.PARSER_9_DEFAULT
        // Ids 11 to 14 differ only in their EdgeValidators entry; each converts numbers to Int and
        // has no default fallback.
        11 -> JsonFields.readValidatedExpression(json, key, Converters.NUMBER_TO_INT, EdgeValidators.PARSER_11_VALIDATOR, env.logger, ParseOptions.INT)
        12 -> JsonFields.readValidatedExpression(json, key, Converters.NUMBER_TO_INT, EdgeValidators.PARSER_12_VALIDATOR, env.logger, ParseOptions.INT)
        13 -> JsonFields.readValidatedExpression(json, key, Converters.NUMBER_TO_INT, EdgeValidators.PARSER_13_VALIDATOR, env.logger, ParseOptions.INT)
        14 -> JsonFields.readValidatedExpression(json, key, Converters.NUMBER_TO_INT, EdgeValidators.PARSER_14_VALIDATOR, env.logger, ParseOptions.INT)
        // Id 15 is the only read here with no converter, typed only by ParseOptions.STRING.
        15 -> JsonFields.readExpression(json, key, env.logger, ParseOptions.STRING)
        // Ids 19 and 20 convert strings through their own fromString functions and pass a type
        // helper in place of a ParseOptions value.
        19 -> JsonFields.readConvertedExpression(json, key, Color.DrawableParser.fromString, env.logger, StyleDefaults.PARSER_19_TYPE_HELPER)
        20 -> JsonFields.readConvertedExpression(json, key, Radius.GradientParser.fromString, env.logger, StyleDefaults.PARSER_20_TYPE_HELPER)
        // Id 21 is the one case that both validates and defaults: a Double read checked by
        // PARSER_21_VALIDATOR, which falls back to PARSER_21_DEFAULT when the read returns null.
        21 -> JsonFields.readOptionalValidatedExpression(json, key, Converters.NUMBER_TO_DOUBLE, StyleDefaults.PARSER_21_VALIDATOR, env.logger, StyleDefaults.PARSER_21_DEFAULT, ParseOptions.DOUBLE) ?: StyleDefaults.PARSER_21_DEFAULT
        else -> JsonFields.readValidatedExpression(json, key, Converters.NUMBER_TO_INT, StyleDefaults.PARSER_24_VALIDATOR, env.logger, ParseOptions.INT)
    }

    /**
     * p1 is the key, p2 the JSON object and p3 the environment. Each branch casts them, so an
     * argument of the wrong type ends in ClassCastException before any read happens. Ids 3, 5, 6,
     * 10, 18, 23, 25 and every id not listed are read inline; the rest delegate.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (parserId) {
            0 -> return parseList(p1 as String, p2 as JSONObject, p3 as Environment)
            1 -> return parseString(p1 as String, p2 as JSONObject, p3 as Environment)
            2 -> return parseList(p1 as String, p2 as JSONObject, p3 as Environment)
            3 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as Environment
                // Ids 3, 6, 18, 23 and the else branch read an optional nested object through a
                // type-specific creator. The nullable cast lets a null result pass through
                // unchanged.
                return JsonFields.readOptionalObject(json, key, Action.ActionParser.creator, env.logger, env) as Action?
            }
            4 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            5 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as Environment
                // Id 5 is the only inline object read with a default: a null result becomes
                // ViewDefaults.PARSER_5_DEFAULT.
                return (JsonFields.readOptionalObject(json, key, Border3.DividerParser.creator, env.logger, env) as Border3?) ?: ViewDefaults.PARSER_5_DEFAULT
            }
            6 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as Environment
                return JsonFields.readOptionalObject(json, key, Sizing.creator, env.logger, env) as Sizing?
            }
            7 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            8 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            9 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            10 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as Environment
                val creator = Value.creator
                // The logger is fetched but not passed on here
                env.logger
                // Unlike the other object reads, id 10 uses the non-optional readObject and passes
                // the environment but no logger.
                return JsonFields.readObject(json, key, creator, env) as Value?
            }
            11 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            12 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            13 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            14 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            15 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            16 -> return parseString(p1 as String, p2 as JSONObject, p3 as Environment)
            17 -> return parseString(p1 as String, p2 as JSONObject, p3 as Environment)
            18 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as Environment
                return JsonFields.readOptionalObject(json, key, Blur.TooltipParser.creator, env.logger, env) as Blur?
            }
            19 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            20 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            21 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            22 -> return parseList(p1 as String, p2 as JSONObject, p3 as Environment)
            23 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as Environment
                return JsonFields.readOptionalObject(json, key, Transform.TransformParser.creator, env.logger, env) as Transform?
            }
            24 -> return parseExpression(p1 as String, p2 as JSONObject, p3 as Environment)
            25 -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val logger = (p3 as Environment).logger
                // Id 25 reads the raw value with AS_IS and ALWAYS_VALID, then casts it to
                // JSONObject?. A non-null value of another type at the key therefore throws
                // ClassCastException.
                return JsonFields.readOptionalValue(json, key, JsonFields.AS_IS, JsonFields.ALWAYS_VALID, logger) as JSONObject?
            }
            // Id 26 has no branch of its own in parseString, so it lands in that method's else
            // branch, which makes the same read as the others.
            26 -> return parseString(p1 as String, p2 as JSONObject, p3 as Environment)
            27 -> return parseList(p1 as String, p2 as JSONObject, p3 as Environment)
            // Id 28 takes the else branch of parseList.
            28 -> return parseList(p1 as String, p2 as JSONObject, p3 as Environment)
            else -> {
                val key = p1 as String
                val json = p2 as JSONObject
                val env = p3 as Environment
                // Any id without its own case, for example 30 or -1, ends here and reads a Size
                // through the visibility creator.
                return JsonFields.readOptionalObject(json, key, Size.VisibilityParser.creator, env.logger, env) as Size?
            }
        }
    }

    /**
     * One instance per id, built once when the companion object is initialised, for callers to
     * reuse.
     */
    companion object {
        @JvmField val PARSER_0: JsonFieldParser = JsonFieldParser(0)
        @JvmField val PARSER_2: JsonFieldParser = JsonFieldParser(2)
        @JvmField val PARSER_3: JsonFieldParser = JsonFieldParser(3)
        @JvmField val PARSER_4: JsonFieldParser = JsonFieldParser(4)
        @JvmField val PARSER_5: JsonFieldParser = JsonFieldParser(5)
        @JvmField val PARSER_6: JsonFieldParser = JsonFieldParser(6)
        @JvmField val PARSER_7: JsonFieldParser = JsonFieldParser(7)
        @JvmField val PARSER_8: JsonFieldParser = JsonFieldParser(8)
        @JvmField val PARSER_9: JsonFieldParser = JsonFieldParser(9)
        @JvmField val PARSER_10: JsonFieldParser = JsonFieldParser(10)
        @JvmField val PARSER_11: JsonFieldParser = JsonFieldParser(11)
        @JvmField val PARSER_12: JsonFieldParser = JsonFieldParser(12)
        @JvmField val PARSER_13: JsonFieldParser = JsonFieldParser(13)
        @JvmField val PARSER_14: JsonFieldParser = JsonFieldParser(14)
        @JvmField val PARSER_15: JsonFieldParser = JsonFieldParser(15)
        @JvmField val PARSER_16: JsonFieldParser = JsonFieldParser(16)
        @JvmField val PARSER_18: JsonFieldParser = JsonFieldParser(18)
        @JvmField val PARSER_19: JsonFieldParser = JsonFieldParser(19)
        @JvmField val PARSER_20: JsonFieldParser = JsonFieldParser(20)
        @JvmField val PARSER_21: JsonFieldParser = JsonFieldParser(21)
        @JvmField val PARSER_22: JsonFieldParser = JsonFieldParser(22)
        @JvmField val PARSER_23: JsonFieldParser = JsonFieldParser(23)
        @JvmField val PARSER_24: JsonFieldParser = JsonFieldParser(24)
        @JvmField val PARSER_25: JsonFieldParser = JsonFieldParser(25)
        @JvmField val PARSER_26: JsonFieldParser = JsonFieldParser(26)
        @JvmField val PARSER_27: JsonFieldParser = JsonFieldParser(27)
        @JvmField val PARSER_28: JsonFieldParser = JsonFieldParser(28)
        /**
         * Id 29 has no case in invoke, so it is handled by the else branch that reads a Size.
         */
        @JvmField val PARSER_29: JsonFieldParser = JsonFieldParser(29)
    }
}
