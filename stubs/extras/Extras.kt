package extras

/** Lifecycle's CreationExtras under the name the code uses. */
typealias Extras = androidx.lifecycle.viewmodel.CreationExtras
