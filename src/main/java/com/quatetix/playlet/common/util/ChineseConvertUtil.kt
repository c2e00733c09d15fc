/*
 * Wraps the converter's traditional-to-simplified and simplified-to-traditional calls so that an
 * IOException is logged and the input string is returned unchanged instead of being thrown.
 */
package com.quatetix.playlet.common.util

import converter.ChineseConverter
import java.io.IOException

object ChineseConvertUtil {
    /**
     * 转成简体中国
     */
     fun toSimplified(chinese: String): String {
        try {
            return ChineseConverter.getInstance().t2s(chinese)
        } catch (e: IOException) {
            AppLogger.log(e)
        }
        // Reached only after a logged failure.
        return chinese
    }

    /**
     * 转成繁体中文
     */
     fun toTraditional(chinese: String): String {
        try {
            return ChineseConverter.getInstance().s2t(chinese)
        } catch (e: IOException) {
            AppLogger.log(e)
        }
        return chinese
    }
}
