package app.checks

/** Stand-in for Kotlin's Intrinsics.checkNotNull as R8 named it here. */
object ElementChecks {
    @JvmStatic
    fun check(value: Any?) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value)
    }
}
