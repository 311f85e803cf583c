package activitycompat

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: follows the activity
 * being recreated so a stop is not dispatched twice.
 */
class LifecycleCheckCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField var currentlyRecreatingToken: Any? = null
    private var activity: Activity? = activity
    private val recreatingHashCode = activity.hashCode()
    @JvmField var started = false
    @JvmField var destroyed = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    /**
     * Empty in this stub; in androidx, this queues the stop of a destroyed, never-started
     * recreating activity.
     */
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        } else if (activity.hashCode() == recreatingHashCode) {
            destroyed = true
        }
    }
}
