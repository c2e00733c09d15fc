/*
 * Wraps one shared Gson instance so callers can turn JSON text into objects, lists or string-keyed
 * maps, and turn objects back into JSON text.
 */
package com.draledor.base.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Json serialization and deserialization tool.
 */
object GsonUtils {
  private val gson = Gson()

  fun <T> fromJson(json: String?, cls: Class<T>?): T = gson.fromJson(json, cls)

  fun <T> fromJsonList(json: String?, cls: Class<T>?): ArrayList<T> {
    // The text is first parsed as an array of JSON objects, and each element is then bound to cls
    // one at a time, so a top-level value that is not such an array makes Gson throw.
    val jsonObjectList = Gson().fromJson<ArrayList<JsonObject>>(json, object: TypeToken<ArrayList<JsonObject>>(){}.type)
    val res = ArrayList<T>()
    for (o in jsonObjectList) {
        res.add(Gson().fromJson(o, cls))
    }
    return res
  }

  fun <T> toJsonList(list: List<T>?):String  {
      return gson.toJson(list)
  }

  fun <T> toJson(bean: T): String = gson.toJson(bean)

  fun <T> toPrettyJson(bean: T, pattern: String?): String {
    return gson.newBuilder().setPrettyPrinting()
      .setDateFormat(pattern).create().toJson(bean)
  }

  fun jsonToMap(json: String?): Map<String, Any> {
    return gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
  }

  fun <T> toJson(t: T, tClass: Class<T>?): String = gson.toJson(t, tClass)

  /**
   * The object goes through JSON text and back, so with Gson's default map handling every numeric
   * field comes back as a Double, e.g. 3 becomes 3.0.
   */
  fun <T> toMap(empty: T): Map<String, Any> = jsonToMap(toJson(empty))
}
