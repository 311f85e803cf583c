/*
 * Runs one deferred action against a single target object, with an integer kind choosing the
 * action, so one Runnable type can be posted to handlers, executors or future listeners for many
 * unrelated jobs. The run method casts target to the type that kind expects. It then either acts
 * inline or hands off to one of three private helpers: resetting a sync state, starting a
 * constraint-tracked delegate worker, or making sure a persisted registration entry exists. Kinds
 * chain together: the delegate path registers a new instance with kind 13, so the
 * constraint-listening job is cancelled when the worker's e completes. A target whose type does
 * not match its kind fails with a ClassCastException when run.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View

import androidx.appcompat.widget.r3_2
import androidx.fragment.app.b1_2
import androidx.fragment.app.j0_2
import androidx.fragment.app.j1_2
import workers.CoroutineWorker
import workers.ConstraintTrackingWorker

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.vungle.ads.c1_2
import com.vungle.ads.internal.y0_2
import com.vungle.ads.q0_2

import actions.DeferredAction
import activitycompat.ActivityRecreator
import activitycompat.LifecycleCheckCallbacks
import callbacks.PendingCallback
import constraintcheck.ConstraintListening
import constraintcheck.ConstraintsChecker
import delegation.DelegationLog
import executors.InlineExecutor
import futures.CancelledMarker
import installations.InstallationsStore
import installstate.EntryStatus
import outlined.Outlines
import pendingactions.PendingAction
import queueing.WorkQueue
import runnables.IndexedTask
import scheduling.ScheduledWork
import sheets.SheetStateSettler
import storage.ProcessFileLock
import sync.SyncState
import androidx.lifecycle.Lifecycle
import androidx.work.ListenableWorker
import androidx.activity.ComponentActivity
import kotlinx.coroutines.Job
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.WorkManagerImpl

/** Runs one of several deferred actions on [target]; [kind] selects which. */
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    private fun resetSyncState() {
        val state = target as SyncState
        // Clearing the flag and calling onReset happen under the same lock, so no other holder of
        // state.lock sees scheduled as false before onReset has returned; the listener runs while
        // the lock is held.
        synchronized(state.lock) {
            state.scheduled = false
            state.listener.onReset()
        }
    }

    private fun startDelegateWork() {
        val worker = target as ConstraintTrackingWorker
        // Nothing happens once the worker's e value is a CancelledMarker; otherwise every path
        // below either sets e or leaves that to the listener on the delegate's future.
        if (worker.e.value !is CancelledMarker) {
            val className = worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
            val logger = androidx.work.s_2.d()
            // A null or empty class name skips straight to the Failure result at the end of the
            // method.
            if (className == null || className.isEmpty()) {
                logger.b(DelegationLog.TAG, "No worker to delegate to.")
            } else {
                worker.f = worker.workerFactory.a(worker.applicationContext, className, worker.b)
                // A factory that yields no worker for the name also ends in Failure.
                if (worker.f == null) {
                    logger.a(DelegationLog.TAG, "No worker to delegate to.")
                } else {
                    val runtime = WorkManagerImpl.getInstance(worker.applicationContext)
                    val workSpecDao = runtime.workDatabase.workSpecDao()
                    val workSpec = workSpecDao.getWorkSpec(worker.id.toString())
                    // A missing work spec for this worker's id likewise falls through to Failure.
                    if (workSpec != null) {
                        val checker = ConstraintsChecker(runtime.trackers)
                        val dispatcher = (runtime.workTaskExecutor as WorkManagerTaskExecutor).taskCoroutineDispatcher
                        val job = ConstraintListening.listen(checker, workSpec, dispatcher, worker)
                        // When e completes, a kind-13 TaskRunnable run through InlineExecutor(0)
                        // cancels the listening job, so constraint tracking stops along with the
                        // worker.
                        worker.e.addListener(TaskRunnable(job, 13), InlineExecutor(0))
                        // Constraints are checked once here; if any are unmet, the worker asks for
                        // Retry instead of starting the delegate.
                        if (checker.areAllMet(workSpec)) {
                            logger.a(DelegationLog.TAG, "Constraints met for delegate $className")
                            try {
                                val delegate = worker.f
                                // The delegate's future gets a listener on the worker's background
                                // executor, and this method returns without setting e itself.
                                val future = delegate!!.startWork()
                                future.addListener(androidx.appcompat.app.s_2(13, worker, future), worker.backgroundExecutor)
                                return
                            } catch (e: Throwable) {
                                val tag = DelegationLog.TAG
                                val message = Outlines.concat("Delegated worker ", className, " threw exception in startWork.")
                                if (logger.a <= 3) {
                                    Log.d(tag, message, e)
                                }
                                // If startWork throws, the outcome depends on d, read under
                                // worker.c: true gives Retry and false gives Failure.
                                synchronized(worker.c) {
                                    if (worker.d) {
                                        logger.a(tag, "Constraints were unmet, Retrying.")
                                        worker.e.set(ListenableWorker.Result.Retry())
                                    } else {
                                        worker.e.set(ListenableWorker.Result.Failure())
                                    }
                                }
                                return
                            }
                        }
                        logger.a(DelegationLog.TAG, "Constraints not met for delegate $className. Requesting retry.")
                        worker.e.set(ListenableWorker.Result.Retry())
                        return
                    }
                }
            }
            worker.e.set(ListenableWorker.Result.Failure())
        }
    }

    /**
     * Reads the persisted entry under both the class-wide lock and a process file lock. If its
     * status is NOT_GENERATED or ATTEMPT_MIGRATION, it writes a replacement with a fresh
     * identifier and status UNREGISTERED. Example: a first run finds NOT_GENERATED, writes a new
     * identifier and returns the UNREGISTERED entry; a second run finds UNREGISTERED and returns
     * it unchanged, so repeat runs keep the first identifier.
     */
    private fun ensureRegistrationEntry() {
        val store = target as InstallationsStore
        val entry = synchronized(InstallationsStore.lock) {
            val appInstance = store.appInstance
            // If ensureActive throws, no file lock has been taken yet, so there is nothing to
            // release.
            appInstance.ensureActive()
            val fileLock = ProcessFileLock.acquire(appInstance.context)
            try {
                var current = store.persistence.read()
                val status = current.status
                if (status == EntryStatus.NOT_GENERATED || status == EntryStatus.ATTEMPT_MIGRATION) {
                    val identifier = store.createIdentifier(current)
                    val persistence = store.persistence
                    val builder = r3_2(current)
                    builder.a = identifier
                    builder.r(EntryStatus.UNREGISTERED)
                    current = builder.k()
                    persistence.write(current)
                }
                current
            } finally {
                // The file lock is released even when read, createIdentifier or write throws;
                // acquire may return null, hence the safe call.
                fileLock?.release()
            }
        }
        // Notification and the background task run after both locks are released, using the entry
        // as read or as just written.
        store.notifyEntryChanged(entry)
        store.backgroundExecutor.execute(com.google.android.material.internal.y_2(1, store, false))
    }

    override fun run() {
        // Any kind without its own branch, including 3 and 16, goes to the last branch.
        when (kind) {
            0 -> {
                (target as ComponentActivity).invalidateOptionsMenu()
            }
            1 -> {
                val task = target as PendingTaskHolder
                val pending = task.pendingTask
                if (pending != null) {
                    // The task runs before the field is cleared, so if run throws, pendingTask
                    // stays set.
                    pending.run()
                    task.pendingTask = null
                }
            }
            2 -> ScheduledReporter.runScheduled(target as ScheduledReporter)
            4 -> {
                val activity = target as Activity
                // A finishing activity is left alone on every path.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    var recreated = false
                    // Below API 28 the activity is relaunched through the activity thread where possible;
                    // any failure there falls back to a plain recreate().
                    run attempt@{
                        if (sdkInt >= 28) {
                            activity.recreate()
                        } else {
                            val isOreo = sdkInt == 26 || sdkInt == 27
                            val relaunch = ActivityRecreator.relaunchMethod
                            // Without the relaunch method on API 26 or 27, or without either stop
                            // method, the attempt is abandoned and the plain recreate below runs.
                            if (isOreo && relaunch == null || ActivityRecreator.performStopMethod == null && ActivityRecreator.legacyPerformStopMethod == null) {
                                return@attempt
                            }
                            try {
                                val token = ActivityRecreator.tokenField.get(activity) ?: return@attempt
                                val activityThread = ActivityRecreator.mainThreadField.get(activity) ?: return@attempt
                                val application = activity.application
                                val callbacks = LifecycleCheckCallbacks(activity)
                                // The callbacks are registered and a task holding the token is
                                // posted before the relaunch; the finally block posts a second
                                // task with the application and callbacks whether or not the
                                // relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = ActivityRecreator.mainHandler
                                handler.post(androidx.appcompat.widget.k_2(callbacks, token, 2))
                                try {
                                    if (isOreo) {
                                        // On 26 and 27 the activity thread is asked to relaunch
                                        // the token through reflection; other levels below 28 call
                                        // recreate while the same callbacks are registered.
                                        relaunch!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    handler.post(androidx.appcompat.widget.k_2(application, callbacks, 3))
                                }
                            } catch (e: Throwable) {
                                // Any reflective or relaunch failure leaves recreated false, so
                                // the activity falls back to a plain recreate.
                                return@attempt
                            }
                        }
                        // Reached only when the chosen path finished without returning early.
                        recreated = true
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            // Invokes the function held in the ref; a null element does nothing.
            5 -> ((target as kotlin.jvm.internal.Ref.ObjectRef<*>).element as Function0<*>?)?.invoke()
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val transitioningViews = target as ArrayList<View>
                j1_2.a(4, transitioningViews)
            }
            7 -> j0_2.b(target as j0_2)
            8 -> {
                val iterator = (target as b1_2).m.iterator()
                // Any entry here cannot be handled and ends in a NullPointerException.
                if (iterator.hasNext()) {
                    Outlines.consume(iterator.next())
                    throw NullPointerException()
                }
            }
            9 -> {
                val owner = target as androidx.lifecycle.m0_2
                // When c is zero, d is set and ON_PAUSE is sent; ON_STOP follows only when b is
                // zero and d is set, either by this run or earlier, after which e is set.
                if (owner.c == 0) {
                    owner.d = true
                    owner.g.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    owner.g.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.e = true
                }
            }
            10 -> resetSyncState()
            11 -> {
                val worker = target as CoroutineWorker
                // The job b is cancelled only when c's value is a CancelledMarker; any other state
                // leaves it running.
                if (worker.c.value is CancelledMarker) {
                    worker.b.cancel(null)
                }
            }
            12 -> startDelegateWork()
            // Here the target is the constraint-listening job registered by startDelegateWork.
            13 -> (target as Job).cancel(null)
            14 -> {
                val work = target as ScheduledWork
                // The work is wrapped with index 5 before it is enqueued on its own queue.
                val task = IndexedTask(work, 5)
                (work.queue as WorkQueue).enqueue(task)
            }
            15 -> (target as CarouselLayoutManager).notifyItemSizeChanged()
            17 -> {
                val pending = target as PendingCallback
                val callback = pending.callback
                callback?.onResult(pending.first, pending.second, true)
            }
            18 -> {
                val settler = target as SheetStateSettler
                // The flag is cleared before continueSettlingTo runs, so the settler is marked
                // unposted while it decides whether to continue.
                settler.isPosted = false
                val behavior = settler.behavior
                val dragHelper = behavior.j
                // While the drag helper still reports motion, settling continues toward
                // targetState; once it stops, behavior.x applies targetState only if behavior.i
                // equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.continueSettlingTo(settler.targetState)
                } else if (behavior.i == 2) {
                    behavior.x(settler.targetState)
                }
            }
            19 -> (target as com.google.android.material.textfield.c_2).t(true)
            20 -> {
                val endIcon = target as com.google.android.material.textfield.j_2
                // The popup state is read once and used both for t and as the stored m, so both
                // see the same value.
                val popupShowing = endIcon.h.isPopupShowing
                endIcon.t(popupShowing)
                endIcon.m = popupShowing
            }
            // editText must be present; a layout without one throws here.
            21 -> (target as TextInputLayout).editText!!.requestLayout()
            22 -> ensureRegistrationEntry()
            23 -> com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
            24 -> com.vungle.ads.u_2.c(target as com.vungle.ads.internal.executor.m_2)
            25 -> q0_2.b(target as q0_2)
            26 -> y0_2.a(target as c1_2)
            27 -> DeferredAction.runDeferred(target as DeferredAction)
            28 -> PendingAction.runPending(target as PendingAction)
            else -> com.vungle.ads.internal.util.h_2.a(target as com.vungle.ads.internal.util.h_2)
        }
    }

}
