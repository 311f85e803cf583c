package reading

/** The element stream Crashlytics' QueueFile hands to its reader. */
typealias ByteSource = java.io.InputStream
