package sending

import delivery.DeliveryContext
import delivery.DeliveryService
import transport.PayloadEncoding
import transport.PayloadTransformer

/** Stand-in for Datatransport's TransportImpl: one named transport of a context and encoding. */
class EventSender(
    @JvmField val context: DeliveryContext?,
    @JvmField val name: String?,
    @JvmField val encoding: PayloadEncoding?,
    @JvmField val transformer: PayloadTransformer?,
    @JvmField val service: DeliveryService?,
)
