package helpers

import kotlin.reflect.KClass

/** Stand-in for R8's merged static helpers: Glide's Preconditions and Kotlin's KClass.java. */
object CoreFunctions {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = com.bumptech.glide.util.Preconditions.checkNotNull(value)

    @JvmStatic
    fun javaClassOf(modelClass: KClass<*>): Class<*> = modelClass.java
}
