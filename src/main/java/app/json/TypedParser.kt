/*
 * Reads one named field from a JSONObject and turns it into a typed value, with the way of reading
 * chosen by an integer code fixed at construction. invoke sorts each code into a group and sends
 * it to a helper for expressions, backgrounds, lists, strings or borders, or it calls
 * JsonFields.readOptional directly with a matching parser. Each helper switches on the same code
 * again to pick its parser, converter, validator and default. The companion holds the codes and
 * one ready instance per code. Because the class is itself a (String, JSONObject, Environment) ->
 * Any? function, an instance can be handed to anything that expects that function type.
 */
package app.json

import org.json.JSONObject
import environment.Environment
import expressions.Expression
import parsing.JsonFields
import converters.Converters
import parsing.ParseOptions

/**
 * Reads one JSON field; [internalType] selects which kind of value is read.
 */
class TypedParser(_internalType: Int) : (String, JSONObject, Environment) -> Any? {

    @JvmField
    val internalType = _internalType

    /**
     * Both branches read with BorderParser and pass env, so STYLE_BORDER and STYLE_CORNER produce
     * the same Border result, and any other code reaching this method does too.
     */
    fun parseStyle(key: String, json: JSONObject, env: Environment): Border? {
        return when(internalType) {
            STYLE_BORDER -> {JsonFields.readOptional(json, key, BorderParser.create(), env.logger, env)}
            else -> JsonFields.readOptional(json, key, BorderParser.create(), env.logger, env)
        }
    }

    /**
     * Every branch reads with JsonFields.STRING_READER, and env is never used. PARSER_TEXT,
     * PARSER_SECONDARY_TEXT and PARSER_TERTIARY_TEXT therefore give identical results; the last
     * one reaches the else branch.
     */
    fun parseString(key: String, json: JSONObject, env: Environment): String? {
        return when (internalType) {
            PARSER_TEXT -> JsonFields.readOptionalString<String>(json, key, JsonFields.STRING_READER)
            PARSER_SECONDARY_TEXT -> JsonFields.readOptionalString<String>(json, key, JsonFields.STRING_READER)
            else -> JsonFields.readOptionalString<String>(json, key, JsonFields.STRING_READER)
        }
    }

    /**
     * In the mode, palette value, shape mode, shape value, double and flag branches, the default
     * is passed to the reader and also applied after ?:, so a null from the reader still returns
     * that default. The color, dimension, gradient and int branches have no such fallback and may
     * return null.
     */
    fun parseExpression(key: String, json: JSONObject, env: Environment): Expression<*>? {
        return when (internalType) {
            PARSER_COMMON_MODE -> JsonFields.readExpressionWithDefault(json, key, CommonModeParser.create(), env.logger, CommonDefaults.DEFAULT_MODE, CommonDefaults.MODE_TYPE_HELPER) ?: CommonDefaults.DEFAULT_MODE
            // Example for PALETTE_VALUE: the raw number goes through NUMBER_TO_INT, is checked by
            // ColorPalette.VALUE_VALIDATOR and is parsed under ParseOptions.INT. If the reader
            // yields null, the result is ColorPalette.DEFAULT_VALUE.
            PARSER_PALETTE_VALUE -> JsonFields.readValidatedExpressionWithDefault(json, key, Converters.NUMBER_TO_INT, ColorPalette.VALUE_VALIDATOR, env.logger, ColorPalette.DEFAULT_VALUE, ParseOptions.INT) ?: ColorPalette.DEFAULT_VALUE
            PARSER_COLOR -> JsonFields.readExpression(json, key, Converters.STRING_TO_COLOR_INT, env.logger, ParseOptions.COLOR)
            PARSER_SHAPE_MODE -> JsonFields.readExpressionWithDefault(json, key, ShapeModeParser.create(), env.logger, ShapeDefaults.DEFAULT_MODE, ShapeDefaults.MODE_TYPE_HELPER) ?: ShapeDefaults.DEFAULT_MODE
            PARSER_SHAPE_VALUE -> JsonFields.readValidatedExpressionWithDefault(json, key, Converters.NUMBER_TO_INT, ShapeDefaults.VALUE_VALIDATOR, env.logger, ShapeDefaults.DEFAULT_VALUE, ParseOptions.INT) ?: ShapeDefaults.DEFAULT_VALUE
            // The dimension and gradient branches pass a type helper from TextDefaults but no
            // default value and no env.
            PARSER_DIMENSION -> JsonFields.readOptionalWithDefault(json, key, DimensionParser.create(), env.logger, TextDefaults.DIMENSION_TYPE_HELPER)
            PARSER_GRADIENT -> JsonFields.readOptionalWithDefault(json, key, GradientParser.create(), env.logger, TextDefaults.GRADIENT_TYPE_HELPER)
            PARSER_DOUBLE_VALUE -> JsonFields.readValidatedExpressionWithDefault(json, key, Converters.NUMBER_TO_DOUBLE, TextDefaults.DOUBLE_VALIDATOR, env.logger, TextDefaults.DEFAULT_DOUBLE, ParseOptions.DOUBLE) ?: TextDefaults.DEFAULT_DOUBLE
            // Codes without a branch here, PARSER_FLAG among them, fall to the else branch below.
            // It reads a boolean through ANY_TO_BOOLEAN and falls back to
            // TextDefaults.DEFAULT_FLAG.
            PARSER_INT_VALUE -> JsonFields.readValidatedExpression(json, key, Converters.NUMBER_TO_INT, TextDefaults.INT_VALIDATOR, env.logger, ParseOptions.INT)
            else  -> JsonFields.readExpressionWithDefault(json, key, Converters.ANY_TO_BOOLEAN, env.logger, TextDefaults.DEFAULT_FLAG, ParseOptions.BOOLEAN) ?: TextDefaults.DEFAULT_FLAG
        }

    }


    /**
     * Both branches read with BackgroundParser, so BACKGROUND and SECONDARY_BACKGROUND produce the
     * same kind of Background.
     */
    fun parseEntity(key: String, json: JSONObject, env: Environment): Background? {
        return when (internalType) {
            PARSER_BACKGROUND       -> JsonFields.readOptional(json, key, BackgroundParser.create(), env.logger, env)
            else -> JsonFields.readOptional(json, key, BackgroundParser.create(), env.logger, env)
        }
    }

    /**
     * The list-items branch is the only one that applies a list validator and the only one that
     * does not pass env. Every other code, including PARSER_SHADOWS, which has no branch of its
     * own, reads through readList with env. Any unmatched code reads a list of shadows.
     */
    fun parseList(key: String, json: JSONObject, env: Environment): List<*>? {
        return when (internalType) {
            PARSER_LIST_ITEMS      -> JsonFields.readListWithValidator(json, key, ListItemParser.create(), CommonDefaults.LIST_ITEMS_VALIDATOR, env.logger)
            PARSER_ACTIONS          -> JsonFields.readList(json, key, ActionParser.create(), env.logger, env)
            PARSER_ANIMATIONS           -> JsonFields.readList(json, key, AnimationParser.create(), env.logger, env)
            PARSER_FILTERS            -> JsonFields.readList(json, key, FilterParser.create(), env.logger, env)
            PARSER_TRANSITIONS         -> JsonFields.readList(json, key, TransitionParser.create(), env.logger, env)
            else -> JsonFields.readList(json, key, ShadowParser.create(), env.logger,env)
        }
    }

    /**
     * invoke only groups the codes; the helpers switch on internalType a second time. A new code
     * therefore needs a branch both here and in its helper, or it silently gets the helper's else
     * behavior. Example: FLAG (27) goes to parseExpression, finds no branch for 27 there and is
     * read as a boolean.
     */
    override fun invoke(key: String, json: JSONObject, env: Environment): Any? {
        return when (internalType) {

            PARSER_COMMON_MODE -> parseExpression(key, json, env)
            PARSER_PALETTE_VALUE -> parseExpression(key, json, env)
            PARSER_COLOR -> parseExpression(key, json, env)
            PARSER_SHAPE_MODE -> parseExpression(key, json, env)
            PARSER_SHAPE_VALUE -> parseExpression(key, json, env)
            PARSER_DIMENSION -> parseExpression(key, json, env)
            PARSER_GRADIENT -> parseExpression(key, json, env)
            PARSER_DOUBLE_VALUE -> parseExpression(key, json, env)
            PARSER_INT_VALUE -> parseExpression(key, json, env)
            PARSER_FLAG -> parseExpression(key, json, env)

            PARSER_BACKGROUND -> parseEntity(key, json, env)
            PARSER_SECONDARY_BACKGROUND -> parseEntity(key, json, env)

            PARSER_LIST_ITEMS -> parseList(key, json, env)
            PARSER_ACTIONS -> parseList(key, json, env)
            PARSER_ANIMATIONS -> parseList(key, json, env)
            PARSER_FILTERS -> parseList(key, json, env)
            PARSER_TRANSITIONS -> parseList(key, json, env)
            PARSER_SHADOWS -> parseList(key, json, env)


            PARSER_TEXT -> parseString(key, json, env)
            PARSER_SECONDARY_TEXT -> parseString(key, json, env)
            PARSER_TERTIARY_TEXT -> parseString(key, json, env)

            // Transform, action, tooltip and count have no fallback after readOptional, so a null
            // from the reader is returned as is.
            PARSER_TRANSFORM ->    JsonFields.readOptional(json, key, TransformParser.create(), env.logger, env)

            PARSER_ACTION ->     JsonFields.readOptional(json, key, ActionParser.create(), env.logger, env)
            PARSER_TOOLTIP -> JsonFields.readOptional(json, key, TooltipParser.create(), env.logger, env)
            // Falls back to CommonDefaults.DEFAULT_DIVIDER, so this code never yields null.
            PARSER_DIVIDER ->    JsonFields.readOptional(json, key, DividerParser.create(), env.logger, env) ?: CommonDefaults.DEFAULT_DIVIDER
            PARSER_COUNT ->    JsonFields.readOptional(json, key, CountParser.create(), env.logger, env)

            // Falls back to ColorPalette.DEFAULT_SELECTOR, so this code never yields null.
            PARSER_SELECTOR -> JsonFields.readOptional(json, key, SelectorParser.create(), env.logger, env) ?: ColorPalette.DEFAULT_SELECTOR

            // After the style codes, the else reads with VisibilityParser. PARSER_VISIBILITY has
            // no branch and lands there, as does any code outside 0 to 29.
            STYLE_BORDER -> parseStyle(key, json, env)
            STYLE_CORNER -> parseStyle(key, json, env)

            else -> JsonFields.readOptional(json, key, VisibilityParser.create(), env.logger, env)
        }
    }

    /**
     * Holds the integer codes and one shared instance per code. Callers can use these instances
     * instead of constructing their own.
     */
    companion object {


        /**
         * Together with STYLE_BORDER and STYLE_CORNER, the codes cover 0 to 29 with no repeats. A
         * repeated value would make the first matching when branch win, and the later branch would
         * never be reached.
         */
        const val PARSER_LIST_ITEMS      = 2
        const val PARSER_TEXT      = 3
        const val PARSER_ACTIONS   = 4
        const val PARSER_ACTION  = 5
        const val PARSER_COMMON_MODE = 6
        const val PARSER_DIVIDER         = 7
        const val PARSER_BACKGROUND          = 8
        const val PARSER_SECONDARY_BACKGROUND         = 9
        const val PARSER_TRANSFORM          = 10
        const val PARSER_SECONDARY_TEXT       = 11

        const val PARSER_ANIMATIONS = 12
        const val PARSER_SELECTOR = 13

        const val PARSER_PALETTE_VALUE = 14
        const val PARSER_TERTIARY_TEXT = 15
        const val PARSER_COLOR = 16
        const val PARSER_SHAPE_MODE = 17
        const val PARSER_SHAPE_VALUE = 18

        const val PARSER_TOOLTIP   = 19
        const val PARSER_DIMENSION       = 20

        const val PARSER_GRADIENT      = 21
        const val PARSER_DOUBLE_VALUE        = 22

        const val PARSER_FILTERS   = 23

        const val PARSER_COUNT = 24

        const val PARSER_INT_VALUE          = 25

        const val PARSER_TRANSITIONS   = 26

        const val PARSER_FLAG = 27
        const val PARSER_SHADOWS = 28
        const val PARSER_VISIBILITY = 29


        /**
         * Each instance wraps exactly one code. Any instance can be passed straight to code
         * expecting a (String, JSONObject, Environment) -> Any? function.
         */
        @JvmField val BORDER = TypedParser(STYLE_BORDER)
        @JvmField val CORNER = TypedParser(STYLE_CORNER)
        @JvmField val LIST_ITEMS = TypedParser(PARSER_LIST_ITEMS)
        @JvmField val ACTIONS = TypedParser(PARSER_ACTIONS)
        @JvmField val ACTION = TypedParser(PARSER_ACTION)
        @JvmField val COMMON_MODE = TypedParser(PARSER_COMMON_MODE)
        @JvmField val DIVIDER = TypedParser(PARSER_DIVIDER)
        @JvmField val BACKGROUND = TypedParser(PARSER_BACKGROUND)
        @JvmField val SECONDARY_BACKGROUND = TypedParser(PARSER_SECONDARY_BACKGROUND)

        @JvmField val TRANSFORM = TypedParser(PARSER_TRANSFORM)
        @JvmField val SECONDARY_TEXT = TypedParser(PARSER_SECONDARY_TEXT)

        @JvmField val ANIMATIONS = TypedParser(PARSER_ANIMATIONS)
        @JvmField val SELECTOR = TypedParser(PARSER_SELECTOR)
        @JvmField val PALETTE_VALUE = TypedParser(PARSER_PALETTE_VALUE)
        @JvmField val COLOR = TypedParser(PARSER_COLOR)
        @JvmField val SHAPE_MODE = TypedParser(PARSER_SHAPE_MODE)
        @JvmField val SHAPE_VALUE = TypedParser(PARSER_SHAPE_VALUE)

        @JvmField val TOOLTIP = TypedParser(PARSER_TOOLTIP)
        @JvmField val DIMENSION = TypedParser(PARSER_DIMENSION)

        @JvmField val GRADIENT = TypedParser(PARSER_GRADIENT)
        @JvmField val DOUBLE_VALUE = TypedParser(PARSER_DOUBLE_VALUE)

        @JvmField val FILTERS = TypedParser(PARSER_FILTERS)

        @JvmField val COUNT = TypedParser(PARSER_COUNT)

        @JvmField val INT_VALUE = TypedParser(PARSER_INT_VALUE)

        @JvmField val TRANSITIONS = TypedParser(PARSER_TRANSITIONS)
        @JvmField val FLAG = TypedParser(PARSER_FLAG)
        @JvmField val SHADOWS = TypedParser(PARSER_SHADOWS)
        /**
         * FLAG, SHADOWS and VISIBILITY produce their values only through else branches, in
         * parseExpression, parseList and invoke respectively.
         */
        @JvmField val VISIBILITY = TypedParser(PARSER_VISIBILITY)

        /**
         * const vals are inlined at compile time, so declaring these after BORDER and CORNER does
         * not affect the codes those instances hold.
         */
        const val STYLE_BORDER        = 0
        const val STYLE_CORNER        = 1


    }


}
