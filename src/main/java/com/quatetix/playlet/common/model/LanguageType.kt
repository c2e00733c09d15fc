/*
 * Int codes for the app's languages, numbered 0 to 7. Being plain constants rather than an enum,
 * nothing rejects an out-of-range value.
 */
package com.quatetix.playlet.common.model

object LanguageType {
    /**
     * 繁
     */
    const val LANGUAGE_ZH_TW = 0

    /**
     *  英
     */
    const val LANGUAGE_EN = 1

    /**
     * 印
     */
    const val LANGUAGE_IN = 2

    /**
     * 韩
     */
    const val LANGUAGE_KO = 3

    /**
     * 西
     */
    const val LANGUAGE_ES = 4

    /**
     * 日
     */
    const val LANGUAGE_JP = 5

    /**
     * 葡
     */
    const val LANGUAGE_PT = 6

    /**
     * 泰
     */
    const val LANGUAGE_TH = 7

}
