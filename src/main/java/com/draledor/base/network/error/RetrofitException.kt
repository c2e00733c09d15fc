/*
 * Turns request failures into a ResponseThrowable with a code and a message for the user. convert
 * maps the known failure types and passes any other failure through unchanged. of always returns a
 * ResponseThrowable, wrapping the rest under the unknown code.
 */
package com.draledor.base.network.error

import com.google.gson.JsonParseException
import java.io.IOException

/**
 * Turns a request failure into a [ResponseThrowable] whose msg can be shown to the user.
 */
object RetrofitException {

    /**
     * msg also serves as the exception message, and the original failure is kept as the cause.
     */
    class ResponseThrowable(val code: Int, val msg: String, cause: Throwable? = null) :
        Exception(msg, cause)

    /**
     * Server failures keep their code and message; network and parse failures get a fixed
     * message; anything else is returned as it is.
     */
    fun convert(e: Throwable): Throwable = when (e) {
        is ResponseThrowable -> e
        is ServerException -> ResponseThrowable(e.code, e.msg, e)
        is IOException -> ResponseThrowable(NETWORK_ERROR, "Network error, please try again", e)
        is JsonParseException -> ResponseThrowable(PARSE_ERROR, "Data error, please try again", e)
        else -> e
    }

    /** The failure as a [ResponseThrowable]: what [convert] gives, else one holding its message. */
    @JvmStatic
    fun of(e: Throwable): ResponseThrowable =
        convert(e) as? ResponseThrowable ?: ResponseThrowable(UNKNOWN_ERROR, e.message ?: "", e)

    /**
     * For example, an IllegalStateException with message "x" becomes code 1000 with msg "x". A
     * SocketTimeoutException, being an IOException, becomes code 1002.
     */
    private const val UNKNOWN_ERROR = 1000
    private const val NETWORK_ERROR = 1002
    private const val PARSE_ERROR = 1001
}
