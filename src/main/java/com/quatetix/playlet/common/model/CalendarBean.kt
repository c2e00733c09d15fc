/*
 * Holds two non-null strings, data and index.
 */
package com.quatetix.playlet.common.model

data class CalendarBean(val data: String, val index: String)
