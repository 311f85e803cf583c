package resolution

import reflection.ClassDescriptor

/** Stand-in for the kotlin-reflect descriptor lookup of the lambda group: marks a descriptor resolved. */
object DescriptorResolver {
    @JvmStatic
    fun resolve(descriptor: ClassDescriptor) {
        descriptor.resolved = true
    }
}
