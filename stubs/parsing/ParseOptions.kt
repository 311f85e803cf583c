package parsing

import android.net.Uri

/**
 * Stand-in for DivKit's TypeHelpersKt (TYPE_HELPER_INT, _DOUBLE, ...): the type each kind of field
 * must have once converted. The code names the one holder and its helpers several ways, so each
 * helper is also listed under the names the callers use.
 */
object ParseOptions {
    @JvmField val INT: TypeHelper<Long> = TypeHelper.from(0L) { it is Long }
    @JvmField val DOUBLE: TypeHelper<Double> = TypeHelper.from(0.0) { it is Double }
    @JvmField val BOOLEAN: TypeHelper<Boolean> = TypeHelper.from(false) { it is Boolean }
    @JvmField val STRING: TypeHelper<String> = TypeHelper.from("") { it is String }
    @JvmField val COLOR: TypeHelper<Int> = TypeHelper.from(0xFF000000.toInt()) { it is Int }
    @JvmField val URI: TypeHelper<Uri> = TypeHelper.from(Uri.EMPTY) { it is Uri }

    @JvmField val INTEGER = INT
    @JvmField val TYPE_INT = INT
    @JvmField val TYPE_DOUBLE = DOUBLE
    @JvmField val TYPE_BOOLEAN = BOOLEAN
    @JvmField val TYPE_STRING = STRING
    @JvmField val TYPE_COLOR = COLOR
    @JvmField val standard = INT
    @JvmField val direct = BOOLEAN
    @JvmField val lenient = DOUBLE
}
