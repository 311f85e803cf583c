package results

/** A picker result, as PickResultHandler takes it. */
interface ResultCallback {
    /**
     * The value is untyped and may be null; each handler casts it to what its picker returns.
     */
    fun onResult(value: Any?)
}
