/*
 * Keeps a shared set of full URL strings; HeaderInterceptor sends matching requests without
 * Authorization.
 */
package com.quatetix.playlet.common.interceptor

object UrlWhitelist {

    var urls = HashSet<String>()

    fun addUrl(url: String) {
        urls.add(url)
    }

    fun containsUrl(url: String): Boolean {
        return urls.isNotEmpty() && urls.contains(url)
    }
}
