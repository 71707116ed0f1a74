/*
 * Receives Firebase Cloud Messaging events: each new registration token is saved in preferences,
 * and each data payload is turned into a local notification. onMessageReceived converts the data
 * map to a JSONObject and passes it to handleDataMessage. That method reads fixed keys and gives
 * the message the next id from a preferences counter. It then builds a NotificationEntity, stores
 * some types through a view model, and picks a NotificationHelper method and target activity from
 * type and ntype. Exceptions from parsing or display are caught and logged in onMessageReceived,
 * which stops handling that message.
 */
package brinoria.tamil.god.sivapuranam.Model.DataClass

import android.util.Log

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import brinoria.tamil.god.sivapuranam.AppUtility.NotificationHelper
import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity
import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationRead
import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationRead1
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity
import brinoria.tamil.god.sivapuranam.ViewModel.NotificationListViewModel

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Recreated at the start of every onMessageReceived call; handleDataMessage dereferences it
     * with !!, so it depends on that call having run first.
     */
    var notificationHelper: NotificationHelper? = null

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        println("======FCM " + "MyFirebaseMessagingService token:$token")
        // The token is only logged and stored under the key "regId" here; nothing is sent to a
        // server from this method.
        sp.putString(application, "regId", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        println("======FCM " + "onMessageReceived remoteMessage-from:" + remoteMessage.from)
        println("======FCM " + "onMessageReceived remoteMessage-data:" + remoteMessage.data)

        notificationHelper = NotificationHelper(this)
        // Messages with an empty data map are only logged, so notification-only payloads never
        // reach handleDataMessage.
        if (remoteMessage.data.isNotEmpty()) {
            try {
                Log.e("Data Payload: ", remoteMessage.data.toString())
                val json = JSONObject(remoteMessage.data)
                Log.e("JSON_OBJECT", json.toString())
                handleDataMessage(json)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Exception:xxxxx", e.message!!)
            }
        }
    }

    /**
     * Every key below is read with getString, which throws JSONException when a key is missing, so
     * a payload must carry all nine keys even for types that ignore some of them (for example
     * "pac" outside "ins"/"ap").
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun handleDataMessage(jsonObject: JSONObject) {

        var url: String?
        var bm: String?

        val message = jsonObject.getString("message")
        val title = jsonObject.getString("title")
        val date = jsonObject.getString("date")
        val time = jsonObject.getString("time")
        val type = jsonObject.getString("type")
        bm = URLDecoder.decode(jsonObject.getString("bm"), "UTF-8")
        val ntype = jsonObject.getString("ntype")
        url = jsonObject.getString("url")
        val pac = jsonObject.getString("pac")


        // The stored counter plus one becomes both the database id and the notification id, and is
        // written back at once; if the stored value is 41, this message uses 42 and the next one
        // 43.
        val notiId = sp.getInt(this, "notiId") + 1
        sp.putInt(this, "notiId", notiId)

        val notificationEntity = NotificationEntity().apply {
            id = notiId
            this.title = title
            this.bm = bm
            this.message = message
            this.date = date
            this.time = time
            this.isclose = 0
            this.msgType = type
            this.notiType = ntype
            this.url = url
        }

        // Only these message types are stored in the notification list
        when (type) {
            "w", "ns", "s", "st" -> {
                // A fresh ViewModelStore per message means this view model is created just for one
                // insert and is not shared with any activity's store.
                val viewModelStore = ViewModelStore()
                val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
                val notificationListViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(NotificationListViewModel::class.java)
                notificationListViewModel.insert(notificationEntity)
                println("====notificationEntity id:" + notificationEntity.id)
            }
        }
        // Branches are tested in order, and the first one also matches on ntype: type "h" with
        // ntype "w" opens NotificationRead, not MainActivity. Types "w" and "ns" are stored above
        // but get no notification unless ntype is "w".
        if (type == "s" || ntype == "w") {
            try {
                bm = URLDecoder.decode(bm, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // ntype "bt" or "bi" uses the custom layout method and any other value uses
            // Notification_bm; each call receives the "sund_chk1" preference value.
            if (ntype == "bt" || ntype == "bi") {
                notificationHelper!!.Notification_custom(notiId, notificationEntity, sp.getInt(this, "sund_chk1"), NotificationRead::class.java)
            } else {
                notificationHelper!!.Notification_bm(notiId, notificationEntity, sp.getInt(this, "sund_chk1"), NotificationRead::class.java)
            }
        } else if (type == "h") {
            try {
                bm = URLDecoder.decode(bm, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (ntype == "bt" || ntype == "bi") {
                notificationHelper!!.Notification_custom(notiId, notificationEntity, sp.getInt(this, "sund_chk1"), MainActivity::class.java)
            } else {
                notificationHelper!!.Notification_bm(notiId, notificationEntity, sp.getInt(this, "sund_chk1"), MainActivity::class.java)
            }
        } else if (type == "st") {
            notificationHelper!!.Notification_bm(notiId, notificationEntity, sp.getInt(this, "sund_chk1"), NotificationRead::class.java)
        } else if (type == "ins" || type == "ap") { // for installe app
            // "ins" and "ap" messages are shown only when the package named in "pac" is not
            // installed, and they are never stored in the list.
            if (!Utility.appInstalledOrNot(this, pac)) {
                notificationHelper!!.Notification1(notiId, notificationEntity, sp.getInt(this, "sund_chk1"), NotificationRead1::class.java)
            }

        }

    }


}
