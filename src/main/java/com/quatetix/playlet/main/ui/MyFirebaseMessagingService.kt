/*
 * Receives push messages and turns their notification part into a local system notification,
 * optionally with a picture, and passes refreshed tokens to the rest of the app through an event
 * bus. onMessageReceived logs the payload and records a tracking event when the data map has no
 * "deep_link" key. It then passes the title, body, deep link, task id and image URL to
 * showNotification. That method builds a tap intent whose target depends on the deep link, then
 * posts at once or after Coil loads the image, falling back to a plain notification if loading
 * fails.
 */
package com.quatetix.playlet.main.ui

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.core.app.NotificationCompat

import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.draledor.common.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker

import kotlin.random.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val tag = "MyFirebaseMessagingService"

    private fun showNotification(title: String?, body: String?, path: String?, taskId: String?, imageUrl: String?) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Without a path a tap opens MainActivity directly; with a path it goes through
        // SplashActivity, which gets the path in the "deep_link" extra.
        val intent = if (path.isNullOrEmpty()) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, SplashActivity::class.java)
        }
        // 将 taskId 添加到 Intent 中
        if (!taskId.isNullOrEmpty()) {
            intent.putExtra("task_id", taskId)
        }
        if (!path.isNullOrEmpty()) {
            // 如果 path 不为空，传递 deep_link
            intent.putExtra("deep_link", path)
        }
        // A random request code keeps each pending intent distinct, so one notification's extras
        // are not reused by another. On a rare collision FLAG_CANCEL_CURRENT cancels the old one
        // in favour of these extras.
        val pendingIntent = PendingIntent.getActivity(
            this, Random.nextInt(), intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // On Android 8 and later this channel ID must already exist, or the system drops the
        // notification.
        val notificationBuilder = NotificationCompat.Builder(this, "SnackShort_Firebase_Channel")
            .setContentTitle(title)
            .setContentText(body)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(false)
            .setContentIntent(pendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_ALL)

        if (!imageUrl.isNullOrEmpty()) {
            // 使用 Coil 加载图片，再更新通知
            val request = ImageRequest.Builder(this)
                .data(imageUrl)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        // Coil must deliver a BitmapDrawable for this cast. The RGB_565 copy uses
                        // 2 bytes per pixel instead of 4 for ARGB_8888 and drops transparency.
                        val bitmap = (result as BitmapDrawable).bitmap.copy(Bitmap.Config.RGB_565, true)
                        // 给非 BigPicture 样式一个 LargeIcon
                        notificationBuilder.setLargeIcon(bitmap)
                        // 再应用 BigPictureStyle，且展开时不显示 largeIcon
                        notificationBuilder.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                                .bigLargeIcon(null as Bitmap?)
                        )
                        // build() runs after the style is set, so the posted notification carries
                        // the picture. A random ID means repeated pushes stack instead of
                        // replacing each other.
                        notificationManager.notify(Random.nextInt(), notificationBuilder.build())
                        if (bitmap != null && !bitmap.isRecycled) {
                            bitmap.recycle() // Recycle the copied bitmap
                        }
                    }

                    override fun onStart(placeholder: Drawable?) {
                        // No-op
                    }

                    override fun onError(error: Drawable?) {
                        // 失败则按无图发送
                        notificationManager.notify(Random.nextInt(), notificationBuilder.build())
                    }
                })
                .build()
            // The request is asynchronous, so when an image URL is given showNotification returns
            // before anything is posted.
            Coil.imageLoader(this).enqueue(request)
        } else {
            notificationManager.notify(Random.nextInt(), notificationBuilder.build())
        }

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // 先调用父类方法
        super.onMessageReceived(remoteMessage)
        val from = remoteMessage.from
        AppLogger.log(tag, "From: $from-ImageUrl: ${remoteMessage.notification?.imageUrl}")
        if (remoteMessage.data.isNotEmpty()) {
            AppLogger.log(tag, "Message data payload: ${remoteMessage.data}")
        }
        // This fires whenever the data map lacks "deep_link", including messages that have no
        // notification part and are never shown.
        if (remoteMessage.data["deep_link"] == null) {
            EventTracker.instance
                .trackEventWithPairs("noti_get_deeplink", arrayOf("is_get"), arrayOf<Any>("No"))
        }

        // Only messages with a notification part produce a local notification; data-only messages
        // are just logged.
        remoteMessage.notification?.let {
            Log.d(tag, "Message Notification Body: ${it.body}")
            val title = remoteMessage.notification?.title // 获取通知标题
            val body = remoteMessage.notification?.body  // 获取通知正文
            val deepLink = remoteMessage.data["deep_link"]
            val taskId = remoteMessage.data["task_id"]
            // The image URL comes from the notification part, while the deep link and task id come
            // from the data map.
            var imageUrl = remoteMessage.notification?.imageUrl?.toString()
            showNotification(title, body, deepLink, taskId, imageUrl)
        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLogger.log(tag, "onNewToken")
        // This service does not upload the token itself; it posts it under this bus key for
        // whatever observes it.
        LiveEventBus.get<String>("request_upload_fcm_token")
            .post(token)

    }
}
