package report

/** Stand-in for Crashlytics' AutoValue Session.Event.Application.Execution.Signal. */
class SignalInfo(@JvmField val name: String?, @JvmField val code: String?, @JvmField val address: Long?) {
    override fun toString(): String = "Signal{name=$name, code=$code, address=$address}"
}
