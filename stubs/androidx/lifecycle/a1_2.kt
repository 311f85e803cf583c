package androidx.lifecycle

import extras.MutableExtras
import kotlin.reflect.KClass

/**
 * Stand-in for R8's name of ViewModelProvider.Factory: r = create(KClass, extras),
 * m = create(Class, extras), d = create(Class). As in the library, each default hands on to the
 * older form and the oldest one is unsupported.
 */
interface a1_2 {
    fun r(modelClass: KClass<*>, extras: MutableExtras): y0_2 = m(modelClass.java, extras)

    fun m(modelClass: Class<*>, extras: MutableExtras): y0_2 = d(modelClass)

    fun d(modelClass: Class<*>): y0_2 =
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
}
