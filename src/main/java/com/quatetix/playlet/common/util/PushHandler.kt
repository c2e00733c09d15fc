/*
 * Handles intents opened from push notifications. It reads the app-link data, and a target_url
 * either switches the main tab or routes to a book page. A start report is then posted with the
 * bookId. A target_task_id is posted separately as a PushEventBean, and all results leave as
 * LiveEventBus posts.
 */
package com.quatetix.playlet.common.util

import android.content.Intent
import android.net.Uri
import com.facebook.bolts.AppLinks
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.PushEventBean
import com.quatetix.playlet.common.model.ReportEventBean
import com.therouter.TheRouter

object PushHandler {
    /**
     * Returns "0" for the three tab links and for URLs lacking a non-"0" bookId, and otherwise
     * returns the bookId after navigating.
     */
    private fun handleDeepLink(url: String): String {
        when (url) {
            "shortdrama://shortdrama.example/rewardVc/main" -> {
                LiveEventBus.get<Unit>("switch_to_reward_fragment").post(Unit)
                return "0"
            }
            "shortdrama://shortdrama.example/user_profile" -> {
                LiveEventBus.get<Unit>("switch_to_profile_fragment").post(Unit)
                return "0"
            }
            "shortdrama://shortdrama.example/browsing" -> {
                LiveEventBus.get<Unit>("switch_to_browsing_fragment").post(Unit)
                return "0"
            }
        }
        val uri = Uri.parse(url)
        val host = uri.host
        val scheme = uri.scheme
        val bookId = uri.getQueryParameter("bookId") ?: "0"
        if (bookId != "0") {
            try {
                TheRouter.build(
                    uri.toString().replace(
                        "$scheme://$host",
                        ""
                    )
                )
                    .withString("from", "Notification")
                    .withString("coverUrl", "")
                    .navigation()
            } catch (e: Exception) {
                // The bookId is still returned after a failed navigation, so the report still goes
                // out.
                AppLogger.e(e)
            }

        }
        return bookId
    }


    public fun handlePushIntent(intent: Intent?) {
        intent?.also {
            // Posted for every non-null intent, even when AppLinks.getAppLinkData gives null and nothing else
            // happens.
            LiveEventBus.get<Unit>("request_upload_push_event").post(Unit)
            AppLinks.getAppLinkData(it)?.let { b ->
                val regIDKey = "target_url"
                // A target_url that is present but empty is tracked as "No" and leads to no
                // navigation or report.
                if (b.containsKey(regIDKey)) {
                    val redirectUrl = b.getString(regIDKey) ?: ""

                    if (redirectUrl.isNotEmpty()) {
                        EventTracker.instance.trackEventWithPairs(
                            "noti_get_deeplink",
                            arrayOf("is_get"),
                            arrayOf<Any>("Yes")
                        )

                        val bookId = handleDeepLink(redirectUrl)
                        // Tab links reach here with "0", so they are reported as book 0.
                        reportPushNotification(bookId)
                    } else {
                        EventTracker.instance.trackEventWithPairs(
                            "noti_get_deeplink",
                            arrayOf("is_get"),
                            arrayOf<Any>("No")
                        )
                    }
                }

                val regIDKey1 = "target_task_id"
                // Checked independently of target_url, so one intent can trigger both the deep
                // link and the click report.
                if (b.containsKey(regIDKey1)) {
                    val targetTaskId = b.getString(regIDKey1) ?: ""

                    //添加上报
                    LiveEventBus.get<PushEventBean>("request_upload_push_click_event")
                        .post(PushEventBean(targetTaskId))

                }
            }
        }

    }

    private fun reportPushNotification(bookId: String?) {
        // "0" becomes 0, a non-numeric bookId becomes null, and the other fields are left null.
        val rpEventBean = ReportEventBean(bookId?.trim()?.toIntOrNull(), null, "push", null, null, null, null, null)
        val rpEventString = Gson().toJson(rpEventBean)
        LiveEventBus.get<String>("report_start_event").post(rpEventString)
    }

}
