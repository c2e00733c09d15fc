/*
 * Forwards each HTTP log line from LoggingInterceptor to AppLogger under tag "http".
 */
package com.quatetix.playlet.common.interceptor

import com.quatetix.playlet.common.util.AppLogger

class HttpLogger : LoggingInterceptor.Logger2 {
    override fun log(message: String) {
        AppLogger.log("http", "http : $message")
    }
}
