/*
 * Copies every caller property into a fresh object, then sets event and time last, so a property
 * with either name is overwritten; null props give just those two keys.
 */
package event

import org.json.JSONObject

/**
 * Builds the record of one event: the caller's properties plus the event name and the time (ms).
 */
class EventBuilder {
    fun build(event: String, props: JSONObject?): JSONObject {
        val json = JSONObject()
        props?.keys()?.forEach { json.put(it, props.get(it)) }
        return json.put("event", event).put("time", System.currentTimeMillis())
    }
}
