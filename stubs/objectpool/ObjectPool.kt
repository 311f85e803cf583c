package objectpool

/** Stand-in for androidx.core's Pools.Pool, without its type parameter. */
interface ObjectPool {
    fun acquire(): Any?

    fun release(data: Any?): Boolean
}
