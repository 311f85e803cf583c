package app.coroutines

/** The name R8 gave kotlinx.coroutines' CoroutineScope here. */
typealias Scope = kotlinx.coroutines.CoroutineScope
