/*
 * Sends the user to the app's store listing, trying the market: link first and falling back to the
 * web page.
 */
package com.quatetix.playlet.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object AppStoreReview {
    /** Opens the app's store page, in the store app when there is one, else in the browser. */
    fun openStore(context: Context) {
        val id = context.packageName
        // NEW_TASK lets a context that is not an activity start it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The same intent with only its data changed, so the flag is kept. If nothing handles
            // the web link either, the exception reaches the caller.
            context.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    /** Asks the user for a store review, on the app's store page. */
    fun requestReview(context: Context) = openStore(context)
}
