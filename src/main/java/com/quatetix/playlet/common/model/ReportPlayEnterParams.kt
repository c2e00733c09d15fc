/*
 * Holds mutable, nullable string parameters that callers fill in field by field.
 */
package com.quatetix.playlet.common.model

/**
 * Every field defaults to an empty string except isLibrary, which starts as no.
 */
data class ReportPlayEnterParams(
    var from: String?="",
    var code: String?="",
    var banner: String?="",
    var bannerOrder: String?="",
    var tab: String?="",
    var plateName: String?="",
    var isLibrary: String?="no",
    var bookName: String?="",
    var bookId: String?="",
    var chapterId: String? = ""
)
