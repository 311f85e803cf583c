package runnables

import scheduling.ScheduledWork

/** Stand-in for R8's merged Runnable of this shape: runs the work's step of the given index. */
class IndexedTask(private val work: ScheduledWork, private val index: Int) : Runnable {
    override fun run() = work.step(index)
}
