/*
 * Hands out SharedComponent.instance each time it is invoked.
 */
package app.di

import app.shared.SharedComponent

object LazyInstanceHolder : Function0<Any> {
    override fun invoke(): Any {
        return SharedComponent.instance
    }
}
