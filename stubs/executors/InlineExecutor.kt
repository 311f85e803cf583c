package executors

import java.util.concurrent.Executor

/** Stand-in for R8's merged direct executors (WorkManager's SynchronousExecutor): runs at once. */
class InlineExecutor(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
