/*
 * Builds a mailto compose intent with recipients, subject and body, and starts it in a new task.
 */
package com.quatetix.playlet.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object EmailUtil {
    /** Opens the user's mail app with a new mail; nothing happens when there is none. */
    fun sendEmail(context: Context, to: Array<String>, subject: String, body: String) {
        // SENDTO with a bare mailto: lets only mail apps take it; the recipients go in
        // EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, to)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any failure, including the lack of a mail app, is swallowed.
        runCatching { context.startActivity(intent) }
    }
}
