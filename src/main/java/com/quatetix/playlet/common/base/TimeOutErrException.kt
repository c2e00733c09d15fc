/*
 * Exception type whose message defaults to the string given below.
 */
package com.quatetix.playlet.common.base

class TimeOutErrException(msg: String = "连接超时") : Exception(msg) {
}
