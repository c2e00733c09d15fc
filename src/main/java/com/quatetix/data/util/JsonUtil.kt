/*
 * Indents JSON text by two spaces for the log.
 */
package com.quatetix.data.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtil {
    /**
     * The JSON text indented for reading in the log; text that is no JSON comes back as it is,
     * null as "".
     */
    @JvmStatic
    fun formatJson(json: String?): String {
        // Blank text, like null, gives an empty string.
        if (json.isNullOrBlank()) return ""
        return try {
            val text = json.trim()
            // Text that starts with "[" is parsed as an array and anything else as an object. A
            // parse failure returns the untrimmed input.
            if (text.startsWith("[")) JSONArray(text).toString(2) else JSONObject(text).toString(2)
        } catch (e: JSONException) {
            json
        }
    }
}
