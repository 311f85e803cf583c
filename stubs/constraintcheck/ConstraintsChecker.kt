package constraintcheck

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec

/** WorkManager's WorkConstraintsTracker under the name the code uses: areAllMet = areAllConstraintsMet. */
class ConstraintsChecker(trackers: Trackers) {
    @JvmField
    val tracker = WorkConstraintsTracker(trackers)

    fun areAllMet(workSpec: WorkSpec): Boolean = tracker.areAllConstraintsMet(workSpec)
}
