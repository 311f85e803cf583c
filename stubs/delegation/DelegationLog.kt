package delegation

/** ConstraintTrackingWorker's log tag. */
object DelegationLog {
    @JvmField
    val TAG: String = androidx.work.Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
