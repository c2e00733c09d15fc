package com.quatetix.data.network.exceptions

/**
 * The upload could not be done (no connection, or the request failed on the way).
 */
class ConnectErrorException(cause: Throwable) : Exception(cause)
