package report

/** Crashlytics' ImmutableList of stack frames. */
typealias FrameList = List<*>
