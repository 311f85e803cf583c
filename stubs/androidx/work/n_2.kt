package androidx.work

/** R8's name of ListenableWorker.Result.Failure. */
typealias n_2 = ListenableWorker.Result.Failure
