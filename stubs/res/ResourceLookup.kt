package res

import android.content.Context

/** Stand-in for Crashlytics' CommonUtils.getResourcesIdentifier. */
object ResourceLookup {
    @JvmStatic
    fun getIdentifier(context: Context?, key: String, resourceType: String): Int {
        val resources = context!!.resources
        val icon = context.applicationInfo.icon
        // The package of the app icon is the one whose resources are searched, as Crashlytics does.
        val packageName = if (icon > 0) {
            try {
                resources.getResourcePackageName(icon).let { if (it == "android") context.packageName else it }
            } catch (e: android.content.res.Resources.NotFoundException) {
                context.packageName
            }
        } else context.packageName
        return resources.getIdentifier(key, resourceType, packageName)
    }
}
