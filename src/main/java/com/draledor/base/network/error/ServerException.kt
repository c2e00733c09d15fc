package com.draledor.base.network.error

/**
 * A response the server answered with a failure code and message.
 */
class ServerException(val code: Int, val msg: String) : RuntimeException(msg)
