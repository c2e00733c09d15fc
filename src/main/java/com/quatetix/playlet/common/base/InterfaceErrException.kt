package com.quatetix.playlet.common.base

/**
 * Exception for a failed interface request. The message defaults to "interface request error".
 */
class InterfaceErrException constructor (msg: String = "接口请求出错") : Exception(msg)
