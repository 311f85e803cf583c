package androidx.lifecycle

/** Stand-in for R8's name of ViewModelStore: a = its map from key to model. */
class b1_2 {
    @JvmField
    val a: MutableMap<String, y0_2> = LinkedHashMap()
}
