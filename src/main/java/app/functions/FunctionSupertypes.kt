/*
 * Supplies the supertype list for a FunctionClassDescriptor. FUNCTION and SUSPEND_FUNCTION kinds
 * each yield one entry, built from the descriptor and a flag that tells the two apart; every other
 * kind yields an empty list.
 */
package app.functions

import be.t_2
import s5.e_2
import vd.h_2

class FunctionSupertypes(
    storageManager: t_2,
    containingClass: FunctionClassDescriptor,
) : h_2(storageManager, containingClass) {

    override fun h(): List<Any?> {
        val descriptor = b as FunctionClassDescriptor
        val kind = FunctionKind.FUNCTION
        val descriptorKind = descriptor.kind
        // true for the suspend variant, false for the plain one
        val flag = when {
            descriptorKind == kind -> false
            descriptorKind == SuspendFunctionKind.SUSPEND_FUNCTION -> true
            else -> return emptyList()
        }
        return listOf(e_2.v(descriptor, flag))
    }
}
