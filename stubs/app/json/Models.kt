package app.json

import android.net.Uri
import expressions.Expression

// Stand-ins for the DivKit models (com.yandex.div2.Div*) that the bindings read: the part of the
// json helper's stand-in (same file) that they need, the fields only (the json readers create them).

/** DivKit's DivAction. */
class Action(@JvmField val logId: String, @JvmField val url: Expression<Uri>?)

/** DivKit's DivBlur. */
class Blur(@JvmField val radius: Expression<Long>)

/** DivKit's DivPageTransformation. */
class DivPageData(@JvmField val type: String, @JvmField val nextPageAlpha: Expression<Double>)

/** DivKit's DivFixedSize. */
class SizeValue(@JvmField val value: Expression<Long>, @JvmField val unit: Expression<SizeUnit>)
