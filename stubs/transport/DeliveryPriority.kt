package transport

/** Stand-in for Datatransport's Priority. */
enum class DeliveryPriority { DEFAULT, VERY_LOW, HIGHEST }
