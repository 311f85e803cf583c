package androidx.lifecycle

/** Stand-in for R8's name of ViewModel: a = clear (closes its closeables, then onCleared). */
abstract class y0_2 : ViewModel() {
    fun a() {
        // ViewModel.clear is internal to the library; ViewModelStore.clear is the public way to it.
        val store = ViewModelStore()
        store.put("y0_2", this)
        store.clear()
    }
}
