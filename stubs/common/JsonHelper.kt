package common

import shared.JsonPayload

/** Stand-in for AdColony's JSON helper: puts a string field into a message payload. */
object JsonHelper {
    @JvmStatic
    fun putString(payload: JsonPayload, key: String, value: String): Boolean = try {
        payload.json.put(key, value)
        true
    } catch (e: org.json.JSONException) {
        false
    }
}
