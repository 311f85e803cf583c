package shared

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for AdColony's controller message: a type string and a payload, sent to the handlers
 * registered for that type (the SDK's controller does the same with its message listeners).
 */
class Message(@JvmField val moduleId: Int, @JvmField val payload: JsonPayload, @JvmField val type: String) {
    fun send() {
        for ((handlerType, handler) in handlers) {
            if (handlerType == type) handler(this)
        }
    }

    companion object {
        private val handlers = CopyOnWriteArrayList<Pair<String, (Message) -> Unit>>()

        @JvmStatic
        fun addHandler(type: String, handler: (Message) -> Unit) {
            handlers.add(type to handler)
        }

        @JvmStatic
        fun removeHandler(type: String, handler: (Message) -> Unit) {
            handlers.remove(type to handler)
        }
    }
}
