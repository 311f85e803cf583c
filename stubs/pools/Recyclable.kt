package pools

/** Stand-in for Glide's FactoryPools.Poolable: its state verifier records whether it is released. */
interface Recyclable {
    fun verifier(): Verifier

    /** Glide's StateVerifier: released = setRecycled, throwIfRecycled checks it. */
    class Verifier {
        @JvmField
        var released: Boolean = false

        fun throwIfRecycled() {
            if (released) throw IllegalStateException("Already released")
        }
    }
}
