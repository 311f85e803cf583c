package androidx.work

/** R8's name of ListenableWorker.Result.Retry. */
typealias o_2 = ListenableWorker.Result.Retry
