package delivery

import transport.DeliveryPriority

/** Stand-in for Datatransport's TransportContext (AutoValue): backend name, extras and priority. */
class DeliveryContext(
    @JvmField val backendName: String?,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: DeliveryPriority?,
) {
    override fun toString(): String = "TransportContext($backendName, $priority)"
}
