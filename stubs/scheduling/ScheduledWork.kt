package scheduling

/** Stand-in for a library's scheduled work: its queue and the steps queued tasks run. */
class ScheduledWork(@JvmField val queue: Any?, private val steps: (Int) -> Unit) {
    fun step(index: Int) = steps(index)
}
