package app.json

/** Stand-in for DivKit's DivAction model: the action's log id and url. */
class Action2(@JvmField val logId: String, @JvmField val url: String?)
