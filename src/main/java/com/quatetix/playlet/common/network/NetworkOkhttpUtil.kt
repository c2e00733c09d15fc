/*
 * Every call builds a new OkHttp connection pool; clients share connections only when they are
 * given the same pool.
 */
package com.quatetix.playlet.common.network

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool

object NetworkOkhttpUtil {
    /** Keeps up to 5 idle connections, each for 5 minutes. */
    fun createConnectionPool(): ConnectionPool = ConnectionPool(5, 5, TimeUnit.MINUTES)
}
