package render.descriptor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ReadOnlyRendererOptionPropertyTest {
    private val options = RendererOptionsImpl()
    /**
     * Starts as false.
     */
    private var verbose: Any? by ReadOnlyRendererOptionProperty(false, options)

    @Test
    fun refusesChangesOnceLocked() {
        verbose = true
        assertEquals(true, verbose)
        // Once readonly, a set throws and the value stays as it was.
        options.readonly = true
        val error = assertThrows(IllegalStateException::class.java) { verbose = false }
        assertEquals("Cannot modify readonly DescriptorRendererOptions", error.message)
        assertEquals(true, verbose)
    }
}
