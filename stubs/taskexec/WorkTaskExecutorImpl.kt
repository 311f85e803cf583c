package taskexec

/** WorkManager's WorkManagerTaskExecutor under the name the code uses. */
typealias WorkTaskExecutorImpl = androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
