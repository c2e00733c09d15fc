/*
 * Runs a network call on the IO dispatcher, then either returns the response or throws based on
 * its code, so callers only receive successful responses.
 */
package com.quatetix.playlet.common.base

import com.draledor.base.network.error.ServerException
import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.common.util.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class DataRequester {

    suspend fun <T : Any> request(
        block: suspend () -> ResponseData<T>
    ): ResponseData<T> {

        val value = withContext(Dispatchers.IO) {
            block()
        }

        // This check runs after withContext returns, back on the caller's dispatcher.
        when (value.code) {

            200 -> return value

            // Code 9999 throws a plain Exception, not ServerException, so handlers that catch only
            // ServerException will not see it.
            9999 -> {

                AppLogger.logError("AccessException","Denied Access!")

                throw Exception("Denied Access!")
            }

            else -> {

                AppLogger.logError("OtherException","Exception  ${value.msg} ")

                throw ServerException(
                    value.code,
                    value.msg
                )
            }
        }
    }
}
