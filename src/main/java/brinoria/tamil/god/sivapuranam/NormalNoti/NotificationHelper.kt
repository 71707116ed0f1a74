/*
 * Builds the pieces of a status-bar notification: the notification channel, big-text and
 * big-picture styles, icons, and pending intents that open an activity or a web link. The
 * NotificationHelper method must run before either pending-intent builder. It is the only place
 * that sets context, which those builders dereference, and on Android O and later it also
 * registers the high-importance channel. The notification manager is fetched on first use and
 * cached. Icons fall back to the bundled logo when no usable image URL is given or downloading it
 * fails.
 */
package brinoria.tamil.god.sivapuranam.NormalNoti

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import java.io.IOException
import java.io.InputStream
import java.net.URL

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.R

class NotificationHelper(_context: Context) : ContextWrapper(_context) {
    /**
     * Stays null until the NotificationHelper method assigns it.
     */
    var context: Context? = null
    private var manager: NotificationManager? = null
    private var notificationChannel: NotificationChannel? = null
    private val channelName = "Primary Channel"


    // Stores the context and creates the notification channel on Android O and later
    fun NotificationHelper(_context: Context) {
        context = _context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel id comes from a string resource, so notifications must be posted with
            // that same id to use this channel's settings.
            notificationChannel = NotificationChannel(_context.resources.getString(R.string.default_notification_channel_id), channelName, importance)

            notificationChannel!!.setLightColor(Color.GREEN)
            notificationChannel!!.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val att = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            notificationChannel!!.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), att)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notificationChannel!!.setAllowBubbles(true)
            }
            notificationChannel!!.setShowBadge(true)
            notificationChannel!!.shouldShowLights()
            notificationChannel!!.enableLights(true)
            // This replaces the green set earlier, so the channel's light ends up red.
            notificationChannel!!.setLightColor(Color.RED)
            notificationChannel!!.enableVibration(true)
            notificationChannel!!.description = _context.resources.getString(R.string.app_name)
            getManager().createNotificationChannel(notificationChannel!!)
        }
    }

    private fun getManager(): NotificationManager {
        // Caches the system service so later calls reuse it.
        if (manager == null) {
            manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager!!
    }


    fun bigtext(title: String?, summary: String?, bigText: String?): NotificationCompat.BigTextStyle {
        return NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .setSummaryText(summary)
            .bigText(bigText)
    }

    fun bigimg(title: String?, imgg: String?): NotificationCompat.BigPictureStyle {
        return NotificationCompat.BigPictureStyle()
            .setBigContentTitle(title)
            .bigPicture(LargeIcon(imgg!!))
    }


    fun LargeIcon(url: String): Bitmap {
        // A string of five characters or fewer skips the network: "abcd" goes straight to the
        // logo, while a full URL is fetched.
        val bitmap = if (url.length > 5) {
            try {
                val i = URL(url).content as InputStream
                i.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                e.printStackTrace()
                BitmapFactory.decodeResource(resources, getlogo())
            }
        } else {
            BitmapFactory.decodeResource(resources, getlogo())
        }

        return bitmap
    }


    /**
     * Decodes the logo again on every read rather than keeping a copy.
     */
    val largeIcon: Bitmap
        get() = BitmapFactory.decodeResource(resources, getlogo())

    fun getSmallIcon(): Int = R.drawable.noti_icon


    fun resultPendingIntent(titt: String?, msgg: String?, idd: Int, activity: Class<*>?): PendingIntent? {
        val intent = set_intent(context, idd, titt, msgg, activity)
        val taskStackBuilder = TaskStackBuilder.create(context!!)
        // Adds the activity's declared parent chain, so pressing Back from the opened screen leads
        // to its parent; activity must be non-null.
        taskStackBuilder.addParentStack(activity!!)
        taskStackBuilder.addNextIntent(intent)
        // The current time truncated to Int serves as the request code, so successive calls
        // normally get different codes and do not replace each other's extras.
        return taskStackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), Utility.get_pending_intent())
    }


    fun resultPendingIntent1(url: String?): PendingIntent? {
        // Hands the link to whichever app handles ACTION_VIEW, with no parent stack.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val taskStackBuilder = TaskStackBuilder.create(context!!)
        taskStackBuilder.addNextIntent(intent)
        return taskStackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), Utility.get_pending_intent())
    }


    private  fun set_intent(context: Context?, iddd: Int, titt: String?, msgg: String?, activity: Class<*>?): Intent {
        val intent2 = Intent(context, activity)
        // If the activity is already in the task, CLEAR_TOP brings it forward and closes the
        // activities above it.
        intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent2.putExtra("message", msgg)
        intent2.putExtra("title", titt)
        intent2.putExtra("idd", iddd)
        // Besides the text and id, the intent carries fixed markers (Noti_add = 1 and type "NOTI")
        // for the receiving activity.
        intent2.putExtra("Noti_add", 1)
        intent2.putExtra("type", "NOTI")
        return intent2
    }

    fun getlogo(): Int = R.drawable.app_logo

}
