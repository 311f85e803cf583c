/*
 * Maps an integer selector to one specific field read from a JSON template, so one class can serve
 * as many different three-argument read callbacks. invoke picks a reader family by kind, then each
 * helper switches on the same kind again to choose the creator, converter or validator and whether
 * the field is optional or required. The companion keeps one shared instance per kind, and the
 * only state an instance has is its kind, so it can be reused across parses.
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
 * Reads one template field from JSON; [kind] selects which field and which type is read.
 */
class DynamicParser(@JvmField val kind: Int) : Lambda<Any?>(3), Function3<String, JSONObject, Environment, Any?> {

    /**
     * The routing here and the branches inside each helper must agree, because a kind sent to a
     * helper with no branch for it lands in that helper's else. For example, kind 7 reaches the
     * else in readStroke and reads an optional Stroke just as kind 4 does. Kind 29 has no case
     * here, so it goes to the else in readExpression.
     */
    override operator fun invoke(key: String, json: JSONObject, env: Environment): Any? {
        return when (kind) {
            0 -> readExpression(key, json, env)
            1 -> JsonFields.readOptional(json, key, Accessibility.CREATOR, env.logger, env)
            2 -> readList(key, json, env)
            3 -> readValue(key, json, env)
            4 -> readStroke(key, json, env)
            5 -> readString(key, json, env)
            6 -> readValue(key, json, env)
            7 -> readStroke(key, json, env)
            8 -> readString(key, json, env)
            9 -> readValue(key, json, env)
            10 -> readValue(key, json, env)
            11 -> readList(key, json, env)
            12 -> readValue(key, json, env)
            13 -> readValue(key, json, env)
            14 -> JsonFields.readOptional(json, key, Shadow.CREATOR, env.logger, env)
            15 -> JsonFields.readOptional(json, key, Background.CREATOR, env.logger, env)
            16 -> readPivot(key, json, env)
            17 -> readPivot(key, json, env)
            18 -> readList(key, json, env)
            19 -> readString(key, json, env)
            20 -> readList(key, json, env)
            21 -> JsonFields.readOptional(json, key, Extension.CREATOR, env.logger, env)
            22 -> readExpression(key, json, env)
            // When the read returns null, EDGES_DEFAULT is returned in its place, so this kind
            // does not yield null for an absent edges object.
            23 -> JsonFields.readOptional(json, key, Edges.CREATOR, env.logger, env) ?: DefaultValues2.EDGES_DEFAULT
            24 -> readExpression(key, json, env)
            25 -> JsonFields.readOptional(json, key, Animation.CREATOR, env.logger, env)
            26 -> readExpression(key, json, env)
            27 -> readValue(key, json, env)
            28 -> readValue(key, json, env)
            else -> readExpression(key, json, env)
        }
    }

    /**
     * Both branches read an optional PivotValue the same way, so kinds 16 and 17 give the same
     * result.
     */
    fun readPivot(key: String, json: JSONObject, env: Environment): PivotValue? {
        return when (kind) {
            16 -> JsonFields.readOptional(json, key, PivotValue.CREATOR, env.logger, env)
            else -> JsonFields.readOptional(json, key, PivotValue.CREATOR, env.logger, env)
        }
    }

    fun readExpression(key: String, json: JSONObject, env: Environment): Expression<*>? {
        // This shared int converter serves every numeric branch, while kind 22 parses its value
        // from a string instead.
        val converter = Converters.NUMBER_TO_INT
        // Any kind without its own branch, such as 29, uses readExpressionOrDefault and falls back
        // to FallbackValues.DEFAULT_VALUE.
        return when (kind) {
            // Kind 0 checks each int against VALUE_VALIDATOR, whereas kinds 24 and 26 read an
            // optional int expression with no validator.
            0 -> JsonFields.readValidatedExpression(json, key, converter, DefaultValues2.VALUE_VALIDATOR, env.logger, ParseOptions.INT)
            22 -> {
                val fromString = Alignment.FROM_STRING
                val logger = env.logger
                val fallback = DefaultValues2.ALIGNMENT_DEFAULT
                // The fallback is both passed into the read and applied again with the elvis, so
                // kind 22 yields ALIGNMENT_DEFAULT rather than null whenever the read returns
                // null.
                JsonFields.readExpressionWithFallback(json, key, fromString, logger, fallback, DefaultValues2.ALIGNMENT_TYPE_HELPER) ?: fallback
            }
            24 -> JsonFields.readOptionalExpression(json, key, converter, env.logger, ParseOptions.INT)
            26 -> JsonFields.readOptionalExpression(json, key, converter, env.logger, ParseOptions.INT)
            else -> JsonFields.readExpressionOrDefault(json, key, converter, FallbackValues.DEFAULT_VALUE, env.logger, ParseOptions.INT)
        }
    }

    fun readString(key: String, json: JSONObject, env: Environment): String? {
        // Kinds 5 and 8 read an optional string that ALWAYS_VALID accepts, while any other kind
        // routed here, such as 19, reads a required string through readRequired without a logger.
        return when (kind) {
            5 -> {
                val logger = env.logger
                JsonFields.readOptionalValue(json, key, JsonFields.STRING_CONVERTER, JsonFields.ALWAYS_VALID, logger)
            }
            8 -> {
                val logger = env.logger
                JsonFields.readOptionalValue(json, key, JsonFields.STRING_CONVERTER, JsonFields.ALWAYS_VALID, logger)
            }
            else -> JsonFields.readRequired(json, key, JsonFields.STRING_CONVERTER)
        }
    }

    fun readList(key: String, json: JSONObject, env: Environment): List<*>? {
        return when (kind) {
            2 -> JsonFields.readOptionalList(json, key, Action.CREATOR, env.logger, env)
            11 -> JsonFields.readOptionalList(json, key, Tooltip.CREATOR, env.logger, env)
            // Kind 18 converts each string element with TransitionTrigger.FROM_STRING and checks
            // the list with TRIGGERS_VALIDATOR, while kind 20 falls to the else and builds
            // Extension objects.
            18 -> JsonFields.readValidatedList(json, key, TransitionTrigger.FROM_STRING, DefaultValues2.TRIGGERS_VALIDATOR, env.logger)
            else -> JsonFields.readOptionalList(json, key, Extension.CREATOR, env.logger, env)
        }
    }

    fun readValue(key: String, json: JSONObject, env: Environment): SizeValue? {
        // Kinds 6, 12 and 13 require the SizeValue object through readRequiredObject, while kinds
        // 3, 9, 10, 27 and 28 read it as optional.
        return when (kind) {
            3 -> JsonFields.readOptional(json, key, SizeValue.CREATOR, env.logger, env)
            6 -> {
                val creator = SizeValue.CREATOR
                env.logger
                JsonFields.readRequiredObject(json, key, creator, env)
            }
            9 -> JsonFields.readOptional(json, key, SizeValue.CREATOR, env.logger, env)
            10 -> JsonFields.readOptional(json, key, SizeValue.CREATOR, env.logger, env)
            12 -> {
                val creator = SizeValue.CREATOR
                env.logger
                JsonFields.readRequiredObject(json, key, creator, env)
            }
            13 -> {
                val creator = SizeValue.CREATOR
                env.logger
                JsonFields.readRequiredObject(json, key, creator, env)
            }
            27 -> JsonFields.readOptional(json, key, SizeValue.CREATOR, env.logger, env)
            else -> JsonFields.readOptional(json, key, SizeValue.CREATOR, env.logger, env)
        }
    }

    fun readStroke(key: String, json: JSONObject, env: Environment): Stroke? {
        // Kind 4 and the else branch read the same optional Stroke, so kinds 4 and 7 behave
        // identically.
        return when (kind) {
            4 -> JsonFields.readOptional(json, key, Stroke.CREATOR, env.logger, env)
            else -> JsonFields.readOptional(json, key, Stroke.CREATOR, env.logger, env)
        }
    }

    companion object {
        @JvmField val KIND_0 = DynamicParser(0)
        @JvmField val KIND_1 = DynamicParser(1)
        @JvmField val KIND_2 = DynamicParser(2)
        @JvmField val KIND_3 = DynamicParser(3)
        @JvmField val KIND_4 = DynamicParser(4)
        @JvmField val KIND_5 = DynamicParser(5)
        @JvmField val KIND_6 = DynamicParser(6)
        @JvmField val KIND_7 = DynamicParser(7)
        @JvmField val KIND_8 = DynamicParser(8)
        @JvmField val KIND_9 = DynamicParser(9)
        @JvmField val KIND_10 = DynamicParser(10)
        @JvmField val KIND_11 = DynamicParser(11)
        @JvmField val KIND_12 = DynamicParser(12)
        @JvmField val KIND_13 = DynamicParser(13)
        @JvmField val KIND_14 = DynamicParser(14)
        @JvmField val KIND_15 = DynamicParser(15)
        @JvmField val KIND_16 = DynamicParser(16)
        @JvmField val KIND_17 = DynamicParser(17)
        @JvmField val KIND_18 = DynamicParser(18)
        @JvmField val KIND_20 = DynamicParser(20)
        @JvmField val KIND_21 = DynamicParser(21)
        @JvmField val KIND_22 = DynamicParser(22)
        @JvmField val KIND_23 = DynamicParser(23)
        @JvmField val KIND_24 = DynamicParser(24)
        @JvmField val KIND_25 = DynamicParser(25)
        @JvmField val KIND_26 = DynamicParser(26)
        @JvmField val KIND_27 = DynamicParser(27)
        @JvmField val KIND_28 = DynamicParser(28)
        @JvmField val KIND_29 = DynamicParser(29)
    }
}
