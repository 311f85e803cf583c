package app.dispatch

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.m0_2
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import callbacks.PendingCallback
import futures.CancelledMarker
import installations.InstallationEntry
import installations.InstallationsStore
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import queueing.WorkQueue
import scheduling.ScheduledWork
import sheets.SheetBehavior
import sheets.SheetStateSettler
import sync.SyncState
import workers.ConstraintTrackingWorker
import workers.CoroutineWorker
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskRunnableTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Invalidations are counted per instance. Creations are counted in the companion so the count
     * survives recreation, which builds a new instance.
     */
    class MenuActivity : ComponentActivity() {
        var invalidated = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            created++
        }

        override fun invalidateOptionsMenu() {
            invalidated++
            super.invalidateOptionsMenu()
        }

        companion object {
            var created = 0
        }
    }

    @Test
    fun postedRunnables() {
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // Kind 0 invalidates the options menu.
        TaskRunnable(activity, 0).run()
        assertEquals(1, activity.invalidated)
        val before = MenuActivity.created
        // Kind 4 recreates the activity; the new instance appears only once the main looper has
        // run.
        TaskRunnable(activity, 4).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, MenuActivity.created)

        val holder = PendingTaskHolder()
        var ran = 0
        holder.pendingTask = Runnable { ran++ }
        // Kind 1 runs the pending task once and clears it, so the second run finds nothing to do.
        TaskRunnable(holder, 1).run()
        TaskRunnable(holder, 1).run()
        assertEquals(1, ran)
        assertNull(holder.pendingTask)

        // Kind 5 calls the function held in a Ref.ObjectRef; ran goes from 1 to 11.
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Function0<Unit>>().apply { element = { ran += 10 } }
        TaskRunnable(ref, 5).run()
        assertEquals(11, ran)

        val views = arrayListOf(View(context), View(context))
        // Kind 6 makes every view in the list INVISIBLE, not GONE.
        TaskRunnable(views, 6).run()
        assertTrue(views.all { it.visibility == View.INVISIBLE })

        val fragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = fragmentActivity.supportFragmentManager
        // commit() only schedules the transaction, yet the fragment is found right after kind 7
        // without idling the looper.
        manager.beginTransaction().add(Fragment(), "late").commit()
        TaskRunnable(androidx.fragment.app.j0_2(manager), 7).run()
        assertTrue(manager.findFragmentByTag("late") != null)

        // The owner is driven to RESUMED with both flags cleared; kind 9 must bring it back to
        // CREATED and set both flags.
        val process = m0_2()
        process.g.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        process.g.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.g.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        process.d = false
        process.e = false
        TaskRunnable(process, 9).run()
        assertEquals(Lifecycle.State.CREATED, process.g.currentState)
        assertTrue(process.d && process.e)

        var resets = 0
        val sync = SyncState { resets++ }.apply { scheduled = true }
        // Kind 10 clears scheduled and calls the reset exactly once.
        TaskRunnable(sync, 10).run()
        assertFalse(sync.scheduled)
        assertEquals(1, resets)

        val queue = WorkQueue()
        val steps = ArrayList<Int>()
        // Kind 14 only enqueues; the step value 5 arrives when the queue runs.
        TaskRunnable(ScheduledWork(queue) { steps += it }, 14).run()
        queue.runAll()
        assertEquals(listOf(5), steps)

        val delivered = ArrayList<Any?>()
        // Kind 17 delivers the two stored values followed by true.
        TaskRunnable(PendingCallback("a", 2) { first, second, done -> delivered.addAll(listOf(first, second, done)) }, 17).run()
        assertEquals(listOf("a", 2, true), delivered)

        val sheet = SheetBehavior(null, null).apply { i = 2 }
        // Kind 18 moves the sheet from state 2 to the posted target state 3.
        TaskRunnable(SheetStateSettler(sheet).apply { isPosted = true; targetState = 3 }, 18).run()
        assertEquals(3, sheet.i)

        val icon = View(context)
        TaskRunnable(com.google.android.material.textfield.c_2(icon), 19).run()
        assertEquals(View.VISIBLE, icon.visibility)
        val dropdown = com.google.android.material.textfield.j_2(AutoCompleteTextView(context), icon).apply { m = true }
        TaskRunnable(dropdown, 20).run()
        assertFalse(dropdown.m)

        var deferred = 0
        // Kinds 27 and 26 each run one callback; onError is never reached.
        TaskRunnable(actions.DeferredAction(Runnable { deferred++ }), 27).run()
        TaskRunnable(object : com.vungle.ads.c1_2 {
            override fun onSuccess() {
                deferred++
            }

            override fun onError(vungleError: com.vungle.ads.y2_2) {}
        }, 26).run()
        assertEquals(2, deferred)
    }

    @Test
    fun cancellationReachesJobs() {
        val job = Job()
        val worker = CoroutineWorker(job)
        // Kind 11 leaves the job alone while worker.c is not cancelled, and cancels the job once
        // it is.
        TaskRunnable(worker, 11).run()
        assertTrue(job.isActive)
        worker.c.cancel()
        TaskRunnable(worker, 11).run()
        assertTrue(job.isCancelled)

        val other = Job()
        // Kind 13 cancels a bare job directly.
        TaskRunnable(other, 13).run()
        assertTrue(other.isCancelled)
    }

    class DelegateWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        /**
         * Echoing the input "name" under "done" shows that the delegate ran with the forwarded
         * input.
         */
        override fun doWork(): Result = Result.success(Data.Builder().putString("done", inputData.getString("name")).build())
    }

    /**
     * Every executor runs inline, so a result is set before run returns. With storeSpec false the
     * id is left out of the database.
     */
    private fun trackingWorker(className: String?, storeSpec: Boolean): ConstraintTrackingWorker {
        val direct = Executor { it.run() }
        val runtime = WorkManagerImpl.getInstance(context)
        val id = UUID.randomUUID()
        if (storeSpec) runtime.workDatabase.workSpecDao().insertWorkSpec(WorkSpec(id.toString(), ConstraintTrackingWorker::class.java.name))
        val input = Data.Builder().putString("name", "delegated")
        // This is the input key ConstraintTrackingWorker reads the delegate class name from.
        if (className != null) input.putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className)
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
        }
        val params = WorkerParameters(
            id, input.build(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            kotlinx.coroutines.Dispatchers.Unconfined, runtime.workTaskExecutor, factory,
            androidx.work.ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            androidx.work.ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        return ConstraintTrackingWorker(context, params)
    }

    @Test
    fun constraintTrackingDelegate() {
        // Room refuses the main thread: this test plays the worker thread, as WorkManager runs workers off it.
        Executors.newSingleThreadExecutor().submit {
            val direct = Executor { it.run() }
            // WorkManager is process-wide: this test's instance replaces any other and is dropped after.
            WorkManagerImpl.setDelegate(null)
            // Inline executors keep all work on this thread.
            WorkManager.initialize(context, Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build())
            val worker = trackingWorker(DelegateWorker::class.java.name, true)
            TaskRunnable(worker, 12).run()
            val result = worker.e.value as ListenableWorker.Result.Success
            assertEquals("delegated", result.outputData.getString("done"))
            assertTrue(worker.f is DelegateWorker)

            // Error paths: no class name, an unknown class, a work spec not stored: each fails.
            for (failing in listOf(trackingWorker(null, true), trackingWorker("no.such.Worker", true), trackingWorker(DelegateWorker::class.java.name, false))) {
                TaskRunnable(failing, 12).run()
                assertTrue(failing.e.value is ListenableWorker.Result.Failure)
            }
            // A cancelled worker starts nothing.
            val cancelled = trackingWorker(DelegateWorker::class.java.name, true).apply { e.cancel() }
            TaskRunnable(cancelled, 12).run()
            assertTrue(cancelled.e.value is CancelledMarker)
            assertNull(cancelled.f)
        }.get()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun installationEntryAndBackCallbacks() {
        // The inline executor makes listener calls happen during run.
        val store = InstallationsStore(InstallationsStore.AppInstance(context, "app"), Executor { it.run() })
        val entries = ArrayList<InstallationEntry>()
        val errors = ArrayList<Exception>()
        store.addListener(object : InstallationsStore.Listener {
            override fun onEntryChanged(entry: InstallationEntry) {
                entries += entry
            }

            override fun onError(error: Exception) {
                errors += error
            }
        })
        // Kind 22 creates a 22-character id starting with c to f and persists it as UNREGISTERED.
        // One error is reported as well.
        TaskRunnable(store, 22).run()
        val fid = entries.single().fid!!
        assertEquals(22, fid.length)
        assertTrue(fid[0] in "cdef")
        assertEquals(installstate.EntryStatus.UNREGISTERED, store.persistence.read().status)
        assertEquals(1, errors.size)
        // A second run keeps the id already persisted.
        TaskRunnable(store, 22).run()
        assertEquals(fid, entries[1].fid)

        val changes = ArrayList<Boolean>()
        // BaseWebViewClient acts as the back dispatcher, and the consumer receives its enabled
        // changes.
        val dispatcher = BaseWebViewClient(Consumer { changes += it })
        val callback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {}
        }
        dispatcher.addCallback(callback)
        val update = UpdateEnabledFunction(dispatcher, 1)
        callback.isEnabled = true
        // Only changes are reported: two updates while enabled give one true, and disabling gives
        // one false.
        update()
        update()
        callback.isEnabled = false
        update()
        assertEquals(listOf(true, false), changes)
    }

    @Test
    fun errorPaths() {
        // Kind 8 cannot handle any entry, and the default kind needs its own target type.
        TaskRunnable(androidx.fragment.app.b1_2(emptyList<Any>()), 8).run()
        // Any entry makes kind 8 throw NullPointerException.
        assertThrows(NullPointerException::class.java) { TaskRunnable(androidx.fragment.app.b1_2(listOf("x")), 8).run() }
        // A String is not kind 3's target type, so the cast fails.
        assertThrows(ClassCastException::class.java) { TaskRunnable("x", 3).run() }
        // A pending task that throws stays pending.
        val holder = PendingTaskHolder().apply { pendingTask = Runnable { throw IllegalStateException("boom") } }
        // The task is cleared only after it returns normally.
        assertThrows(IllegalStateException::class.java) { TaskRunnable(holder, 1).run() }
        assertTrue(holder.pendingTask != null)
        // A finishing activity is not recreated; with nothing started the process owner stops only after pausing.
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        activity.finish()
        val before = MenuActivity.created
        TaskRunnable(activity, 4).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, MenuActivity.created)
        // With c at 1, kind 9 changes neither flag nor the state.
        val process = m0_2().apply { c = 1; d = false; e = false }
        TaskRunnable(process, 9).run()
        assertFalse(process.d || process.e)
        assertSame(Lifecycle.State.INITIALIZED, process.g.currentState)
    }
}
