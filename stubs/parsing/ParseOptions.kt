package parsing

import android.net.Uri

/**
 * Stand-in for DivKit's TypeHelpersKt (TYPE_HELPER_INT, _DOUBLE, ...): the type each kind of field
 * must have once converted.
 */
object ParseOptions {
    @JvmField val INT: TypeHelper<Long> = TypeHelper.from(0L) { it is Long }
    @JvmField val DOUBLE: TypeHelper<Double> = TypeHelper.from(0.0) { it is Double }
    @JvmField val BOOLEAN: TypeHelper<Boolean> = TypeHelper.from(false) { it is Boolean }
    @JvmField val STRING: TypeHelper<String> = TypeHelper.from("") { it is String }
    @JvmField val COLOR: TypeHelper<Int> = TypeHelper.from(0xFF000000.toInt()) { it is Int }
    @JvmField val URI: TypeHelper<Uri> = TypeHelper.from(Uri.EMPTY) { it is Uri }
}
