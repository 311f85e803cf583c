package delivery

/** Stand-in for Datatransport's TransportInternal, which schedules encoded events; only passed on here. */
interface DeliveryService
