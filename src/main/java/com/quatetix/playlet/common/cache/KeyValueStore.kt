/*
 * Contract for a URL-keyed text store; get's result is nullable.
 */
package com.quatetix.playlet.common.cache

/** A store of texts keyed by URL. */
interface KeyValueStore {
    fun put(url: String, data: String)
    fun get(url: String): String?
    fun remove(url: String)
    fun clear()
}
