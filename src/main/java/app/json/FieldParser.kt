/*
 * Reads one field of a JSONObject by its key, and the instance's kind decides which parser runs
 * and which default, if any, replaces a null result. invoke is the only entry point. It switches
 * on kind, then either calls JsonFields directly or hands off to a private helper. Each helper
 * switches on the same kind again to choose its parser and default. An instance holds no state but
 * kind, and the companion object keeps one prebuilt instance per listed kind for callers to share.
 */
package app.json

import environment.Environment
import expressions.Expression
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import parsing.JsonFields
import parsing.ParseOptions
import converters.Converters

/**
 * Reads a single field from a JSON object; [kind] selects which field and how it is parsed.
 */
class FieldParser(
    val kind: Int
) : Lambda<Any?>(3), Function3<String, JSONObject, Environment, Any?> {

    /**
     * Each entry binds a fixed kind. Because an instance carries nothing else, one entry can serve
     * every call for that kind.
     */
    companion object {
        @JvmField val VARIANT_0: FieldParser = FieldParser(0)
        @JvmField val VARIANT_1: FieldParser = FieldParser(1)
        @JvmField val VARIANT_2: FieldParser = FieldParser(2)
        @JvmField val VARIANT_3: FieldParser = FieldParser(3)
        @JvmField val VARIANT_4: FieldParser = FieldParser(4)
        @JvmField val VARIANT_5: FieldParser = FieldParser(5)
        @JvmField val VARIANT_6: FieldParser = FieldParser(6)
        @JvmField val VARIANT_7: FieldParser = FieldParser(7)
        @JvmField val VARIANT_8: FieldParser = FieldParser(8)
        @JvmField val VARIANT_9: FieldParser = FieldParser(9)
        @JvmField val VARIANT_10: FieldParser = FieldParser(10)
        @JvmField val VARIANT_12: FieldParser = FieldParser(12)
        @JvmField val VARIANT_13: FieldParser = FieldParser(13)
        @JvmField val VARIANT_14: FieldParser = FieldParser(14)
        @JvmField val VARIANT_15: FieldParser = FieldParser(15)
        @JvmField val VARIANT_16: FieldParser = FieldParser(16)
        @JvmField val VARIANT_17: FieldParser = FieldParser(17)
        @JvmField val VARIANT_18: FieldParser = FieldParser(18)
        @JvmField val VARIANT_19: FieldParser = FieldParser(19)
        @JvmField val VARIANT_20: FieldParser = FieldParser(20)
        @JvmField val VARIANT_21: FieldParser = FieldParser(21)
        @JvmField val VARIANT_22: FieldParser = FieldParser(22)
        @JvmField val VARIANT_23: FieldParser = FieldParser(23)
        @JvmField val VARIANT_24: FieldParser = FieldParser(24)
        @JvmField val VARIANT_25: FieldParser = FieldParser(25)
        @JvmField val VARIANT_26: FieldParser = FieldParser(26)
        @JvmField val VARIANT_27: FieldParser = FieldParser(27)
        @JvmField val VARIANT_28: FieldParser = FieldParser(28)
        @JvmField val VARIANT_29: FieldParser = FieldParser(29)
    }

    /**
     * Called with the key, the object to read and the environment. Most branches pass
     * env.getLogger() and env on to JsonFields. The result type depends on kind: a parsed object,
     * a list, an expression or a default value.
     */
    override fun invoke(
        key: String,
        json: org.json.JSONObject,
        env: Environment
    ): Any? {
        // For example, kind 7 reads the key with the Border parser creator. Kind 29, or any number
        // not listed such as 30 or -1, falls to the last branch and reads Insets.
        return when (kind) {
            0 -> parseExpression(key, json, env)
            1 -> parseExpression(key, json, env)
            2 -> JsonFields.readOptional(json, key, Image.ImageParser.getCreator(), env.getLogger(), env)
            3 -> parseExpression(key, json, env)
            4 -> JsonFields.readOptional(json, key, Background.BackgroundParser.getCreator(), env.getLogger(), env)
            5 -> parseList(key, json, env)
            6 -> JsonFields.readOptional(json, key, Magic.MagicParser.getCreator(), env.getLogger(), env)
            7 -> JsonFields.readOptional(json, key, Border.Parser.getCreator(), env.getLogger(), env)
            8 -> parseValue(key, json, env)
            9 -> parseValue(key, json, env)
            10 -> parseList(key, json, env)
            // Kind 11 is the only branch that calls readRequired, and it passes neither logger nor
            // environment, only the ALWAYS_VALID check.
            11 -> JsonFields.readRequired(json, key, JsonFields.ALWAYS_VALID)
            12 -> parseExpression(key, json, env)
            13 -> parseList(key, json, env)
            14 -> JsonFields.readOptional(json, key, Action.ActionParser.getCreator(), env.getLogger(), env)
            15 -> parseExpression(key, json, env)
            // When readOptional yields null for kind 16, the expression evaluates to
            // TemplateDefaults.DEFAULT_DIVIDER instead.
            16 -> JsonFields.readOptional(json, key, Border3.DividerParser.getCreator(), env.getLogger(), env)
                ?: TemplateDefaults.DEFAULT_DIVIDER
            17 -> parseList(key, json, env)
            18 -> parseList(key, json, env)
            19 -> parseList(key, json, env)
            20 -> parseExpression(key, json, env)
            21 -> parseWithDefault(key, json, env)
            22 -> parseExpression(key, json, env)
            23 -> parseExpression(key, json, env)
            24 -> parseExpression(key, json, env)
            25 -> parseExpression(key, json, env)
            26 -> parseExpression(key, json, env)
            27 -> parseWithDefault(key, json, env)
            28 -> parseList(key, json, env)
            else -> JsonFields.readOptional(json, key, Insets.InsetsParser.getCreator(), env.getLogger(), env)
        }
    }

    /**
     * Reached from kinds 8 and 9. Both branches make the identical Border2 call, so the two kinds
     * give the same result, which may be null.
     */
    private fun parseValue(key: String, json: org.json.JSONObject, env: Environment): Border2? {
        return when (kind) {
            8 -> JsonFields.readOptional(json, key, Border2.BorderParser.getCreator(), env.getLogger(), env)
            else -> JsonFields.readOptional(json, key, Border2.BorderParser.getCreator(), env.getLogger(), env)
        }
    }

    /**
     * Reached from kinds 21 and 27. The Elvis defaults are what let a possibly null read satisfy
     * the non-null Selector return type.
     */
    private fun parseWithDefault(key: String, json: org.json.JSONObject, env: Environment): Selector {
        return when (kind) {
            // For example, kind 21 with a read that yields null returns DEFAULT_SELECTOR. Kind 27
            // goes to the else branch and gets FALLBACK_SELECTOR in the same case.
            21 -> JsonFields.readOptional(json, key, Selector.SelectorParser.getCreator(), env.getLogger(), env)
                ?: BlockDefaults.DEFAULT_SELECTOR
            else -> JsonFields.readOptional(json, key, Selector.SelectorParser.getCreator(), env.getLogger(), env)
                ?: BlockDefaults.FALLBACK_SELECTOR
        }
    }

    /**
     * Reached from kinds 5, 10, 13, 17, 18, 19 and 28, and may return null. Kind 28 lands in the
     * else branch, which reads DelayedAnimation exactly as kind 17 does.
     */
    private fun parseList(key: String, json: org.json.JSONObject, env: Environment): List<*>? {
        return when (kind) {
            5 -> JsonFields.readOptionalList(json, key, Shadow.ShadowParser.getCreator(), env.getLogger(), env)
            // Kind 10 is the only list read that also applies a validator, LIST_ITEMS_VALIDATOR,
            // and it passes no environment.
            10 -> JsonFields.readOptionalValidatedList(json, key, ListItem.ListItemParser.getCreator(), TemplateDefaults.LIST_ITEMS_VALIDATOR, env.getLogger())
            13 -> JsonFields.readOptionalList(json, key, Action.ActionParser.getCreator(), env.getLogger(), env)
            17 -> JsonFields.readOptionalList(json, key, DelayedAnimation.AnimationParser.getCreator(), env.getLogger(), env)
            18 -> JsonFields.readOptionalList(json, key, Element.ElementParser.getCreator(), env.getLogger(), env)
            19 -> JsonFields.readOptionalList(json, key, Entry.EntryParser.getCreator(), env.getLogger(), env)
            else -> JsonFields.readOptionalList(json, key, DelayedAnimation.AnimationParser.getCreator(), env.getLogger(), env)
        }
    }

    /**
     * Reached from kinds 0, 1, 3, 12, 15, 20 and 22 to 26, and returns an Expression or null.
     */
    private fun parseExpression(key: String, json: org.json.JSONObject, env: Environment): Expression<*>? {
        return when (kind) {
            // Each fallback branch hands its default and type descriptor to JsonFields and also
            // applies the same default after Elvis. So for kind 0 a null read still returns
            // TemplateDefaults.DEFAULT_RADIUS.
            0 -> JsonFields.readOptionalExpressionWithFallback(json, key, Radius.GradientParser.getFromString(), env.getLogger(), TemplateDefaults.DEFAULT_RADIUS, TemplateDefaults.RADIUS_TYPE) ?: TemplateDefaults.DEFAULT_RADIUS
            1 -> JsonFields.readOptionalExpressionWithFallback(json, key, Converters.ANY_TO_BOOLEAN, env.getLogger(), TemplateDefaults.DEFAULT_FLAG, ParseOptions.BOOLEAN) ?: TemplateDefaults.DEFAULT_FLAG
            // Kinds 3 and 20 read a raw string expression with no converter and no default, so
            // their result can be null.
            3 -> JsonFields.readRawExpression(json, key, env.getLogger(), ParseOptions.STRING)
            12 -> JsonFields.readOptionalExpressionWithFallback(json, key, Alignment.AlignmentParser.getFromString(), env.getLogger(), TemplateDefaults.DEFAULT_ALIGNMENT, TemplateDefaults.ALIGNMENT_TYPE) ?: TemplateDefaults.DEFAULT_ALIGNMENT
            15 -> JsonFields.readOptionalExpressionWithFallback(json, key, ColorKind.ColorParser.getFromString(), env.getLogger(), TemplateDefaults.DEFAULT_COLOR_KIND, TemplateDefaults.COLOR_KIND_TYPE) ?: TemplateDefaults.DEFAULT_COLOR_KIND
            20 -> JsonFields.readRawExpression(json, key, env.getLogger(), ParseOptions.STRING)
            22 -> JsonFields.readOptionalExpressionWithFallback(json, key, Converters.NUMBER_TO_DOUBLE, env.getLogger(), BlockDefaults.DEFAULT_NUMBER, ParseOptions.DOUBLE) ?: BlockDefaults.DEFAULT_NUMBER
            // Kind 23 converts numbers to Int and checks them with INT_VALIDATOR, with no default
            // to fall back on.
            23 -> JsonFields.readValidatedExpression(json, key, Converters.NUMBER_TO_INT, BlockDefaults.INT_VALIDATOR, env.getLogger(), ParseOptions.INT)
            // Kind 24 reads a boolean with no fallback. It can return null, whereas kind 1 falls
            // back to DEFAULT_FLAG.
            24 -> JsonFields.readOptionalExpression(json, key, Converters.ANY_TO_BOOLEAN, env.getLogger(), ParseOptions.BOOLEAN)
            // Kind 25 falls back to DEFAULT_SCALE. The else branch after it serves kind 26,
            // reading a URI through readExpression with no default.
            25 -> JsonFields.readOptionalExpressionWithFallback(json, key, Scale.ScaleParser.getFromString(), env.getLogger(), BlockDefaults.DEFAULT_SCALE, BlockDefaults.SCALE_TYPE) ?: BlockDefaults.DEFAULT_SCALE
            else -> JsonFields.readExpression(json, key, Converters.STRING_TO_URI, env.getLogger(), ParseOptions.URI)
        }
    }
}
