package delivery

/** Stand-in for Datatransport's TransportInternal: takes an encoded event for a transport context. */
interface DeliveryService {
    fun send(context: DeliveryContext, name: String?, payload: ByteArray)
}
