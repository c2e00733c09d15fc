/*
 * Holds request headers in memory, loading them from shared preferences on first access and saving
 * them back as JSON whenever a header really changes. ApiResponseCache reads them to build keys.
 */
package com.quatetix.playlet.common.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledor.base.util.SharedPrefs

object HeaderStore {
    private val headers = mutableMapOf<String, String>()

    init {
        load()
    }

    /**
     * Returns a copy, so callers cannot change the stored map.
     */
    fun getHeaders(): Map<String, String> = headers.toMap()

    private const val HEADERS_KEY = "headers_map"

    private fun load() {
        val json = SharedPrefs.getString(HEADERS_KEY)
        json?.let {
            val gson = Gson()
            val type = object : TypeToken<Map<String, String>>() {}.type
            val map: Map<String, String> = gson.fromJson(it, type)
            headers.putAll(map)
        }
    }

    private fun save() {
        val gson = Gson()
        val json = gson.toJson(headers)
        SharedPrefs.putValue(HEADERS_KEY, json)
    }

    //当有更新的header时才存入
    fun putHeader(key: String, value: String) {
        // Empty values and values equal to the stored one cause no write.
        if (value.isNotEmpty() && headers[key] != value) {
            headers[key] = value
            save()
        }
    }
}
