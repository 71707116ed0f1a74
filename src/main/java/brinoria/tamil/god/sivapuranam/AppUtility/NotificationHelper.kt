/*
 * Builds and posts Android notifications for NotificationEntity records, choosing a big-text
 * layout or an image layout from the entity's notiType. Construction registers the shared
 * "default" channel on API 26+, and every builder in the class targets that channel id; below API
 * 26, NotificationCompat builders are used instead. Each Notification_bm, Notification_custom and
 * Notification1 call reads the entity fields and turns them into a style or RemoteViews, a large
 * icon from LargeIcon and a tap action from a resultPendingIntent method. It then posts the result
 * under the caller's id. Images are downloaded on the calling thread with the app logo as
 * fallback, and those three methods print any exception instead of throwing it.
 */
package brinoria.tamil.god.sivapuranam.AppUtility

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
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
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.URL
import java.net.URLDecoder

import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity
import brinoria.tamil.god.sivapuranam.R

/**
 * Helper class to manage notification channels, and create notifications.
 */
class NotificationHelper(base: Context?) : ContextWrapper(base) {
    /**
     * Cache for the system NotificationManager. It is filled on the first read of manager1 and
     * reused after that. It is public and mutable, so whatever is assigned here is what manager1
     * returns.
     */
    var manager: NotificationManager? = null
    /**
     * Channel id shared by the channel created in init and by every builder below. On API 26+,
     * posted notifications take the settings of the channel registered under this id.
     */
    val PRIMARY_CHANNEL: String = "default"

    /**
     * Base context given to the constructor. Builders, intents and TaskStackBuilder read it
     * through context!!, so a null base makes those calls throw NullPointerException.
     */
    var context: Context?

    var chan1: NotificationChannel? = null

    /**
     * Registers notification channels, which can be used later by individual notifications.
     */
    init {
        getBaseContext()
        this.context = base
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            chan1 = NotificationChannel(PRIMARY_CHANNEL,
                    "Primary Channel", NotificationManager.IMPORTANCE_HIGH)
            // Configure the notification channel.
            chan1!!.setLightColor(Color.GREEN)
            chan1!!.setShowBadge(true)
            // VISIBILITY_PRIVATE shows the notification on a secure lock screen with its content
            // hidden.
            chan1!!.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            // manager1 looks up and caches the NotificationManager, and the channel is registered
            // here with IMPORTANCE_HIGH before any notification is posted.
            val notificationManager: NotificationManager = manager1!!
            notificationManager.createNotificationChannel(chan1!!)
        }
    }

    /**
     * Returns the notification manager used to list and create notifications. Android O requires a
     * reference to [NotificationManager.createNotificationChannel]
     *
     * @return A [NotificationManager] to create the channel and notification.
     */
    private val manager1: NotificationManager?
        private get() {
            // Lazy lookup: the first read asks the system for the service and stores it in
            // manager, and later reads return the stored instance.
            if (manager == null) {
                manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return manager
        }

    /**
     * Builds a pending intent that opens the given activity for the notification.
     *
     * @param notificationEntity The notification content passed to the activity.
     * @param activity The activity to open.
     */
    private fun resultPendingIntent(notificationEntity: NotificationEntity, activity: Class<*>?): PendingIntent {

        // The intent carries the entity's fields as extras; see the private set_intent.
        val resultIntent: Intent = set_intent(notificationEntity, activity)

        // The stack builder object will contain an artificial back stack for
        // the  started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // the app to Home page
        val resultStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context!!)

        // Adds the back stack for the Intent (but not the Intent itself)
        resultStackBuilder.addParentStack(activity!!)


        // Adds the Intent that starts the Activity to the top of the stack
        resultStackBuilder.addNextIntent(resultIntent)
        // The request code is the current time in milliseconds truncated to 32 bits. For example,
        // 4294967301 ms becomes 5. Successive notifications therefore get distinct PendingIntents
        // rather than reusing one made earlier for a matching Intent. From Android 10 the intent
        // is immutable; before that FLAG_UPDATE_CURRENT is used, which replaces the extras of a
        // matching pending intent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resultStackBuilder.getPendingIntent(System.currentTimeMillis().toInt(),
                    PendingIntent.FLAG_IMMUTABLE)
        } else {
            resultStackBuilder.getPendingIntent(System.currentTimeMillis().toInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Variant keyed by plain values instead of an entity. It builds the intent with only the id,
     * title and message extras and stacks it over the activity's declared parents. Its
     * PendingIntent flags come from Utility.get_pending_intent() rather than from an API-level
     * check; activity!! throws on null.
     */
    fun resultPendingIntent(title: String?, message: String?, id: Int, activity: Class<*>?): PendingIntent {

        val resultIntent: Intent = set_intent(context, id, title, message, activity)!!
        // The stack builder object will contain an artificial back stack for
        // the  started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // the app to Home page
        val resultStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context!!)

        // Adds the back stack for the Intent (but not the Intent itself)
        resultStackBuilder.addParentStack(activity!!)


        // Adds the Intent that starts the Activity to the top of the stack
        resultStackBuilder.addNextIntent(resultIntent)
        // The request code uses the same time-based scheme as the entity overload.
        return resultStackBuilder.getPendingIntent(System.currentTimeMillis().toInt(),
                Utility.get_pending_intent())
    }

    /**
     * Builds a tap action that opens url with ACTION_VIEW, for example an http link in a browser,
     * rather than an app activity. No parent stack is added, so the task holds only this view
     * intent. Notification1 passes the entity's bm text as the url.
     */
    fun resultPendingIntent1(url : String?):PendingIntent {

        val resultIntent:Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))


        // The stack builder object will contain an artificial back stack for
        // the  started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // the app to Home page
        val resultStackBuilder:TaskStackBuilder = TaskStackBuilder.create(context!!)


        // Adds the Intent that starts the Activity to the top of the stack
        resultStackBuilder.addNextIntent(resultIntent)
        // Uses the same time-derived request code and API-dependent flags as the entity
        // resultPendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resultStackBuilder.getPendingIntent(System.currentTimeMillis().toInt(),
                    PendingIntent.FLAG_IMMUTABLE)
        } else {
            resultStackBuilder.getPendingIntent(System.currentTimeMillis().toInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Packs the entity for the target activity. "via" marks the launch as coming from a
     * notification, "idd" holds the entity id, "title" holds the bm text rather than the entity's
     * title field, and "message" holds the message. "Noti_add" is always 1.
     */
    private fun set_intent(notificationEntity: NotificationEntity, activity: Class<*>?):Intent{
        println("daaaaaaa ta    " + notificationEntity.id)


        val resultIntent:Intent = Intent(context, activity)
        // With CLEAR_TOP, if the activity is already in the task, the activities above it are
        // closed and it is brought to the top; in standard launch mode it is re-created. This
        // replaces pushing a second copy onto the stack.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        resultIntent.putExtra("via","Notification")
        // The cast selects putExtra's Serializable overload. An id whose type is not Serializable
        // throws ClassCastException here, before any notification is built.
        resultIntent.putExtra("idd",notificationEntity.id as Serializable)
        resultIntent.putExtra("title",notificationEntity.bm)
        resultIntent.putExtra("message",notificationEntity.message)
        // The whole entity goes along as a Parcelable, so the activity can read it from
        // "contentData".
        resultIntent.putExtra("contentData",notificationEntity)
        resultIntent.putExtra("Noti_add",1)
        return resultIntent
    }

    /**
     * Public builder for the plain-value variant. It sets the same CLEAR_TOP flag and the "idd",
     * "title", "message" and "Noti_add" keys, but adds no "via" or "contentData" extras, and "idd"
     * is stored as an Int.
     */
    fun set_intent(context: Context?, id:Int, title:String?, message:String?, activity: Class<*>?):Intent {


        val resultIntent:Intent = Intent(context, activity)
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        resultIntent.putExtra("message",message)
        resultIntent.putExtra("title",title)
        resultIntent.putExtra("idd",id)
        resultIntent.putExtra("Noti_add",1)
        return resultIntent
    }

    /**
     * Decodes the logo resource into a new Bitmap on every read. It serves as the large icon in
     * the pre-API 26 branches.
     */
    private val logo1: Bitmap
        private get() = BitmapFactory.decodeResource(resources,
                logo)

    private fun LargeIcon(string: String): Bitmap? {

        BitmapFactory.decodeResource(resources,
                logo)
        var bitmap: Bitmap? = null
        // Strings of five characters or fewer skip the network and use the logo, for example "" or
        // "null". Longer strings are treated as a URL.
        if (string.length > 5) {

            try {
                // Fetches the URL synchronously on the calling thread and decodes the stream; use
                // closes the stream afterward. decodeStream returns null for data that is not an
                // image, and that null is passed back to the caller as the icon.
                bitmap = (URL(string).content as InputStream).use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                // A malformed URL, since MalformedURLException is an IOException, or a failed
                // download falls back to the logo. Other exceptions propagate to the caller.
                e.printStackTrace()
                bitmap = BitmapFactory.decodeResource(resources,
                        logo)
            }
        } else {
            bitmap = BitmapFactory.decodeResource(resources,
                    logo)
        }
        return bitmap
    }



    /**
     * Small status-bar icon for every notification built in this class.
     */
    private val smallIcon: Int
        private get() = R.drawable.noti_icon

    /**
     * Compat big-text style for the pre-API 26 branches. The expanded view shows bigContentTitle,
     * summaryText and bigText.
     */
    fun bigtext(bigContentTitle: String?, summaryText: String?, bigText: String?): NotificationCompat.BigTextStyle {
        val notificationStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        notificationStyle.setBigContentTitle(bigContentTitle)
                .setSummaryText(summaryText)
                .bigText(bigText)
        //Obtains the notification style to set the big text story
        return notificationStyle
    }


    /**
     * Platform counterpart of bigtext, used with Notification.Builder on API 26+.
     */
    fun bigtext1(bigContentTitle: String?, summaryText: String?, bigText: String?): Notification.BigTextStyle {
        val notificationStyle: Notification.BigTextStyle = Notification.BigTextStyle()
        notificationStyle.setBigContentTitle(bigContentTitle)
                .setSummaryText(summaryText)
                .bigText(bigText)
        return notificationStyle
    }

    /**
     * Compat big-picture style. The picture comes from LargeIcon, so a short or unreachable
     * imageUrl shows the app logo, and imageUrl!! throws NullPointerException on null.
     */
    fun bigimg(bigContentTitle: String?, summaryText: String?, imageUrl: String?): NotificationCompat.BigPictureStyle {
        val notificationStyle: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
        notificationStyle.setBigContentTitle(bigContentTitle)
        val icon: Bitmap? = LargeIcon(imageUrl!!)
        notificationStyle.bigPicture(icon)
        return notificationStyle
    }



    /**
     * Platform big-picture style for API 26+. Unlike bigimg, it also sets summaryText.
     */
    fun bigimg1(bigContentTitle: String?, summaryText: String?, imageUrl: String?): Notification.BigPictureStyle {
        val notificationStyle: Notification.BigPictureStyle = Notification.BigPictureStyle()
        notificationStyle.setBigContentTitle(bigContentTitle)
                .setSummaryText(summaryText)
        val icon: Bitmap? = LargeIcon(imageUrl!!)
        notificationStyle.bigPicture(icon)
        return notificationStyle
    }





    /**
     * Send a notification.
     *
     * @param id The ID of the notification
     * @param notification The notification object
     */
    fun notify(id: Int, notification: Notification.Builder) {
        // Builds and posts through the cached manager. Posting with an id that is already shown
        // replaces that notification.
        val notificationManager:NotificationManager = manager1!!
        notificationManager.notify(id, notification.build())

    }

    /**
     * Posts an already built notification under id through the cached manager.
     */
    fun notify(id: Int, myNotification: Notification?) {
        val notificationManager:NotificationManager = manager1!!
        notificationManager.notify(id, myNotification)
    }



    /**
     * Posts an entity with a standard style. A notiType of "bt" gives an expanded big-text view
     * with the app name as title and bm as body. Any other notiType, null included because a null
     * String's equals returns false, gives bm as title with the picture from url. API 26+ uses
     * platform builders with LargeIcon(url); older versions use compat builders with the logo, the
     * default sound and all defaults. A null url throws at url!!, which the catch prints, except
     * in the pre-26 big-text branch.
     */
    @Suppress("DEPRECATION")
    fun Notification_bm(id:Int, notificationEntity: NotificationEntity, notiSound:Int, Activity:Class<*>) {
        val bm:String?=notificationEntity.bm
        val title:String?=notificationEntity.title
        val message:String?=notificationEntity.message
        val url:String?=notificationEntity.url
        val notiType : String?=notificationEntity.notiType
        // Fetched directly rather than through manager1, so the manager cache is not filled by
        // this method.
        val notificationManager:NotificationManager = context!!.
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        try {
            val mUri:Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            println("mUri : " + mUri)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val chan1:NotificationChannel = NotificationChannel(PRIMARY_CHANNEL,
                            "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT)
                chan1.setLightColor(Color.parseColor("#6460AA"))
                chan1.setShowBadge(true)
                chan1.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build())
                val notification:Notification.Builder
                if (notiType.equals("bt")) {
                    // setGroup("" + title) turns a null title into the group key "null", so every
                    // title-less entry shares that group.
                    notification = Notification.Builder(context, PRIMARY_CHANNEL)
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText("")
                            .setContentIntent(resultPendingIntent(notificationEntity, Activity))
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(LargeIcon(url!!))
                            .setOnlyAlertOnce(true)
                            .setGroup("" + title)
                            .setStyle(bigtext1(getString(R.string.app_name),
                                    getString(R.string.app_name), bm))
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setAutoCancel(true)
                    notificationManager.notify(id, notification.build())
                } else {
                    // Picture branch: bm is both the collapsed title and the expanded summary, and
                    // the expanded picture is downloaded from url a second time, separately from
                    // the large icon.
                    notification = Notification.Builder(context, PRIMARY_CHANNEL)
                            .setContentTitle(bm)
                            .setContentText("")
                            .setContentIntent(resultPendingIntent(notificationEntity, Activity))
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(LargeIcon(url!!))
                            .setOnlyAlertOnce(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setGroup("" + title)
                            .setStyle(bigimg1(getString(R.string.app_name),
                                    bm, url))
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setAutoCancel(true)
                }
                // Posts under the caller's id, replacing any notification already shown with that
                // id.
                notificationManager.notify(id, notification.build())
            } else {
                val notification:Notification

                if (notiType.equals("bt")) {
                    // Pre-26 builders use the logo as large icon instead of downloading url.
                    // NotificationCompat ignores the channel id argument on these versions.
                    notification = NotificationCompat.Builder(context!!, PRIMARY_CHANNEL)
                            .setSound(mUri)
                            .setOnlyAlertOnce(true)
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(logo1)
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setContentIntent(resultPendingIntent(notificationEntity, Activity))
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText("")
                            .setGroup("" + title)
                            .setStyle(bigtext(getString(R.string.app_name),
                                    getString(R.string.app_name), bm))
                            .setPriority(Notification.PRIORITY_HIGH)
                            .build()
                    notificationManager.notify(id, notification)
                } else {
                    notification = NotificationCompat.Builder(context!!, PRIMARY_CHANNEL)
                            .setSound(mUri)
                            .setOnlyAlertOnce(true)
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(logo1)
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setContentIntent(resultPendingIntent(notificationEntity, Activity))
                            .setContentTitle(bm)
                            .setContentText("")
                            .setGroup("" + title)
                            .setStyle(bigimg(getString(R.string.app_name),
                                    bm, url))
                            .setPriority(Notification.PRIORITY_HIGH)
                            .build()
                    notificationManager.notify(id, notification)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a null url, is printed and no notification is posted for this
            // call.
            e.printStackTrace()
        }
    }



    /**
     * Posts the entity with custom RemoteViews layouts instead of a standard style. The collapsed
     * notification_shown_st view shows the logo and bm. For any notiType other than "bt", the
     * expanded notification_shown_bi view adds the picture downloaded from url into imgg. Flags,
     * sound and the tap intent are set on the built Notification object rather than on the
     * builder.
     */
    fun Notification_custom(id: Int, notificationEntity: NotificationEntity, notiSound: Int, Activity: Class<*>) {
        val bm: String? = notificationEntity.bm
        val title:String? = notificationEntity.title
        val message:String? = notificationEntity.message
        val url:String? = notificationEntity.url
        val noti_type : String? = notificationEntity.notiType

        try {
            val mUri : Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ this collapsed view is shared by both branches.
                val remoteView: RemoteViews = RemoteViews(packageName, R.layout.notification_shown_st)
                remoteView.setImageViewResource(R.id.image, logo)
                remoteView.setTextViewText(R.id.title, bm)

                val builder: Notification.Builder
                if (noti_type.equals("bt")) {

                    builder = Notification.Builder(context, PRIMARY_CHANNEL)
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(remoteView)
                }  else {
                    val remoteView1: RemoteViews = RemoteViews(packageName, R.layout.notification_shown_bi)
                    remoteView1.setImageViewResource(R.id.image, logo)
                    remoteView1.setTextViewText(R.id.title, bm)

                    remoteView1.setImageViewBitmap(R.id.imgg, LargeIcon(url!!))

                    builder = Notification.Builder(context, PRIMARY_CHANNEL)
                            .setSmallIcon(smallIcon)
                            .setGroup("" + title)
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(remoteView)
                            .setCustomBigContentView(remoteView1)


                }
                // From Android 12 the custom view is wrapped in DecoratedCustomViewStyle, so the
                // system draws the icon, app name and time around it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setStyle(Notification.DecoratedCustomViewStyle())
                }
                val noti:Notification = builder.build()

                // The flags are OR-ed onto the built notification. Auto-cancel removes it on tap,
                // and insistent repeats its sound until it is cancelled or the notification shade
                // is opened.
                noti.flags = noti.flags or Notification.FLAG_AUTO_CANCEL
                noti.flags = noti.flags or Notification.FLAG_INSISTENT

                // The tap intent is attached after build because neither builder in this method
                // sets one.
                noti.contentIntent = resultPendingIntent(notificationEntity, Activity)

                val notificationManager:NotificationManager = manager1!!

                notificationManager.notify(id, noti)


            } else {
                val builder : NotificationCompat.Builder
                // Pre-26 big-text branch: only a collapsed view is set through setContent, with no
                // expanded layout.
                if (noti_type.equals("bt")) {

                    val remoteView: RemoteViews = RemoteViews(packageName, R.layout.notification_shown_st)
                    remoteView.setImageViewResource(R.id.image, logo)
                    remoteView.setTextViewText(R.id.title, bm)

                    builder = NotificationCompat.Builder(context!!,
                            PRIMARY_CHANNEL)
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setContent(remoteView)
                }   else {
                    // Both pre-26 views are filled with the same logo and bm, and only the
                    // expanded one adds the downloaded picture.
                    val remoteView: RemoteViews = RemoteViews(packageName, R.layout.notification_shown_st)
                    remoteView.setImageViewResource(R.id.image, logo)
                    remoteView.setTextViewText(R.id.title, bm)

                    val remoteView1: RemoteViews = RemoteViews(packageName, R.layout.notification_shown_bi)
                    remoteView1.setImageViewResource(R.id.image, logo)
                    remoteView1.setTextViewText(R.id.title, bm)

                    remoteView1.setImageViewBitmap(R.id.imgg, LargeIcon(url!!))

                    builder = NotificationCompat.Builder(context!!,
                            PRIMARY_CHANNEL)
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setContent(remoteView)
                            .setCustomBigContentView(remoteView1)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                }
                val notification:Notification = builder.build()
                // A notiSound of 0 requests the default sound through the defaults mask. Any other
                // value, for example 1, sets the default notification ringtone URI mUri directly.
                when (notiSound) {
                    0 -> {
                        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND;

                    }
                    else -> {
                        notification.sound = mUri

                    }
                }

                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                // FLAG_SHOW_LIGHTS asks the device LED to flash where the hardware supports it.
                notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS
                notification.contentIntent = resultPendingIntent(notificationEntity, Activity)
                val notificationManager:NotificationManager = manager1!!

                notificationManager.notify(id, notification)
            }
        } catch (e: java.lang.Exception) {
            // Failures such as a null url or layout errors are printed, and nothing is posted.
            e.printStackTrace()
        }

    }



    /**
     * A variant where the tap action depends on notiType. "bt" opens Activity with the entity
     * extras; any other value, null included, opens bm as a link through resultPendingIntent1. The
     * title is URL-decoded first and used as collapsed title, group key and expanded title, with
     * the app name as summary and an empty big-text body. On API 26+ the large icon is downloaded
     * from url; older versions use the logo.
     */
    @SuppressLint("SuspiciousIndentation")
    fun Notification1(id:Int, notificationEntity: NotificationEntity, notiSound:Int, Activity:Class<*>) {
        var bm:String?=notificationEntity.bm
        var title:String?=notificationEntity.title
        var message:String?=notificationEntity.message
        var url:String?=notificationEntity.url
        var noti_type : String?=notificationEntity.notiType

        try {
            // '+' and percent escapes are decoded, so "Om+Namah%20Shivaya" becomes "Om Namah
            // Shivaya". A null title or a stray '%' keeps the title as it came.
            title = URLDecoder.decode(title, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val mUri : Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val chan1:NotificationChannel = NotificationChannel(PRIMARY_CHANNEL,
                            "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT)

                chan1.setLightColor(Color.parseColor("#6460AA"))
                chan1.setShowBadge(true)
                chan1.setSound(mUri, AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build())

                val notification:Notification.Builder
                if (noti_type.equals("bt")) {
                    notification = Notification.Builder(context, PRIMARY_CHANNEL)
                            .setContentTitle(title)
                            .setContentText("")
                            .setContentIntent(resultPendingIntent(notificationEntity, Activity))
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(LargeIcon(url!!))
                            .setGroup("" + title)
                            .setStyle(bigtext1(title, getString(R.string.app_name), ""))
                            .setAutoCancel(true)

                }
                else
                {

                    // bm is passed as the URI to open on tap, so this notification leads outside
                    // the app rather than to Activity.
                    notification = Notification.Builder(context, PRIMARY_CHANNEL)
                            .setContentTitle(title)
                            .setContentText("")
                            .setContentIntent(resultPendingIntent1(bm))
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(LargeIcon(url!!))
                            .setOnlyAlertOnce(true)

                            .setGroup("" + title)
                            .setStyle(bigimg1(title, getString(R.string.app_name), url))
                            .setAutoCancel(true)
                }

                // Goes through the notify(Int, Builder) overload, which builds and posts via the
                // cached manager.
                notify(id, notification)


            } else {
                val notification:Notification
                if (noti_type.equals("bt")) {

                    // Pre-26 compat path: the logo is the large icon, the default ringtone is set
                    // explicitly, and PRIORITY_HIGH sets the ranking these versions use.
                    notification = NotificationCompat.Builder(context!!,
                            PRIMARY_CHANNEL)
                            .setSound(mUri)
                            .setOnlyAlertOnce(true)
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(logo1)
                            .setAutoCancel(true)
                            .setContentIntent(resultPendingIntent(notificationEntity, Activity))
                            .setContentTitle(title)
                            .setContentText("")
                            .setGroup("" + title)
                            .setStyle(bigtext(title, getString(R.string.app_name), ""))
                            .setPriority(Notification.PRIORITY_HIGH)
                            .build()
                    notify(id, notification)
                }
                else
                {

                    notification = NotificationCompat.Builder(context!!,
                            PRIMARY_CHANNEL)
                            .setSound(mUri)
                            .setOnlyAlertOnce(true)
                            .setSmallIcon(smallIcon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(logo1)
                            .setAutoCancel(true)
                            .setContentIntent(resultPendingIntent1(bm))
                            .setContentTitle(title)
                            .setGroup("" + title)
                            .setContentText("")
                            .setStyle(bigimg(title, getString(R.string.app_name), url))
                            .setPriority(Notification.PRIORITY_HIGH)
                            .build()

                    // Posts through notify(Int, Notification?), replacing any notification with
                    // the same id.
                    notify(id, notification)
                }

            }
        } catch (e: java.lang.Exception) {
            // Errors from either path, such as a null url reaching url!! or bigimg, are printed,
            // and the notification is skipped.
            e.printStackTrace()
        }
    }



    /**
     * Drawable id of the app logo. It is the fallback bitmap source in LargeIcon and logo1, and
     * the image in the custom layouts.
     */
    private val logo: Int
        private get() = R.drawable.app_logo
}
