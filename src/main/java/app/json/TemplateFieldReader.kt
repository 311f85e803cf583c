/*
 * Turns one named field of a JSONObject into a typed value, and each instance is fixed by its
 * integer variant to a single kind of field. Callers use it as a three-argument function. invoke
 * casts the key, JSON object and Environment, then dispatches on variant either to
 * parseExpression, parseList or parseObject, or to an inline JsonFields read for shadow, blur,
 * visibility, border, raw string and stroke fields. The three parse methods switch on the same
 * variant again, so the branch chosen in invoke and the branch inside the method must agree.
 * Instances hold no state besides variant, and the companion exposes one shared reader for each
 * variant from 0 to 29.
 */
package app.json

import org.json.JSONObject
import kotlin.jvm.internal.Lambda
import environment.Environment
import expressions.Expression
import parsing.JsonFields
import converters.Converters
import parsing.ParseOptions

/** Reads one JSON field of a template; [variant] selects which field this instance reads. */
class TemplateFieldReader(@JvmField val variant: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reads an optional DivPageData object under key through its companion creator, passing the
     * environment's logger. invoke routes variants 3 and 17 here. Any variant other than 3 takes
     * the else branch, which makes the same read, so 17 resolves exactly as 3 does.
     */
    fun parseObject(key: String, json: JSONObject, env: Environment): DivPageData? = when (variant) {
        3 -> JsonFields.readOptional(json, key, DivPageData.Companion.creator, env.logger, env) as DivPageData?
        else -> JsonFields.readOptional(json, key, DivPageData.Companion.creator, env.logger, env) as DivPageData?
    }

    /**
     * Picks the element creator by variant. 2 and 16 read ListItemTemplate items, 5 and 6 read
     * DelayedAnimation, 23 reads TextTemplate transitions and 24 reads AnimationTemplate. Every
     * other variant, including 28 from invoke, falls to ListElement. The method is public and keys
     * only on variant, so calling it on a reader meant for another field reads ListElement items.
     */
    fun parseList(key: String, json: JSONObject, env: Environment): List<*>? = when (variant) {
        2 -> JsonFields.readOptionalList(json, key, ListItemTemplate.Companion.creator, env.logger, env)
        5 -> JsonFields.readOptionalList(json, key, DelayedAnimation.Companion.creator, env.logger, env)
        6 -> JsonFields.readOptionalList(json, key, DelayedAnimation.Companion.creator, env.logger, env)
        16 -> JsonFields.readOptionalList(json, key, ListItemTemplate.Companion.creator, env.logger, env)
        23 -> JsonFields.readOptionalList(json, key, TextTemplate.TransitionParser.creator, env.logger, env)
        24 -> JsonFields.readOptionalList(json, key, AnimationTemplate.Companion.creator, env.logger, env)
        else -> JsonFields.readOptionalList(json, key, ListElement.Companion.creator, env.logger, env)
    }

    /**
     * Builds an Expression for key, choosing the converter, validator, default and parse options
     * by variant. invoke routes 0, 1, 7 to 11, 13 to 15 and 18 to 22 here. For example, variant 22
     * has no case of its own and takes the else branch, a validated int read whose null result
     * becomes DEFAULT_INT_VALUE.
     */
    fun parseExpression(key: String, json: JSONObject, env: Environment): Expression<*>? {
        // Fetched once and shared by the int branches 1, 18, 19, 21 and else.
        val numberToInt = Converters.NUMBER_TO_INT
        return when (variant) {
            0 -> {
                // The defaulted read can still return null, so the elvis below falls back to
                // SIZE_UNIT_DEFAULT in that case.
                val expression = JsonFields.readExpressionOrDefault(json, key, SizeUnit.Companion.converter, env.logger, DefaultsHolder.SIZE_UNIT_DEFAULT, DefaultsHolder.SIZE_UNIT_TYPE_HELPER)
                expression ?: DefaultsHolder.SIZE_UNIT_DEFAULT
            }
            // Variant 1 reads a required int expression checked by VALUE_VALIDATOR. No fallback is
            // applied here, so whatever the read returns or throws reaches the caller unchanged.
            1 -> JsonFields.readExpression(json, key, numberToInt, DefaultsHolder.VALUE_VALIDATOR, env.logger, ParseOptions.INT)
            // Variants 7 through 11 share one plain string-expression read with no converter or
            // validator. They differ only in the instance and the key the caller supplies.
            7 -> JsonFields.readOptionalExpression(json, key, env.logger, ParseOptions.STRING)
            8 -> JsonFields.readOptionalExpression(json, key, env.logger, ParseOptions.STRING)
            9 -> JsonFields.readOptionalExpression(json, key, env.logger, ParseOptions.STRING)
            10 -> JsonFields.readOptionalExpression(json, key, env.logger, ParseOptions.STRING)
            11 -> JsonFields.readOptionalExpression(json, key, env.logger, ParseOptions.STRING)
            // Variants 13 and 14 convert the raw value with the Color or Radius converter. They
            // have no default, so a missing field stays null.
            13 -> JsonFields.readOptionalConvertedExpression(json, key, Color.Companion.converter, env.logger, DefaultValues.COLOR_TYPE_HELPER)
            14 -> JsonFields.readOptionalConvertedExpression(json, key, Radius.Companion.converter, env.logger, DefaultValues.RADIUS_TYPE_HELPER)
            15 -> {
                // Variant 15 reads a double checked by DOUBLE_VALUE_VALIDATOR, and a null result
                // is replaced by DEFAULT_DOUBLE_VALUE. Variants 0, 20 and the else branch follow
                // the same pattern.
                val expression = JsonFields.readValidatedExpressionOrDefault(json, key, Converters.NUMBER_TO_DOUBLE, DefaultValues.DOUBLE_VALUE_VALIDATOR, env.logger, DefaultValues.DEFAULT_DOUBLE_VALUE, ParseOptions.DOUBLE)
                expression ?: DefaultValues.DEFAULT_DOUBLE_VALUE
            }
            // Variants 18, 19 and 21 each apply their own validator to an optional int expression.
            // They return null when nothing is read.
            18 -> JsonFields.readOptionalValidatedExpression(json, key, numberToInt, DefaultValues.OPTIONAL_INT_VALIDATOR_1, env.logger, ParseOptions.INT)
            19 -> JsonFields.readOptionalValidatedExpression(json, key, numberToInt, DefaultValues.OPTIONAL_INT_VALIDATOR_2, env.logger, ParseOptions.INT)
            20 -> {
                // Variant 20 converts through Alignment's converter and falls back to
                // DEFAULT_ALIGNMENT when the read gives null.
                val expression = JsonFields.readExpressionOrDefault(json, key, Alignment.Companion.converter, env.logger, DefaultValues.DEFAULT_ALIGNMENT, DefaultValues.ALIGNMENT_TYPE_HELPER)
                expression ?: DefaultValues.DEFAULT_ALIGNMENT
            }
            21 -> JsonFields.readOptionalValidatedExpression(json, key, numberToInt, DefaultValues.OPTIONAL_INT_VALIDATOR_3, env.logger, ParseOptions.INT)
            else -> {
                val expression = JsonFields.readValidatedExpressionOrDefault(json, key, numberToInt, DefaultValues.INT_VALUE_VALIDATOR, env.logger, DefaultValues.DEFAULT_INT_VALUE, ParseOptions.INT)
                expression ?: DefaultValues.DEFAULT_INT_VALUE
            }
        }
    }

    /**
     * Entry point reached through Function3. Each argument is cast before use, so a null or
     * wrongly typed key, json or env throws at the cast before JsonFields is called. Any variant
     * above 28 or below 0 falls to the else branch and reads a Stroke.
     */
    override fun invoke(key: Any?, json: Any?, env: Any?): Any? = when (variant) {
        0 -> parseExpression(key as String, json as JSONObject, env as Environment)
        1 -> parseExpression(key as String, json as JSONObject, env as Environment)
        2 -> parseList(key as String, json as JSONObject, env as Environment)
        3 -> parseObject(key as String, json as JSONObject, env as Environment)
        // The Shadow (4), Blur (12) and Visibility (25) reads return nullable objects with no
        // default.
        4 -> {
            val environment = env as Environment
            JsonFields.readOptional(json as JSONObject, key as String, Shadow.Companion.creator, environment.logger, environment) as Shadow?
        }
        5 -> parseList(key as String, json as JSONObject, env as Environment)
        6 -> parseList(key as String, json as JSONObject, env as Environment)
        7 -> parseExpression(key as String, json as JSONObject, env as Environment)
        8 -> parseExpression(key as String, json as JSONObject, env as Environment)
        9 -> parseExpression(key as String, json as JSONObject, env as Environment)
        10 -> parseExpression(key as String, json as JSONObject, env as Environment)
        11 -> parseExpression(key as String, json as JSONObject, env as Environment)
        12 -> {
            val environment = env as Environment
            JsonFields.readOptional(json as JSONObject, key as String, Blur.Companion.creator, environment.logger, environment) as Blur?
        }
        13 -> parseExpression(key as String, json as JSONObject, env as Environment)
        14 -> parseExpression(key as String, json as JSONObject, env as Environment)
        15 -> parseExpression(key as String, json as JSONObject, env as Environment)
        16 -> parseList(key as String, json as JSONObject, env as Environment)
        17 -> parseObject(key as String, json as JSONObject, env as Environment)
        18 -> parseExpression(key as String, json as JSONObject, env as Environment)
        19 -> parseExpression(key as String, json as JSONObject, env as Environment)
        20 -> parseExpression(key as String, json as JSONObject, env as Environment)
        21 -> parseExpression(key as String, json as JSONObject, env as Environment)
        22 -> parseExpression(key as String, json as JSONObject, env as Environment)
        23 -> parseList(key as String, json as JSONObject, env as Environment)
        24 -> parseList(key as String, json as JSONObject, env as Environment)
        25 -> {
            val environment = env as Environment
            JsonFields.readOptional(json as JSONObject, key as String, Visibility.Companion.creator, environment.logger, environment) as Visibility?
        }
        // Variant 26 is the only inline object read with a fallback: when the Border3 read yields
        // null, DEFAULT_BORDER is returned.
        26 -> {
            val environment = env as Environment
            val expression = JsonFields.readOptional(json as JSONObject, key as String, Border3.DividerParser.creator, environment.logger, environment) as Border3?
            expression ?: DefaultValues.DEFAULT_BORDER
        }
        // Variant 27 passes the value through IDENTITY_CONVERTER with ALWAYS_VALID and casts it to
        // String?. If the read returns anything other than a String or null, that cast throws.
        27 -> {
            val environment = env as Environment
            JsonFields.readOptionalValue(json as JSONObject, key as String, JsonFields.IDENTITY_CONVERTER, JsonFields.ALWAYS_VALID, environment.logger) as String?
        }
        // parseList has no case for 28, so its else branch reads ListElement items.
        28 -> parseList(key as String, json as JSONObject, env as Environment)
        else -> {
            val environment = env as Environment
            JsonFields.readOptional(json as JSONObject, key as String, Stroke.Companion.creator, environment.logger, environment) as Stroke?
        }
    }

    /**
     * One preallocated reader per variant lets callers share instances. The number in each
     * initializer is the branch that reader selects in invoke.
     */
    companion object {
        @JvmField val SIZE_UNIT_READER = TemplateFieldReader(0)
        @JvmField val VALIDATED_INT_READER = TemplateFieldReader(1)
        @JvmField val LIST_ITEM_TEMPLATES_READER = TemplateFieldReader(2)
        @JvmField val PAGE_DATA_READER = TemplateFieldReader(3)
        @JvmField val SHADOW_READER = TemplateFieldReader(4)
        @JvmField val AD_SESSIONS_READER = TemplateFieldReader(5)
        @JvmField val AD_SESSIONS_READER_2 = TemplateFieldReader(6)
        @JvmField val STRING_READER_1 = TemplateFieldReader(7)
        @JvmField val STRING_READER_2 = TemplateFieldReader(8)
        @JvmField val STRING_READER_3 = TemplateFieldReader(9)
        @JvmField val STRING_READER_4 = TemplateFieldReader(10)
        @JvmField val STRING_READER_5 = TemplateFieldReader(11)
        @JvmField val BLUR_READER = TemplateFieldReader(12)
        @JvmField val COLOR_READER = TemplateFieldReader(13)
        @JvmField val RADIUS_READER = TemplateFieldReader(14)
        @JvmField val DOUBLE_READER = TemplateFieldReader(15)
        @JvmField val LIST_ITEM_TEMPLATES_READER_2 = TemplateFieldReader(16)
        @JvmField val PAGE_DATA_READER_2 = TemplateFieldReader(17)
        @JvmField val OPTIONAL_INT_READER_1 = TemplateFieldReader(18)
        @JvmField val OPTIONAL_INT_READER_2 = TemplateFieldReader(19)
        @JvmField val ALIGNMENT_READER = TemplateFieldReader(20)
        @JvmField val OPTIONAL_INT_READER_3 = TemplateFieldReader(21)
        @JvmField val INT_READER = TemplateFieldReader(22)
        @JvmField val TEXT_TEMPLATES_READER = TemplateFieldReader(23)
        @JvmField val ANIMATION_TEMPLATES_READER = TemplateFieldReader(24)
        @JvmField val VISIBILITY_READER = TemplateFieldReader(25)
        @JvmField val BORDER_READER = TemplateFieldReader(26)
        @JvmField val RAW_STRING_READER = TemplateFieldReader(27)
        @JvmField val LIST_ELEMENTS_READER = TemplateFieldReader(28)
        /**
         * Variant 29 has no named case in invoke and is served by its else branch, which reads a
         * Stroke.
         */
        @JvmField val STROKE_READER = TemplateFieldReader(29)
    }

}
