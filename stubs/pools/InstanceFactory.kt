package pools

/** Stand-in for Glide's FactoryPools.Factory. */
fun interface InstanceFactory {
    fun create(): Any?
}
