/*
 * Extension functions on NotificationManager that build a notification on the
 * default_notification_channel_id channel and post it under the caller's id. NotificationHelper
 * supplies the icons, the expanded styles and the PendingIntent that runs on tap. Each builder
 * picks one of two forms from the style string: "bt" gives a text form and any other value an
 * image form. Notification_bm and Notification1 use the standard expanded styles, while
 * Notification_custom fills RemoteViews layouts. Every notification is auto-cancelled when tapped,
 * uses the default notification sound and has high priority.
 */
package brinoria.tamil.god.sivapuranam.NormalNoti

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import brinoria.tamil.god.sivapuranam.R

/**
 * The style check is an exact string match, so "BT" or any other text takes the image branch. The
 * bt branch ignores imgg and passes the app name twice plus bm to bigtext. The image branch passes
 * imgg to bigimg instead. Both branches build the tap intent from bm, body, id and activity.
 */
fun NotificationManager.Notification_bm(context: Context, id: Int, body: String?, imgg: String?, style: String, bm: String?, activity: Class<*>?) {
    // A new helper is made on every call, and its NotificationHelper method is called with the
    // context before any getter or builder method is used.
    val notificationHelper = NotificationHelper(context)
    notificationHelper.NotificationHelper(context)
    if (style == "bt") {
        val builders = NotificationCompat.Builder(context, context.resources.getString(R.string.default_notification_channel_id))
                .setSmallIcon(notificationHelper.getSmallIcon())
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setContentText("")
                .setContentIntent(notificationHelper.resultPendingIntent(bm, body, id, activity))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(notificationHelper
                        .bigtext(context.resources.getString(R.string.app_name), context.resources.getString(R.string.app_name), bm)
                )
                .setLargeIcon(notificationHelper.largeIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Posting under an id that is already shown replaces that notification instead of adding a
        // second one.
        notify(id, builders.build())
    } else {
        val builderi = NotificationCompat.Builder(context, context.resources.getString(R.string.default_notification_channel_id))
                .setSmallIcon(notificationHelper.getSmallIcon())
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setContentText("")
                .setContentIntent(notificationHelper.resultPendingIntent(bm, body, id, activity))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(notificationHelper
                        .bigimg(context.resources.getString(R.string.app_name), imgg))
                .setLargeIcon(notificationHelper.largeIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        notify(id, builderi.build())
    }
}

/**
 * Both branches use the same collapsed remoteView with the logo and bm. Only the non-bt branch
 * adds a second layout as the expanded view, which also shows imgg converted to a bitmap by
 * LargeIcon.
 */
fun NotificationManager.Notification_custom(context: Context, id: Int, body: String?, imgg: String?, style: String, bm: String?, activity: Class<*>?) {
    val notificationHelper = NotificationHelper(context)
    notificationHelper.NotificationHelper(context)
    // Because setContent supplies the whole collapsed view, no content title or text is set on
    // these builders.
    val remoteView = RemoteViews(context.packageName, R.layout.notification_shown_st)
    remoteView.setImageViewResource(R.id.image, notificationHelper.getlogo())
    remoteView.setTextViewText(R.id.title, bm)

    if (style == "bt") {
        val builders = NotificationCompat.Builder(context, context.resources.getString(R.string.default_notification_channel_id))
                .setSmallIcon(notificationHelper.getSmallIcon())
                .setContentIntent(notificationHelper.resultPendingIntent(bm, body, id, activity))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContent(remoteView)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        notify(id, builders.build())
    } else {
        val remoteViewi = RemoteViews(context.packageName, R.layout.notification_shown_bi)
        remoteViewi.setImageViewResource(R.id.image, notificationHelper.getlogo())
        remoteViewi.setTextViewText(R.id.title, bm)
        // imgg!! throws a NullPointerException when imgg is null, so callers must pass a non-null
        // imgg for any style other than "bt".
        remoteViewi.setImageViewBitmap(R.id.imgg, notificationHelper.LargeIcon(imgg!!))
        val builderi = NotificationCompat.Builder(context, context.resources.getString(R.string.default_notification_channel_id))
                .setSmallIcon(notificationHelper.getSmallIcon())
                .setContentIntent(notificationHelper.resultPendingIntent(bm, body, id, activity))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContent(remoteView)
                .setCustomBigContentView(remoteViewi)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        notify(id, builderi.build())
    }
}

/**
 * Unlike the other builders, this one puts the caller's title into the expanded style. bigtext
 * receives the title and the app name, and bigimg receives the title and imgg.
 */
fun NotificationManager.Notification1(context: Context, id: Int, title: String, body1: String?, imgg: String?, style: String, bm: String?, activity: Class<*>?) {
    val notificationHelper = NotificationHelper(context)
    notificationHelper.NotificationHelper(context)
    if (style == "bt") {
        val builders = NotificationCompat.Builder(context, context.resources.getString(R.string.default_notification_channel_id))
                .setSmallIcon(notificationHelper.getSmallIcon())
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setContentText("")
                .setContentIntent(notificationHelper.resultPendingIntent(bm, body1, id, activity))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(notificationHelper
                        .bigtext(title, context.resources.getString(R.string.app_name), "")
                )
                .setLargeIcon(notificationHelper.largeIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

        notify(id, builders.build())
    } else {
        val builderi = NotificationCompat.Builder(context, context.resources.getString(R.string.default_notification_channel_id))
                .setSmallIcon(notificationHelper.getSmallIcon())
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setContentText("")
                .setContentIntent(notificationHelper.resultPendingIntent1(bm))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(notificationHelper
                        .bigimg(title, imgg)
                )
                .setLargeIcon(notificationHelper.largeIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        notify(id, builderi.build())
    }
}

/**
 * cancelAll removes every notification this app has posted, including those posted by the builders
 * above under any id.
 */
fun NotificationManager.cancelNotifications() {
    cancelAll()
}
