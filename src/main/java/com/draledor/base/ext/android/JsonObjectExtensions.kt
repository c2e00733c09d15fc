/*
 * Typed opt readers for JSONObject that return a caller-chosen default instead of throwing. Each
 * public function forwards to optWithDefault, whose reified type picks the matching JSONObject
 * getter. An empty key, a missing key, a value the getter cannot convert, or an unhandled type all
 * give the default. getOrNull uses the same dispatch but returns null and lets exceptions escape.
 */
package com.draledor.base.ext.android

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.optBoolean(key: String, default: Boolean = false) =
    optWithDefault(key, default)

fun JSONObject.optDouble(key: String, default: Double = -1.toDouble()) =
    optWithDefault(key, default)

fun JSONObject.optInt(key: String, default: Int = -1) =
    optWithDefault(key, default)

fun JSONObject.optJSONArray(key: String, default: JSONArray) =
    optWithDefault(key, default)

fun JSONObject.optJSONObject(key: String, default: JSONObject) =
    optWithDefault(key, default)

fun JSONObject.optLong(key: String, default: Long = -1.toLong()) =
    optWithDefault(key, default)

fun JSONObject.optString(key: String, default: String = "") =
    optWithDefault(key, default)


@Throws(JSONException::class, ClassCastException::class)
private inline fun <reified T> JSONObject.getOrNull(key: String): T? {
    // An empty key returns null before any lookup is made.
    if (key.isEmpty()) {
        return null;
    }

    var result: Any? = null;

    // A reified T resolves to the boxed class, so primitives are compared by their object types.
    when (T::class.java) {

        Boolean::class.javaObjectType -> {
            result = getBoolean(key)
        }
        Int::class.javaObjectType -> {
            result = getInt(key)
        }
        String::class.java -> {
            result = getString(key)
        }
        Double::class.javaObjectType -> {
            result = getDouble(key)
        }
        Long::class.javaObjectType -> {
            result = getLong(key)
        }
        JSONObject::class.java -> {
            result = getJSONObject(key)
        }
        JSONArray::class.java -> {
            result = getJSONArray(key)
        }
    }

    @Suppress("UNCHECKED_CAST")
    return result as? T
}

private inline fun <reified T> JSONObject.optWithDefault(
    key: String,
    default: T
): T {
    // Only JSONException is caught here; any other exception from the getters propagates to the
    // caller.
    try {

        if (key.isNotEmpty()) {

            var result: Any? = null;
            // A reified T resolves to the boxed class, so primitives are compared by their object types.
            when (T::class.java) {

                Boolean::class.javaObjectType -> {
                    result = getBoolean(key)
                }
                // getInt converts numeric strings, so {"n":"7"} yields 7. For {"n":"abc"}, getInt
                // throws JSONException and the default is returned.
                Int::class.javaObjectType -> {
                    result = getInt(key)
                }
                String::class.java -> {
                    result = getString(key)
                }
                Double::class.javaObjectType -> {
                    result = getDouble(key)
                }
                Long::class.javaObjectType -> {
                    result = getLong(key)
                }
                JSONObject::class.java -> {
                    result = getJSONObject(key)
                }
                JSONArray::class.java -> {
                    result = getJSONArray(key)
                }
            }

            // result stays null for any T outside the seven handled types, so for example a Float
            // request always returns default without reading the key.
            val typed = result as? T
            if (typed != null) {
                return typed;
            }
        }

    } catch (e: JSONException) {
        // After the trace is printed, control falls through to return default.
        e.printStackTrace()
    }

    return default
}
