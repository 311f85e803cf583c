/*
 * Turns a numeric kind into one concrete read of a single field from a JSON template. invoke
 * switches on kind and either calls JsonFields directly or hands off to one of four helpers, and
 * each helper switches on the same kind again to pick the converter, validator, options and
 * default. An instance holds no state but kind, so the companion's shared instances can be reused
 * for every read. Each read gets the same key, JSONObject and Environment, and the Environment
 * also supplies the logger for reads that take one. Several expression kinds replace a null read
 * with a stored default.
 */
package app.json

import parsing.JsonFields
import parsing.ParseOptions
import org.json.JSONObject
import environment.Environment
import expressions.Expression
import converters.Converters

/**
 * Reads one field of a JSON template. [kind] selects which field is read and
 * with which converter, validator and default.
 */
class TemplateParser(@JvmField val kind: Int) : Function3<String, JSONObject, Environment, Any?> {

    /**
     * Ready instances, each named after the kind it holds, so callers can pass a Function3 without
     * building a new parser for every read.
     */
    companion object {
        @JvmField val parser0: TemplateParser = TemplateParser(0)
        @JvmField val parser1: TemplateParser = TemplateParser(1)
        @JvmField val parser2: TemplateParser = TemplateParser(2)
        @JvmField val parser3: TemplateParser = TemplateParser(3)
        @JvmField val parser4: TemplateParser = TemplateParser(4)
        @JvmField val parser5: TemplateParser = TemplateParser(5)
        @JvmField val parser7: TemplateParser = TemplateParser(7)
        @JvmField val parser8: TemplateParser = TemplateParser(8)
        @JvmField val parser9: TemplateParser = TemplateParser(9)
        @JvmField val parser10: TemplateParser = TemplateParser(10)
        @JvmField val parser11: TemplateParser = TemplateParser(11)
        @JvmField val parser13: TemplateParser = TemplateParser(13)
        @JvmField val parser14: TemplateParser = TemplateParser(14)
        @JvmField val parser15: TemplateParser = TemplateParser(15)
        @JvmField val parser16: TemplateParser = TemplateParser(16)
        @JvmField val parser17: TemplateParser = TemplateParser(17)
        @JvmField val parser18: TemplateParser = TemplateParser(18)
        @JvmField val parser19: TemplateParser = TemplateParser(19)
        @JvmField val parser20: TemplateParser = TemplateParser(20)
        @JvmField val parser21: TemplateParser = TemplateParser(21)
        @JvmField val parser22: TemplateParser = TemplateParser(22)
        @JvmField val parser23: TemplateParser = TemplateParser(23)
        @JvmField val parser24: TemplateParser = TemplateParser(24)
        @JvmField val parser25: TemplateParser = TemplateParser(25)
        @JvmField val parser26: TemplateParser = TemplateParser(26)
        @JvmField val parser27: TemplateParser = TemplateParser(27)
        @JvmField val parser28: TemplateParser = TemplateParser(28)
        @JvmField val parser29: TemplateParser = TemplateParser(29)
    }

    /**
     * Parameters come in Function3 order: key, json, env. The JsonFields calls take json before
     * key. Kinds match exactly, so kind 29 and any value outside 0 to 28, negatives included, fall
     * to the else branch and are read as a list.
     */
    override fun invoke(key: String, json: JSONObject, env: Environment): Any? {
        when (kind) {
            0 -> return parseExpression(key, json, env)
            1 -> return parseExpression(key, json, env)
            // Kinds 2 and 4 call read rather than readOptional and pass no logger, unlike the
            // other object kinds here.
            2 -> return JsonFields.read(json, key, ConvertedValue.Companion.factory.creator(), env)
            3 -> return parseExpression(key, json, env)
            4 -> return JsonFields.read(json, key, ConvertedItem.Companion.factory.creator(), env)
            5 -> return JsonFields.readOptional(json, key, TypeValue.Companion.factory.creator(), env.logger(), env)
            6 -> return parseString(key, json, env)
            7 -> return JsonFields.readOptional(json, key, Stroke.Companion.factory.creator(), env.logger(), env)
            8 -> return parseExpression(key, json, env)
            9 -> return parseExpression(key, json, env)
            10 -> return parseExpression(key, json, env)
            11 -> return parseExpression(key, json, env)
            12 -> return parseString(key, json, env)
            13 -> return JsonFields.readOptional(json, key, Blur.Companion.factory.creator(), env.logger(), env)
            14 -> return parseExpression(key, json, env)
            15 -> return parseExpression(key, json, env)
            16 -> return parseExpression(key, json, env)
            17 -> return parseList(key, json, env)
            18 -> return JsonFields.readOptional(json, key, Transform.Companion.factory.creator(), env.logger(), env)
            19 -> return parseExpression(key, json, env)
            20 -> return parseList(key, json, env)
            21 -> return parseList(key, json, env)
            22 -> return JsonFields.readOptional(json, key, Size.Companion.factory.creator(), env.logger(), env)
            23 -> {
                // Kind 23 is the only object kind with a fallback. When readOptional yields null,
                // DefaultValues2.defaultBorder is returned instead.
                val border = JsonFields.readOptional(json, key, Border3.Companion.factory.creator(), env.logger(), env)
                return if (border != null) border else DefaultValues2.defaultBorder
            }
            24 -> return parseString(key, json, env)
            // Kinds 25 and 28 both route to parseValue.
            25 -> return parseValue(key, json, env)
            26 -> return parseExpression(key, json, env)
            27 -> return parseExpression(key, json, env)
            28 -> return parseValue(key, json, env)
            else -> return parseList(key, json, env)
        }
    }

    /**
     * invoke sends kinds 17, 20, 21 and 29 here. For example, kind 20 reads with the TextTemplate
     * creator. Any other kind passed in directly reaches the else branch and reads
     * DefaultListItems.
     */
    fun parseList(key: String, json: JSONObject, env: Environment): List<Any>? {
        when (kind) {
            17 -> return JsonFields.readOptionalList(json, key, ListItemTemplate.Companion.factory.creator(), env.logger(), env)
            20 -> return JsonFields.readOptionalList(json, key, TextTemplate.Companion.factory.creator(), env.logger(), env)
            21 -> return JsonFields.readOptionalList(json, key, AnimationTemplate.Companion.factory.creator(), env.logger(), env)
            else -> return JsonFields.readOptionalList(json, key, DefaultListItems.Companion.factory.creator(), env.logger(), env)
        }
    }

    fun parseExpression(key: String, json: JSONObject, env: Environment): Expression<*>? {
        // Only kinds 1 and 3 use the direct mode, and they pair it with ParseOptions.BOOLEAN. The
        // other plain-mode kinds use standard mode with ParseOptions.INT. Keep each mode
        // paired with its matching options.
        val mode2 = Converters.ANY_TO_BOOLEAN
        val mode = Converters.NUMBER_TO_INT
        when (kind) {
            0 -> {
                // The default is passed into the read and checked again after it. A null result
                // still yields DefaultValues1.defaultValue. The same pattern holds for kinds 1, 8,
                // 9, 10, 11, 16, 26 and the else branch.
                val result = JsonFields.readValidatedExpressionOrDefault(
                    json,
                    key,
                    mode,
                    DefaultValues1.validator,
                    env.logger(),
                    DefaultValues1.defaultValue,
                    ParseOptions.INT
                )
                return if (result != null) result else DefaultValues1.defaultValue
            }
            1 -> {
                val result = JsonFields.readExpressionOrDefault(
                    json,
                    key,
                    mode2,
                    env.logger(),
                    DefaultValues1.directDefault,
                    ParseOptions.BOOLEAN
                )
                return if (result != null) result else DefaultValues1.directDefault
            }
            // Kind 3 uses the same converter and options as kind 1 but has no default, so its
            // result is returned unchanged, null included.
            3 -> return JsonFields.readExpression(json, key, mode2, env.logger(), ParseOptions.BOOLEAN)
            8 -> {
                // Kinds 8 and 11 use the same converter and options as kind 0, but each has its
                // own validator and default from DefaultValues3.
                val result = JsonFields.readValidatedExpressionOrDefault(
                    json,
                    key,
                    mode,
                    DefaultValues3.validator,
                    env.logger(),
                    DefaultValues3.defaultValue,
                    ParseOptions.INT
                )
                return if (result != null) result else DefaultValues3.defaultValue
            }
            9 -> {
                // Kinds 9 and 10 take both converter and options from elsewhere: ArrayValidators
                // with arrayOptions, and EvaluationModes with modeOptions.
                val result = JsonFields.readExpressionOrDefault(
                    json,
                    key,
                    ArrayValidators.Companion.factory.converter(),
                    env.logger(),
                    DefaultValues3.arrayDefault,
                    DefaultValues3.arrayOptions
                )
                return if (result != null) result else DefaultValues3.arrayDefault
            }
            10 -> {
                val result = JsonFields.readExpressionOrDefault(
                    json,
                    key,
                    EvaluationModes.Companion.factory.converter(),
                    env.logger(),
                    DefaultValues3.modeDefault,
                    DefaultValues3.modeOptions
                )
                return if (result != null) result else DefaultValues3.modeDefault
            }
            11 -> {
                val result = JsonFields.readValidatedExpressionOrDefault(
                    json,
                    key,
                    mode,
                    DefaultValues3.extraValidator,
                    env.logger(),
                    DefaultValues3.extraDefault,
                    ParseOptions.INT
                )
                return if (result != null) result else DefaultValues3.extraDefault
            }
            // Kinds 14 and 15 have no default, so a null read passes straight back to invoke. The
            // options come from DefaultValues2 and are paired with each converter.
            14 -> return JsonFields.readOptionalExpression(json, key, Color.Companion.factory.converter(), env.logger(), DefaultValues2.colorOptions)
            15 -> return JsonFields.readOptionalExpression(json, key, Radius.Companion.factory.converter(), env.logger(), DefaultValues2.radiusOptions)
            // Kind 16 is the only expression kind that uses lenient mode, and it pairs it with
            // ParseOptions.DOUBLE.
            16 -> {
                val result = JsonFields.readValidatedExpressionOrDefault(
                    json,
                    key,
                    Converters.NUMBER_TO_DOUBLE,
                    DefaultValues2.lenientValidator,
                    env.logger(),
                    DefaultValues2.lenientDefault,
                    ParseOptions.DOUBLE
                )
                return if (result != null) result else DefaultValues2.lenientDefault
            }
            // Kind 19 validates with optionalValidator but has no default, so a null read stays
            // null.
            19 -> return JsonFields.readValidatedExpression(json, key, mode, DefaultValues2.optionalValidator, env.logger(), ParseOptions.INT)
            // Kind 26 and the else branch differ only in their default: defaultValue here,
            // fallbackValue below.
            26 -> {
                val result = JsonFields.readExpressionOrDefault(
                    json,
                    key,
                    mode,
                    env.logger(),
                    DefaultValues2.defaultValue,
                    ParseOptions.INT
                )
                return if (result != null) result else DefaultValues2.defaultValue
            }
            else -> {
                // From invoke, only kind 27 reaches this branch. Any other unlisted kind passed in
                // directly also gets fallbackValue.
                val result = JsonFields.readExpressionOrDefault(
                    json,
                    key,
                    mode,
                    env.logger(),
                    DefaultValues2.fallbackValue,
                    ParseOptions.INT
                )
                return if (result != null) result else DefaultValues2.fallbackValue
            }
        }
    }

    /**
     * Kinds 6 and 12 call readValue with only the transform. Kind 24, and any other kind, takes
     * the else branch, which adds JsonFields.validator and the Environment's logger.
     */
    fun parseString(key: String, json: JSONObject, env: Environment): String? {
        when (kind) {
            6 -> return JsonFields.readValue(json, key, JsonFields.transform)
            12 -> return JsonFields.readValue(json, key, JsonFields.transform)
            else -> return JsonFields.readOptionalValue(json, key, JsonFields.transform, JsonFields.validator, env.logger())
        }
    }

    /**
     * invoke sends kinds 25 and 28 here. Both branches make the same readOptional call with the
     * Sizing creator, so the result does not depend on kind.
     */
    fun parseValue(key: String, json: JSONObject, env: Environment): Sizing? {
        when (kind) {
            25 -> return JsonFields.readOptional(json, key, Sizing.Companion.factory.creator(), env.logger(), env)
            else -> return JsonFields.readOptional(json, key, Sizing.Companion.factory.creator(), env.logger(), env)
        }
    }
}
