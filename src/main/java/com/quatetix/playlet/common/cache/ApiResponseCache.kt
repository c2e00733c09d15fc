/*
 * Stores API response strings in a size-limited disk LRU cache. Each key is an MD5 hash of the URL
 * joined with the current header map, so one URL under different headers gets separate entries.
 * Because every put, get and remove reads HeaderStore at call time, changing a header leaves
 * earlier entries unreachable. A single instance is built eagerly in the companion, which also
 * shares one Gson for JSON conversion.
 */
package com.quatetix.playlet.common.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.disklrucache.DiskLruCache
import com.therouter.getApplicationContext
import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ApiResponseCache : KeyValueStore {
    /**
     * Construction throws if the application context is null.
     */
    private val cacheDir: File = File(getApplicationContext()!!.cacheDir, "api_responses")
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, after which least recently used entries are evicted.
     */
    private val maxSize = 10 * 1024 * 1024L // 10MB
    private  var diskCache = DiskLruCache.open(cacheDir, 1, 1, maxSize) // 1 means one entry per key

    companion object {
        private var instance: ApiResponseCache = ApiResponseCache()
        fun getInstance(): ApiResponseCache = instance

        private val gson: Gson = Gson()
        // PublishedApi lets the public inline fromJsonInferred call this internal getter.
        @PublishedApi
        internal fun getGson(): Gson = gson

        // The reified anonymous TypeToken keeps generic arguments such as List<Item>, which a
        // Class cannot carry.
        inline fun <reified T> fromJsonInferred(json: String): T = getGson().fromJson(json, object : TypeToken<T>() {}.type)
        fun <T> fromJsonClass(json: String, clazz: Class<T>): T = getGson().fromJson(json, clazz)
        fun <T> fromJsonType(json: String, type: Type): T = getGson().fromJson(json, type)
        fun <T> toJson3(o: T): String = getGson().toJson(o)
    }

    private fun md5(s: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(s.toByteArray(Charsets.UTF_8))
            digest.joinToString("") { byte ->
                String.format("%02x", byte)
            }
        } catch (e: NoSuchAlgorithmException) {
            // The fallback key is the decimal hashCode, which may begin with a minus sign.
            s.hashCode().toString()
        }
    }

    override fun put(url: String, data: String) {
        val k = md5(url + HeaderStore.getHeaders().toString())
        // edit returns null while another edit of this key is open, and then nothing is written.
        val editor = diskCache.edit(k)
        if (editor != null) {
            editor.newOutputStream(0).bufferedWriter().use { writer ->
                writer.write(data)
            }
            editor.commit()
        }
    }

    override fun clear() {
        // delete closes the cache and removes its files, so a new cache has to be opened before
        // further calls.
        diskCache.delete()
        diskCache = DiskLruCache.open(cacheDir, 1, 1, maxSize)
    }

    override fun get(url: String): String? {
        val k = md5(url + HeaderStore.getHeaders().toString())
        val snapshot = diskCache.get(k)
        // A missing key gives null; otherwise the snapshot is closed after reading value 0.
        return snapshot?.use { snap ->
            snap.getInputStream(0).bufferedReader().use { it.readText() }
        }
    }

    override fun remove(url: String) {
        val k = md5(url + HeaderStore.getHeaders().toString())
        diskCache.remove(k)
    }
}
