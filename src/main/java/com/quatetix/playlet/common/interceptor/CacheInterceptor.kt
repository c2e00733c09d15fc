/*
 * Rewrites Cache-Control so responses are kept in the OkHttp cache, and forces cache-only requests
 * when there is no connection. Connectivity is checked both before and after proceeding.
 */
package com.quatetix.playlet.common.interceptor

import com.draledor.base.util.NetworkUtils2
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Offline, FORCE_CACHE makes OkHttp answer only from the cache, giving a 504 reply when
        // nothing is stored.
        if (!NetworkUtils2.isNetworkConnected()) {
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
        val response = chain.proceed(request)
        if (NetworkUtils2.isNetworkConnected()) {
            val maxAge = response.cacheControl.maxAgeSeconds
            return response.newBuilder()
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=" + maxAge)
                .build()
        } else {
            // 60 * 60 * 24 * 3 = 259,200 seconds, so cached replies up to three days old stay
            // usable offline.
            val maxStale = 60 * 60 * 24 * 3
            return response.newBuilder()
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                .build()
        }
    }
}
