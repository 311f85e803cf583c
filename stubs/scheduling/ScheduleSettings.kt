package scheduling

/** Stand-in for Datatransport's AutoValue SchedulerConfig.ConfigValue. */
class ScheduleSettings(@JvmField val delta: Long?, @JvmField val maxAllowedDelay: Long?, @JvmField val flags: Set<*>?) {
    override fun toString(): String = "ConfigValue{delta=$delta, maxAllowedDelay=$maxAllowedDelay, flags=$flags}"
}
