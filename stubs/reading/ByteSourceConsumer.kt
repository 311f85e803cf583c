package reading

import java.io.IOException
import java.io.InputStream

/** Stand-in for Crashlytics' QueueFile.ElementReader. */
interface ByteSourceConsumer {
    @Throws(IOException::class)
    fun consume(length: Int, source: InputStream)
}
