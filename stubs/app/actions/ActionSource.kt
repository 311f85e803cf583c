package app.actions

/** Stand-in for DivKit's view facade an action comes from: its id. */
class ActionSource(@JvmField val id: String)
