package app.targets

/** Stand-in for DivKit's target of an action: its id. */
class ActionTarget(@JvmField val id: String)
