package shared

import org.json.JSONObject

/** Stand-in for AdColony's JSON object wrapper. */
class JsonPayload(@JvmField val json: JSONObject = JSONObject()) {
    override fun toString(): String = json.toString()
}
