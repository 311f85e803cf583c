package androidx.lifecycle

/**
 * Stand-in for SavedStateViewModelFactory as a1_2: e = the lifecycle, f = the saved-state registry
 * that models' handles are attached to. Models are built by their no-argument constructor.
 */
class v0(@JvmField val e: Lifecycle?, @JvmField val f: androidx.savedstate.SavedStateRegistry?) : a1_2 {
    /**
     * Ignores e and f; the library passes a SavedStateHandle to models whose constructor takes
     * one.
     */
    override fun d(modelClass: Class<*>): y0_2 = modelClass.getDeclaredConstructor().newInstance() as y0_2
}
