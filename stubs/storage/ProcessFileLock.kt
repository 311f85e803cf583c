package storage

import android.content.Context
import android.util.Log
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock

/** Stand-in for Firebase's CrossProcessLock: an exclusive lock on "generatefid.lock" in the files folder. */
class ProcessFileLock private constructor(private val channel: FileChannel, private val lock: FileLock) {
    fun release() {
        try {
            lock.release()
            channel.close()
        } catch (e: java.io.IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): ProcessFileLock? {
            var channel: FileChannel? = null
            return try {
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                ProcessFileLock(channel, channel.lock())
            } catch (e: Exception) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                channel?.close()
                null
            }
        }
    }
}
