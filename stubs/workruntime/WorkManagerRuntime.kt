package workruntime

/** WorkManager's WorkManagerImpl under the name the code uses. */
typealias WorkManagerRuntime = androidx.work.impl.WorkManagerImpl
