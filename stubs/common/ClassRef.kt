package common

/** The Kotlin class reference (KClass) under the name the code uses. */
typealias ClassRef = kotlin.reflect.KClass<*>
