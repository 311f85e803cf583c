package constraintcheck;

import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

/** WorkManager's WorkConstraintsTracker.listen under the name the code uses. */
public final class ConstraintListening {
    private ConstraintListening() {
    }

    public static Job listen(ConstraintsChecker checker, WorkSpec spec, CoroutineDispatcher dispatcher,
            OnConstraintsStateChangedListener listener) {
        return WorkConstraintsTrackerKt.listen(checker.tracker, spec, dispatcher, listener);
    }
}
