/*
 * Process-wide holder for one ReportPlayEnterParams that starts as a default instance; getParams
 * returns the last object set.
 */
package com.quatetix.playlet.common.util

import com.quatetix.playlet.common.model.ReportPlayEnterParams

object PlayEnterParamsHolder {
    private var params: ReportPlayEnterParams = ReportPlayEnterParams()

    fun getParams(): ReportPlayEnterParams {
        return params
    }

    fun setParams(p: ReportPlayEnterParams) {
        params = p
    }
}
