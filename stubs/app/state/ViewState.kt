package app.state

/** Stand-in for DivKit's DivStatePath: the path of the state a div is bound in. */
class ViewState(@JvmField val path: String)
