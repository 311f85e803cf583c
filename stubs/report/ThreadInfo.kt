package report

/** Stand-in for Crashlytics' AutoValue Session.Event.Application.Execution.Thread. */
class ThreadInfo(@JvmField val name: String?, @JvmField val importance: Int?, @JvmField val frames: List<*>?) {
    override fun toString(): String = "Thread{name=$name, importance=$importance, frames=$frames}"
}
