package state

/** The saved-state registry under the name the code uses. */
typealias SavedStateStore = androidx.savedstate.SavedStateRegistry
