package functions

/** Stand-in for DivKit's array-mutation lambda { removeAt(index) } (R8 lambda group, kind 1). */
class IndexFunction(@JvmField val index: Int, @JvmField val kind: Int) : (MutableList<Any?>) -> Any? {
    override fun invoke(list: MutableList<Any?>): Any? = list.removeAt(index)
}
