package reflection

/** Stand-in for a kotlin-reflect class descriptor merged into the lambda group: a class name and whether it was resolved. */
open class ClassDescriptor(@JvmField val name: String) {
    var resolved: Boolean = false
}
