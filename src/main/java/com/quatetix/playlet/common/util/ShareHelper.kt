/*
 * Offers two share paths, a system chooser for plain text and the Facebook ShareDialog for a link,
 * and each tracks a "share_to" event naming the way. One CallbackManager is created with the
 * object and shared by every dialog. Facebook results reach the caller's RequestCallback through
 * ShareCallback.
 */
package com.quatetix.playlet.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

object ShareHelper {
    private val callbackManager = CallbackManager.Factory.create()
    fun shareText(context: Context, shareContent: String) {
        val share = Intent()
        share.setAction(Intent.ACTION_SEND)
        share.setType("text/plain")
        share.putExtra(Intent.EXTRA_TEXT, shareContent)

        val shareIntent = Intent.createChooser(share, "Share")
        // The context should be an Activity, since Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from other contexts.
        context.startActivity(shareIntent)
        // Tracked once the chooser opens, whether or not the user picks a target.
        EventTracker.instance.trackEventWithPairs("share_to",
            arrayOf("way"),
            arrayOf<Any>("More"))
    }

    /**
     * Maps the three Facebook outcomes one-to-one onto the listener, and only a cancel is also
     * tracked.
     */
    class ShareCallback(private val listener: RequestCallback) : FacebookCallback<Sharer.Result> {
        override fun onCancel() {
            listener.onCancel()
            EventTracker.instance.trackEventWithPairs("share_to_cancel",
                arrayOf("way"),
                arrayOf<Any>("Facebook"))
        }

        override fun onError(error: FacebookException) {
            // The caller receives the exception's toString text, not the exception.
            listener.onError(error.toString())
        }

        override fun onSuccess(result: Sharer.Result) {
            listener.onSuccess()
        }

    }

    fun shareToFacebook(context: Activity,
                        shareContent: String,
                        shareLinkUrl: String,
                        listener: RequestCallback) {
        EventTracker.instance.trackEventWithPairs("share_to",
            arrayOf("way"),
            arrayOf<Any>("Facebook"))
        val shareDialog = ShareDialog(context)
        // Each call builds a new dialog and registers a new ShareCallback on the shared manager.
        shareDialog.registerCallback(callbackManager, ShareCallback(listener))
        // shareContent is sent as the post's hashtag, not as message text, and shareLinkUrl
        // becomes the linked URL.
        val content = ShareLinkContent.Builder()
            .setShareHashtag(ShareHashtag.Builder()
                .setHashtag(shareContent)
                .build())
            .setContentUrl(Uri.parse(shareLinkUrl))
            .build()
        shareDialog.show(content)
    }

}
