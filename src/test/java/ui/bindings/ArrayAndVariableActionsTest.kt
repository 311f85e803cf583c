package ui.bindings

import core.RootView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import variables.ArrayVariable
import variables.ColorVariable
import variables.IntegerVariable
import variables.StringVariable
import variables.Variable

/** The typed DivKit actions: set a variable, insert into and remove from an array variable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArrayAndVariableActionsTest {
    private val root = RootView(RuntimeEnvironment.getApplication())
    private val handler = ArrayVariableHandler()

    @Test
    fun setVariableStoresTheValueAndNotifiesObservers() {
        val changed = ArrayList<String>()
        // Each observer records the name of the variable that changed.
        val count = IntegerVariable("count", 1L).also { v -> v.addObserver { changed.add(it.name) } }
        val title = StringVariable("title", "a").also { v -> v.addObserver { changed.add(it.name) } }
        val tint = ColorVariable("tint", 0)
        val list = ArrayVariable("list", JSONArray())

        // Argument order decides the action: (handler, value, root, name) sets a variable.
        BindingLambda(handler, 5L, root, "count").invoke(count)
        // Setting the same value again must not notify.
        BindingLambda(handler, 5L, root, "count").invoke(count)
        BindingLambda(handler, "b", root, "title").invoke(title)
        // A color is given as its ARGB Int.
        BindingLambda(handler, 0xFF336699.toInt(), root, "tint").invoke(tint)
        BindingLambda(handler, JSONArray("[1,2]"), root, "list").invoke(list)

        assertEquals(5L, count.value)
        assertEquals("b", title.getValue())
        assertEquals(0xFF336699.toInt(), tint.value)
        assertEquals("[1,2]", list.getValue().toString())
        // The second set of the same value changes nothing, so count is heard of once.
        assertEquals(listOf("count", "title"), changed)
        assertEquals(0, root.errors.size)
    }

    @Test
    fun arrayInsertAndRemoveChangeTheArray() {
        val array = ArrayVariable("arr", JSONArray("[1,2,3]"))

        // (index, handler, root, value, 0) inserts: at 1, [1,2,3] becomes [1,"x",2,3].
        BindingLambda(1, handler, root, "x", 0).invoke(array)
        assertEquals("[1,\"x\",2,3]", array.getValue().toString())
        // A null index appends at the end.
        BindingLambda(null, handler, root, 9, 0).invoke(array)
        assertEquals("[1,\"x\",2,3,9]", array.getValue().toString())
        // IndexedSetLambda removes at its index: 0 drops the leading 1.
        IndexedSetLambda(0, handler, root).invoke(array)
        assertEquals("[\"x\",2,3,9]", array.getValue().toString())
        // 3 is the last index of four items.
        IndexedSetLambda(3, handler, root).invoke(array)
        assertEquals("[\"x\",2,3]", array.getValue().toString())
        assertEquals(0, root.errors.size)
    }

    @Test
    fun outOfRangeIndexesAndWrongTypesAreLoggedAndChangeNothing() {
        val array = ArrayVariable("arr", JSONArray("[1,2,3]"))

        // Insert may go at 0..size, remove only at 0..size-1.
        BindingLambda(4, handler, root, "x", 0).invoke(array)
        // A negative index is refused as well.
        BindingLambda(-1, handler, root, "x", 0).invoke(array)
        // For removal, 3 equals the size and is refused.
        IndexedSetLambda(3, handler, root).invoke(array)
        IndexedSetLambda(-1, handler, root).invoke(array)
        assertEquals("[1,2,3]", array.getValue().toString())

        val count = IntegerVariable("count", 1L)
        // An Int is refused for an integer variable, which takes a Long.
        BindingLambda(handler, 7, root, "count").invoke(count)
        BindingLambda(handler, JSONObject(), root, "arr").invoke(array)
        BindingLambda(handler, true, root, "title").invoke(StringVariable("title", "a") as Variable)
        // Null is refused and does not clear the value.
        BindingLambda(handler, null, root, "count").invoke(count)
        assertEquals(1L, count.value)

        assertEquals(
            listOf(
                "Index out of bound (4) for mutation arr (3)",
                "Index out of bound (-1) for mutation arr (3)",
                "Index out of bound (3) for mutation arr (3)",
                "Index out of bound (-1) for mutation arr (3)",
                "Trying to set value with invalid type (number) to variable count",
                "Trying to set value with invalid type (dict) to variable arr",
                "Trying to set value with invalid type (boolean) to variable title",
                "Trying to set value with invalid type (null) to variable count"
            ),
            root.errors.map { it.message }
        )
        // Out-of-range errors are logged as IndexOutOfBoundsException.
        assertEquals(IndexOutOfBoundsException::class.java, root.errors[0].javaClass)
    }
}
