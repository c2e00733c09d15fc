/*
 * Puts its own level enum and logger interface in front of OkHttp's HttpLoggingInterceptor, so
 * callers never touch OkHttp's types.
 */
package com.quatetix.playlet.common.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and responses to [Logger2], as much of them as its [Level] says.
 */
class LoggingInterceptor(logger: Logger2) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    fun interface Logger2 {
        fun log(message: String)
    }

    private val delegate = HttpLoggingInterceptor { logger.log(it) }

    fun setLevel(level: Level) {
        // Maps by constant name, so each Level here must keep a same-named
        // HttpLoggingInterceptor.Level or valueOf throws IllegalArgumentException.
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name))
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
