package app.json

import android.net.Uri
import environment.ParsingErrorLogger
import environment.ParsingException
import expressions.ExpressionResolver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import environment.Environment
import expressions.Expression

/** DivKit's template field readers, each group as a template calls it: (key, JSON, environment). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FieldReadersTest {
    /**
     * Collects every error the readers log, in order, so a test can count them after several
     * calls.
     */
    private class Env : Environment {
        val errors = ArrayList<Exception>()
        override fun getLogger() = ParsingErrorLogger { errors.add(it) }
    }

    /**
     * JUnit makes a new test-class instance for each test, so every test starts with an empty
     * error list and its counts add up from zero.
     */
    private val env = Env()
    /**
     * A resolver that knows no variables: every lookup gives null.
     */
    private val noVariables = ExpressionResolver { null }

    /**
     * Evaluates a reader result that must be an Expression. A plain value here throws
     * ClassCastException.
     */
    private fun value(result: Any?, resolver: ExpressionResolver = noVariables) = (result as Expression<*>).evaluate(resolver)

    @Test
    fun fieldParserReadsListOfShadows() {
        val shadows = FieldParser.VARIANT_5("shadows", JSONObject("""{"shadows":[{"alpha":0.5,"blur":4,"color":"#FF0000"}]}"""), env) as List<*>
        val shadow = shadows.single() as Shadow
        assertEquals(0.5, shadow.alpha.evaluate(noVariables), 0.0)
        assertEquals(4L, shadow.blur.evaluate(noVariables))
        // Six hex digits get full alpha: "#FF0000" becomes 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), shadow.color.evaluate(noVariables))
        assertTrue(env.errors.isEmpty())
    }

    @Test
    fun jsonFieldParserReadsEnumExpressionAndRawObject() {
        assertEquals(Color.MULTIPLY, value(JsonFieldParser.PARSER_4("tint_mode", JSONObject("""{"tint_mode":"multiply"}"""), env)))
        val props = JsonFieldParser.PARSER_25("custom_props", JSONObject("""{"custom_props":{"a":1}}"""), env) as JSONObject
        assertEquals(1, props.getInt("a"))
    }

    @Test
    fun dynamicParserReadsEdgesWithDefaults() {
        val edges = DynamicParser.KIND_23("margins", JSONObject("""{"margins":{"left":4}}"""), env) as Edges
        assertEquals(4L, edges.left.evaluate(noVariables))
        assertEquals(0L, edges.top.evaluate(noVariables))
    }

    @Test
    fun expressionParserReadsRequiredTypedExpressions() {
        val json = JSONObject("""{"count":5,"url":"div-action://open"}""")
        assertEquals(5L, value(ExpressionParser.MODE_0("count", json, env)))
        assertEquals(Uri.parse("div-action://open"), value(ExpressionParser.MODE_3("url", json, env)))
    }

    @Test
    fun expressionParserKindReadsFontWeight() {
        assertEquals(FontWeight.BOLD, value(ExpressionParserKind.FONT_WEIGHT("font_weight", JSONObject("""{"font_weight":"bold"}"""), env)))
    }

    @Test
    fun typedParserReadsColour() {
        // Eight hex digits are read with alpha first: alpha 0x80, red 0x00, green 0xFF, blue 0x00.
        assertEquals(0x8000FF00.toInt(), value(TypedParser.COLOR("color", JSONObject("""{"color":"#8000FF00"}"""), env)))
    }

    @Test
    fun templateParserReadsListOfTemplates() {
        val items = TemplateParser.parser17("items", JSONObject("""{"items":[{"type":"a"},{"type":"b"}]}"""), env) as List<*>
        assertEquals(listOf("a", "b"), items.map { (it as ListItemTemplate).type })
    }

    @Test
    fun templateParser2ReadsSizeUnit() {
        assertEquals(SizeUnit.SP, value(TemplateFieldReader.SIZE_UNIT_READER("unit", JSONObject("""{"unit":"sp"}"""), env)))
    }

    @Test
    fun enumParserConvertsAndChecksEnums() {
        assertEquals(Orientation.VERTICAL, EnumParser.ORIENTATION_PARSER("vertical"))
        assertEquals(ScrollMode.PAGING, EnumParser.SCROLL_PARSER("paging"))
        // Enum strings must match exactly: "Auto" with a capital gives null, not an error.
        assertNull(EnumParser.OVER_SCROLL_PARSER("Auto"))
        assertEquals(true, EnumParser.ORIENTATION_FILTER(Orientation.HORIZONTAL))
        // The filter is false for a value of another enum type, not just another constant.
        assertEquals(false, EnumParser.ORIENTATION_FILTER(ScrollMode.PAGING))
    }

    @Test
    fun elementFilterConvertsTransitionAndChecksTypes() {
        assertEquals(TransitionType.FADE, ElementFilter.TRANSITION_PARSER("fade"))
        assertEquals(true, ElementFilter.FONT_WEIGHT_FILTER(FontWeight.BOLD))
        assertEquals(false, ElementFilter.FONT_WEIGHT_FILTER(TransitionType.FADE))
    }

    @Test
    fun invalidValuesAreRejectedAndLogged() {
        // A value its validator rejects, a value of the wrong type, an unknown enum string.
        assertNull(TemplateFieldReader.OPTIONAL_INT_READER_3("n", JSONObject("""{"n":0}"""), env))
        assertNull(JsonFieldParser.PARSER_11("n", JSONObject("""{"n":"abc"}"""), env))
        assertEquals(FontWeight.REGULAR, value(ExpressionParserKind.FONT_WEIGHT("w", JSONObject("""{"w":"heavy"}"""), env)))
        // A model whose own field is bad keeps its default; one missing a required field is dropped.
        val border = FieldParser.VARIANT_7("border", JSONObject("""{"border":{"has_shadow":"yes"}}"""), env) as Border
        assertEquals(false, border.hasShadow.evaluate(noVariables))
        assertNull(TypedParser.TOOLTIP("tooltip", JSONObject("""{"tooltip":{"duration":100}}"""), env))
        // Five errors, one for each bad value above: the rejected 0, "abc", "heavy", "yes" and the
        // tooltip that has no required field.
        assertEquals(5, env.errors.size)
        assertTrue(env.errors.all { it is ParsingException })
        // A required field missing is thrown to the caller.
        try {
            // A missing required field is thrown, not logged, so the error count above does not
            // change.
            ExpressionParser.MODE_0("count", JSONObject("{}"), env)
            fail()
        } catch (e: ParsingException) {
            assertTrue(e.message!!.contains("count"))
        }
    }

    @Test
    fun missingFieldsFallBackToDefaultsOrNull() {
        val empty = JSONObject("{}")
        assertEquals(true, value(FieldParser.VARIANT_1("flag", empty, env)))
        // A reader built from its number is called with the same (key, JSON, environment)
        // arguments as the named ones.
        assertSame(BlockDefaults.DEFAULT_SELECTOR, FieldParser(21)("height", empty, env))
        assertSame(BlockDefaults.FALLBACK_SELECTOR, FieldParser.VARIANT_27("width", empty, env))
        assertSame(DefaultValues1.defaultValue, TemplateParser.parser0("n", empty, env))
        assertSame(ExpressionDefaults.SPACING_DEFAULT, ExpressionParserKind.SPACING("spacing", empty, env))
        assertNull(DynamicParser.KIND_24("n", empty, env))
        assertNull(TypedParser.SECONDARY_TEXT("text", empty, env))
        assertNull(TemplateFieldReader.SHADOW_READER("shadow", empty, env))
        // An absent optional field is not an error, so nothing is logged.
        assertTrue(env.errors.isEmpty())
    }

    @Test
    fun listsKeepGoodItemsAndReportBadOnes() {
        val actions = DynamicParser.KIND_2("actions", JSONObject("""{"actions":[{"log_id":"a"},{"url":"x"},5]}"""), env) as List<*>
        assertEquals(listOf("a"), actions.map { (it as Action).logId })
        // The object without log_id and the bare 5 are each logged. The good item is kept in
        // order.
        assertEquals(2, env.errors.size)
        assertNull(FieldParser.VARIANT_5("shadows", JSONObject("""{"shadows":{}}"""), env))
        // An object where a list is expected nulls the whole field and logs one more error, three
        // in all.
        assertEquals(3, env.errors.size)
        // Strings converted item by item, then the whole list validated (not empty).
        val triggers = DynamicParser.KIND_18("triggers", JSONObject("""{"triggers":["data_change","bogus"]}"""), env)
        // "bogus" converts to nothing: it is dropped and logged, four errors.
        assertEquals(listOf(TransitionTrigger.DATA_CHANGE), triggers)
        // An empty list fails the whole-list check, which gives null and a fifth error.
        assertNull(DynamicParser.KIND_18("triggers", JSONObject("""{"triggers":[]}"""), env))
        assertEquals(5, env.errors.size)
    }

    @Test
    fun expressionsResolveVariablesAndFallBack() {
        val alpha = TemplateFieldReader.DOUBLE_READER("alpha", JSONObject("""{"alpha":"@{alpha}"}"""), env) as Expression<*>
        assertEquals(0.5, alpha.evaluate { if (it == "alpha") 0.5 else null })
        // 2.0 fails the validator, so the default 1.0 is used and an error is logged.
        assertEquals(1.0, alpha.evaluate { 2.0 })
        // An unknown variable also falls back to 1.0 and logs, so there are two errors in all.
        assertEquals(1.0, alpha.evaluate(noVariables))
        assertEquals(2, env.errors.size)
        val text = TemplateFieldReader.STRING_READER_1("text", JSONObject("""{"text":"Hello, @{name}!"}"""), env)
        // The variable is put into the middle of the literal text, not only into a bare
        // expression.
        assertEquals("Hello, Ann!", value(text) { "Ann" })
    }
}
