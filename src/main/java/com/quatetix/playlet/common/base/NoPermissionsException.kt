package com.quatetix.playlet.common.base

/**
 * Exception for a missing operation permission. The default message tells the user to ask an
 * administrator to enable it.
 */
class NoPermissionsException constructor (msg: String = "您没有操作权限，请联系管理员开通") : Exception(msg)
