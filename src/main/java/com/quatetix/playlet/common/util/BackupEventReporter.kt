/*
 * Copies a nullable string-keyed map into a JSONObject, logs it, and passes it to ReportManager,
 * either as a named event or through addDefaultParams.
 */
package com.quatetix.playlet.common.util

import android.text.TextUtils
import com.quatetix.data.ReportManager
import org.json.JSONObject

object BackupEventReporter {

    //将数据上报到backup
    public fun reportBackupEvent(eventName: String, params: Map<String, Any?>?) {
        // An empty event name or a null map sends nothing, while an empty map still sends an empty
        // JSON object.
        if (TextUtils.isEmpty(eventName)) {
            return
        }
        params ?: return
        val json = JSONObject()
        params.forEach {
            json.put(it.key, it.value)
        }
        AppLogger.i("reportDataToBackupEvent: $json")
        ReportManager.getInstance().trackEvent(eventName, json)
    }

    //将数据上报到backup
    public fun reportBackupPublicParams(params: Map<String, Any?>?) {
        // No name is needed here, so only a null map is skipped.
        params ?: return
        val json = JSONObject()
        params.forEach {
            json.put(it.key, it.value)
        }
        AppLogger.i("reportDataToBackupPublicParamsEvent: $json")
        ReportManager.getInstance().addDefaultParams(json)
    }
}
