package pools

/** Stand-in for Glide's FactoryPools.Poolable: its state verifier records whether it is released. */
interface Recyclable {
    fun verifier(): Verifier

    /** Glide's StateVerifier: released = setRecycled. */
    class Verifier {
        @JvmField
        var released: Boolean = false
    }
}
