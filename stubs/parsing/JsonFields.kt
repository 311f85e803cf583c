package parsing

import environment.Environment
import environment.ParsingErrorLogger
import environment.ParsingException
import expressions.Expression
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for DivKit's JsonParser (com.yandex.div.internal.parser.JsonParser): reads one field of
 * a JSON object, converts it, checks its type and validates it. An optional read gives null for a
 * missing field and reports a bad one to the logger; a required read throws ParsingException. An
 * "@{...}" value becomes an expression checked the same way when evaluated. The code calls each
 * kind of read by several names; each name below hands on to the one reader of its kind.
 */
object JsonFields {
    /** ALWAYS_VALID / validator: accepts every value. */
    @JvmField val ALWAYS_VALID: ValueValidator<Any?> = ValueValidator { true }
    @JvmField val validator: ValueValidator<Any?> = ALWAYS_VALID

    /** AS_IS / IDENTITY_CONVERTER: keeps the raw value. */
    @JvmField val AS_IS: (Any) -> Any = { it }
    @JvmField val IDENTITY_CONVERTER: (Any) -> Any = AS_IS

    /** The raw value kept as it is, where it must be a string. */
    @JvmField val STRING_CONVERTER: (String) -> String = { it }
    @JvmField val STRING_READER: (String) -> String = STRING_CONVERTER
    @JvmField val transform: (String) -> String = STRING_CONVERTER

    // ---- one object

    fun <T> readOptional(json: JSONObject, key: String, creator: (Environment, JSONObject) -> T, logger: ParsingErrorLogger, env: Environment): T? {
        val raw = opt(json, key) ?: return null
        return try {
            create(key, raw, creator, env)
        } catch (e: ParsingException) {
            logger.logError(e)
            null
        }
    }

    fun <T> readOptionalObject(json: JSONObject, key: String, creator: (Environment, JSONObject) -> T, logger: ParsingErrorLogger, env: Environment): T? =
        readOptional(json, key, creator, logger, env)

    fun <T> read(json: JSONObject, key: String, creator: (Environment, JSONObject) -> T, env: Environment): T =
        create(key, opt(json, key) ?: throw missing(key), creator, env)

    fun <T> readObject(json: JSONObject, key: String, creator: (Environment, JSONObject) -> T, env: Environment): T = read(json, key, creator, env)

    fun <T> readRequiredObject(json: JSONObject, key: String, creator: (Environment, JSONObject) -> T, env: Environment): T = read(json, key, creator, env)

    // ---- a list of objects, or of converted values

    fun <T> readOptionalList(json: JSONObject, key: String, creator: (Environment, JSONObject) -> T, logger: ParsingErrorLogger, env: Environment): List<T>? =
        readArray(json, key, logger) { item, _ -> create(key, item, creator, env) }

    fun <T> readList(json: JSONObject, key: String, creator: (Environment, JSONObject) -> T, logger: ParsingErrorLogger, env: Environment): List<T>? =
        readOptionalList(json, key, creator, logger, env)

    fun <R, T> readOptionalValidatedList(json: JSONObject, key: String, converter: (R) -> T?, validator: ListValidator<T>, logger: ParsingErrorLogger): List<T>? {
        val list = readArray(json, key, logger) { item, _ -> convert(key, item, converter, ALWAYS_VALID, null) } ?: return null
        if (!validator.isValid(list)) {
            logger.logError(ParsingException("Value '$list' for key '$key' is not valid"))
            return null
        }
        return list
    }

    fun <R, T> readValidatedList(json: JSONObject, key: String, converter: (R) -> T?, validator: ListValidator<T>, logger: ParsingErrorLogger): List<T>? =
        readOptionalValidatedList(json, key, converter, validator, logger)

    fun <R, T> readListWithValidator(json: JSONObject, key: String, converter: (R) -> T?, validator: ListValidator<T>, logger: ParsingErrorLogger): List<T>? =
        readOptionalValidatedList(json, key, converter, validator, logger)

    // ---- a plain value

    fun <R, T> readOptionalValue(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger): T? {
        val raw = opt(json, key) ?: return null
        return try {
            convert(key, raw, converter, validator, null)
        } catch (e: ParsingException) {
            logger.logError(e)
            null
        }
    }

    /** Reads with no logger of the caller's: a bad value goes to the log. */
    fun <R, T> readValue(json: JSONObject, key: String, converter: (R) -> T?): T? =
        readOptionalValue(json, key, converter, ALWAYS_VALID, ParsingErrorLogger.LOG)

    fun <T> readValue(json: JSONObject, key: String, validator: ValueValidator<T>): T? =
        readOptionalValue(json, key, AS_IS, validator as ValueValidator<Any>, ParsingErrorLogger.LOG) as T?

    fun <T> readOptionalString(json: JSONObject, key: String, converter: (T) -> T?): T? = readValue(json, key, converter)

    fun <R, T> readRequired(jsonObj: JSONObject, key: String, converter: (R) -> T?): T =
        convert(key, opt(jsonObj, key) ?: throw missing(key), converter, ALWAYS_VALID, null)

    fun <T> readRequired(json: JSONObject, key: String, validator: ValueValidator<T>): T =
        convert(key, opt(json, key) ?: throw missing(key), AS_IS, validator as ValueValidator<Any>, null) as T

    // ---- expressions: optional, with converter and type

    fun <R, T> readOptionalExpression(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        expression(json, key, converter, ALWAYS_VALID, logger, null, typeHelper, false)

    fun <R, T> readExpression(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpression(json, key, converter, logger, typeHelper)

    fun <R, T> readConvertedExpression(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpression(json, key, converter, logger, typeHelper)

    fun <R, T> readOptionalConvertedExpression(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpression(json, key, converter, logger, typeHelper)

    fun <R, T> readEvaluated(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpression(json, key, converter, logger, typeHelper)

    fun <R, T> readOptionalWithDefault(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpression(json, key, converter, logger, typeHelper)

    // ---- expressions: optional string

    fun readOptionalExpression(json: JSONObject, key: String, logger: ParsingErrorLogger, typeHelper: TypeHelper<String>): Expression<String>? =
        readOptionalExpression(json, key, STRING_CONVERTER, logger, typeHelper)

    fun readExpression(json: JSONObject, key: String, logger: ParsingErrorLogger, typeHelper: TypeHelper<String>): Expression<String>? =
        readOptionalExpression(json, key, STRING_CONVERTER, logger, typeHelper)

    fun readRawExpression(json: JSONObject, key: String, logger: ParsingErrorLogger, typeHelper: TypeHelper<String>): Expression<String>? =
        readOptionalExpression(json, key, STRING_CONVERTER, logger, typeHelper)

    // ---- expressions: required

    fun <R, T> readRequiredExpression(jsonObj: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T> =
        expression(jsonObj, key, converter, ALWAYS_VALID, logger, null, typeHelper, true)!!

    fun readRequired(jsonObj: JSONObject, key: String, logger: ParsingErrorLogger, typeHelper: TypeHelper<String>): Expression<String> =
        readRequiredExpression(jsonObj, key, STRING_CONVERTER, logger, typeHelper)

    fun <R, T> readExpression(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T> =
        expression(json, key, converter, validator, logger, null, typeHelper, true)!!

    // ---- expressions: optional, validated

    fun <R, T> readValidatedExpression(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        expression(json, key, converter, validator, logger, null, typeHelper, false)

    fun <R, T> readEvaluatedWithDefault(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        readValidatedExpression(json, key, converter, validator, logger, typeHelper)

    fun <R, T> readOptionalValidatedExpression(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        readValidatedExpression(json, key, converter, validator, logger, typeHelper)

    // ---- expressions: optional, with the field's default (used when an expression's value is bad)

    fun <R, T> readOptionalExpressionWithFallback(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        expression(json, key, converter, ALWAYS_VALID, logger, default, typeHelper, false)

    fun <R, T> readOptionalExpression(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpressionWithFallback(json, key, converter, logger, default, typeHelper)

    fun <R, T> readValidated(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpressionWithFallback(json, key, converter, logger, default, typeHelper)

    fun <R, T> readExpressionOrDefault(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpressionWithFallback(json, key, converter, logger, default, typeHelper)

    fun <R, T> readExpressionOrDefault(json: JSONObject, key: String, converter: (R) -> T?, default: Expression<T>, logger: ParsingErrorLogger, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpressionWithFallback(json, key, converter, logger, default, typeHelper)

    fun <R, T> readExpressionWithDefault(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpressionWithFallback(json, key, converter, logger, default, typeHelper)

    fun <R, T> readExpressionWithFallback(json: JSONObject, key: String, converter: (R) -> T?, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalExpressionWithFallback(json, key, converter, logger, default, typeHelper)

    fun <R, T> readOptionalValidatedExpression(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        expression(json, key, converter, validator, logger, default, typeHelper, false)

    fun <R, T> readWithTextValidator(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalValidatedExpression(json, key, converter, validator, logger, default, typeHelper)

    fun <R, T> readValidatedExpressionOrDefault(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalValidatedExpression(json, key, converter, validator, logger, default, typeHelper)

    fun <R, T> readValidatedExpressionWithDefault(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger, default: Expression<T>, typeHelper: TypeHelper<T>): Expression<T>? =
        readOptionalValidatedExpression(json, key, converter, validator, logger, default, typeHelper)

    // ---- the work

    /** Converts, type-checks and validates one raw value; throws ParsingException when it fails. */
    @Suppress("UNCHECKED_CAST")
    fun <R, T> convert(key: String, raw: Any, converter: (R) -> T?, validator: ValueValidator<T>, typeHelper: TypeHelper<T>?): T {
        val converted = try {
            (converter as (Any) -> T?).invoke(raw)
        } catch (e: ClassCastException) {
            throw ParsingException("Value '$raw' for key '$key' has wrong type", e)
        } catch (e: RuntimeException) {
            throw ParsingException("Value '$raw' for key '$key' could not be converted", e)
        } ?: throw ParsingException("Value '$raw' for key '$key' could not be converted")
        if (typeHelper != null && !typeHelper.isTypeValid(converted)) {
            throw ParsingException("Value '$raw' for key '$key' has wrong type")
        }
        if (!validator.isValid(converted)) {
            throw ParsingException("Value '$raw' for key '$key' is not valid")
        }
        return converted
    }

    private fun <R, T> expression(
        json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>, logger: ParsingErrorLogger,
        default: Expression<T>?, typeHelper: TypeHelper<T>, required: Boolean
    ): Expression<T>? {
        val raw = opt(json, key) ?: if (required) throw missing(key) else return null
        if (Expression.mayBeExpression(raw)) {
            return Expression.MutableExpression(key, raw as String, converter, validator, logger, typeHelper, default)
        }
        return try {
            Expression.constant<T>(convert(key, raw, converter, validator, typeHelper)!!)
        } catch (e: ParsingException) {
            if (required) throw e
            logger.logError(e)
            null
        }
    }

    private fun <T> create(key: String, raw: Any, creator: (Environment, JSONObject) -> T, env: Environment): T {
        if (raw !is JSONObject) throw ParsingException("Value '$raw' for key '$key' has wrong type")
        return creator(env, raw)
    }

    /** The items of an array field; an item that fails is reported and left out. */
    private fun <T> readArray(json: JSONObject, key: String, logger: ParsingErrorLogger, item: (Any, Int) -> T): List<T>? {
        val raw = opt(json, key) ?: return null
        if (raw !is JSONArray) {
            logger.logError(ParsingException("Value '$raw' for key '$key' has wrong type"))
            return null
        }
        val list = ArrayList<T>(raw.length())
        for (i in 0 until raw.length()) {
            val value = raw.opt(i)
            if (value == null || value == JSONObject.NULL) continue
            try {
                list.add(item(value, i))
            } catch (e: ParsingException) {
                logger.logError(ParsingException("Item $i of '$key' is not valid", e))
            }
        }
        return list
    }

    private fun opt(json: JSONObject, key: String): Any? = json.opt(key).takeUnless { it == null || it == JSONObject.NULL }

    private fun missing(key: String) = ParsingException("Value for key '$key' is missing")
}
