package reading

import java.io.IOException

/** Stand-in for Crashlytics' QueueFile.ElementReader. */
interface ByteSourceConsumer {
    @Throws(IOException::class)
    fun consume(length: Int, source: ByteSource)
}
