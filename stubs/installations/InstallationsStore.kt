package installations

import android.content.Context
import android.util.Base64
import installstate.EntryStatus
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Stand-in for Firebase's FirebaseInstallations: keeps the installation entry in a JSON file
 * (PersistedInstallation), creates installation ids as Firebase does (FidGenerator), and tells its
 * listeners of each entry change. There is no installations backend here: a network call tells the
 * listeners it is unavailable.
 */
class InstallationsStore(
    @JvmField val appInstance: AppInstance,
    @JvmField val backgroundExecutor: Executor,
) {
    @JvmField
    val persistence = Persistence(File(appInstance.context.filesDir, "PersistedInstallation.${appInstance.name}.json"))
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /** FidGenerator.createRandomFid: a 22-character base64url id whose first 4 bits are 0111. */
    fun createIdentifier(entry: InstallationEntry): String {
        // Ignores entry: Firebase would reuse an old Instance ID for a migrating default app.
        val uuid = UUID.randomUUID()
        val bytes = ByteBuffer.wrap(ByteArray(17)).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array()
        bytes[16] = bytes[0]
        bytes[0] = ((bytes[0].toInt() and 0x0f) or 0x70).toByte()
        return String(Base64.encode(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.US_ASCII).substring(0, 22)
    }

    fun notifyEntryChanged(entry: InstallationEntry) {
        for (listener in listeners) listener.onEntryChanged(entry)
    }

    fun doNetworkCallIfNecessary(forceRefresh: Boolean) {
        val entry = persistence.read()
        // Firebase would also refresh a registered entry's expired token; here nothing is written
        // or notified.
        if (forceRefresh || entry.status == EntryStatus.UNREGISTERED) {
            val error = IOException("Firebase Installations Service is unavailable. Please try again later.")
            for (listener in listeners) listener.onError(error)
        }
    }

    interface Listener {
        fun onEntryChanged(entry: InstallationEntry)

        fun onError(error: Exception)
    }

    /** Stand-in for FirebaseApp as the store uses it. */
    class AppInstance(@JvmField val context: Context, @JvmField val name: String) {
        @Volatile
        @JvmField
        var deleted = false

        fun ensureActive() {
            check(!deleted) { "FirebaseApp was deleted" }
        }
    }

    /** Stand-in for Firebase's PersistedInstallation: one entry in a JSON file. */
    class Persistence(private val file: File) {
        fun read(): InstallationEntry {
            if (!file.exists()) return InstallationEntry(null, EntryStatus.ATTEMPT_MIGRATION, null)
            val json = JSONObject(file.readText())
            return InstallationEntry(
                json.optString("Fid").ifEmpty { null },
                EntryStatus.values()[json.optInt("Status", EntryStatus.ATTEMPT_MIGRATION.ordinal)],
                json.optString("AuthToken").ifEmpty { null },
            )
        }

        fun write(entry: InstallationEntry) {
            val json = JSONObject().put("Fid", entry.fid ?: "").put("Status", entry.status.ordinal).put("AuthToken", entry.authToken ?: "")
            val temp = File(file.parentFile, file.name + ".tmp")
            temp.writeText(json.toString())
            if (!temp.renameTo(file)) throw IOException("unable to rename the tmpfile to " + file.name)
        }
    }

    companion object {
        @JvmField
        val lock = Any()
    }
}
