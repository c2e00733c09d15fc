package com.quatetix.playlet.common.base

/**
 * Exception whose default message says the requested address does not exist.
 */
class NotFoundException constructor (msg:String = "请求的地址不存在") : Exception(msg)
