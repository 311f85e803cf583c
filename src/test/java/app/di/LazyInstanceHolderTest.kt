package app.di

import app.shared.SharedComponent
import org.junit.Assert.assertSame
import org.junit.Test

class LazyInstanceHolderTest {
    @Test
    fun handsOutTheSharedComponent() {
        // The holder itself is the lazy initializer and must hand out the shared instance, not
        // another one.
        val component by lazy(LazyInstanceHolder)
        assertSame(SharedComponent.instance, component)
    }
}
