package listeners

/** Stand-in for Coil 1.x's EventListener. */
interface Listener
