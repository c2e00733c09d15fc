package com.quatetix.data.network.exceptions

/**
 * The server answered the upload with a status outside 2xx.
 */
class ResponseErrorException(message: String, val httpCode: Int) : Exception(message)
