package queueing

import java.util.ArrayDeque

/** Stand-in for a library's work queue: tasks run in the order queued. */
class WorkQueue {
    private val tasks = ArrayDeque<Runnable>()

    fun enqueue(task: Runnable) {
        tasks.add(task)
    }

    fun runAll() {
        while (true) (tasks.poll() ?: return).run()
    }
}
