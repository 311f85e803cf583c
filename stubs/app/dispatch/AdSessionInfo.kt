package app.dispatch

/** The activity whose menu is invalidated (ComponentActivity's invalidateMenu), under the name the code uses. */
typealias AdSessionInfo = androidx.activity.ComponentActivity
