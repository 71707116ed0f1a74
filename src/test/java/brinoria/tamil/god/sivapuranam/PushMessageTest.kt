/*
 * Feeds data payloads to the app's Firebase messaging service through push. It then checks what
 * the service stores in the notification table, what it posts to the NotificationManager, and
 * which activity each notification's tap would start. The shared preference notiId is the counter
 * behind both notification ids and stored ids. Each accepted push takes the next value, so
 * presetting the counter makes the ids predictable.
 */
package brinoria.tamil.god.sivapuranam

import android.app.NotificationManager
import android.content.Context
import android.webkit.WebView
import android.widget.TextView

import com.google.firebase.messaging.RemoteMessage

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.Model.DataClass.MyFirebaseMessagingService
import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationRead
import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationRead1
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity

/** A push message is stored by type and shown as a system notification whose tap opens a screen. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @Before fun device() = setUpDevice()
    @After fun close() = closeDatabases()

    private val app get() = RuntimeEnvironment.getApplication()
    private val shown get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Returns the class name of the activity that tapping notification id would start.
     */
    private fun opens(id: Int) = shadowOf(shown.getNotification(id).contentIntent).savedIntent.component!!.className

    @Test fun aPushIsStoredAndItsTapShowsTheMessage() {
        push(type = "s", ntype = "w")
        idleUntil { storedMessages().isNotEmpty() }
        // The bm value Om+Namah is stored with the plus turned into a space, and as unread
        // (isclose 0).
        assertEquals(listOf("1:Om Namah:0"), storedMessages())
        val tap = shadowOf(shown.getNotification(1).contentIntent).savedIntent
        assertEquals(NotificationRead::class.java.name, tap.component!!.className)

        val read = Robolectric.buildActivity(NotificationRead::class.java, tap).setup().get()
        assertEquals("Om Namah", read.findViewById<TextView>(R.id.sticky).text.toString())
        // The message is given to the WebView as HTML data, not as a URL.
        assertTrue(shadowOf(read.findViewById<WebView>(R.id.web)).lastLoadDataWithBaseURL.data.contains("rptd;"))
    }

    @Test fun theTypeDecidesWhatIsStoredAndWhatATapOpens() {
        // Starting from 41, the eight pushes below take ids 42 to 49 in order.
        sp.putInt(app, "notiId", 41)
        push(type = "h", ntype = "bi")                      // 42
        push(type = "w", ntype = "w")                       // 43
        push(type = "ns", ntype = "bt")                     // 44: stored, not shown
        push(type = "st", ntype = "bt")                     // 45
        push(type = "ins", ntype = "bt")                    // 46: pac is not installed
        push(type = "ap", ntype = "bt", pac = app.packageName) // 47: pac is installed
        push(type = "s", ntype = "bt")                      // 48
        push(type = "ins", ntype = "bt", title = "100% free") // 49: a stray % stays in the title
        // Only types w, ns, st and s are stored, giving four rows: 43, 44, 45 and 48.
        idleUntil { storedMessages().size == 4 }
        assertEquals(listOf("48", "45", "44", "43"), storedMessages().map { it.substringBefore(":") })

        assertEquals(MainActivity::class.java.name, opens(42))
        // A push of ntype bi gets the st layout as its normal view and the bi layout as its
        // expanded view.
        assertEquals(R.layout.notification_shown_st, shown.getNotification(42).contentView.layoutId)
        assertEquals(R.layout.notification_shown_bi, shown.getNotification(42).bigContentView.layoutId)
        assertEquals(NotificationRead::class.java.name, opens(43))
        assertNull(shown.getNotification(44))
        assertEquals(NotificationRead::class.java.name, opens(45))
        assertEquals(NotificationRead1::class.java.name, opens(46))
        assertNull(shown.getNotification(47))
        assertEquals(NotificationRead::class.java.name, opens(48))
        assertEquals(R.layout.notification_shown_st, shown.getNotification(48).contentView.layoutId)
        assertEquals(NotificationRead1::class.java.name, opens(49))
        // Six of the eight are posted: every push except 44, of type ns, and 47, of type ap with
        // an installed package.
        assertEquals(6, shown.allNotifications.size)
    }

    @Test fun aPayloadMissingAKeyPostsAndStoresNothing() {
        push(type = "s", ntype = "w", pac = null)
        // A payload lacking pac is dropped before the counter moves, so notiId stays 0 and the
        // next full push still gets id 1.
        assertEquals(0, shown.allNotifications.size)
        assertEquals(0, sp.getInt(app, "notiId"))
        push(type = "s", ntype = "w")
        idleUntil { storedMessages().isNotEmpty() }
        assertEquals(listOf("1:Om Namah:0"), storedMessages())
    }
}

/** Sends a data message to the app's messaging service; a null pac leaves that key out. */
fun push(type: String, ntype: String, message: String = "rptd;", pac: String? = "none.such", bm: String = "Om+Namah", title: String = "Title") {
    // filterValues removes a null pac entry, and mapValues with !! then gives the non-null
    // Map<String, String> that setData takes. The date and time match storeMessage's defaults.
    val data = mapOf("message" to message, "title" to title, "date" to "05/03/2024", "time" to "14:05", "type" to type,
        "bm" to bm, "ntype" to ntype, "url" to "", "pac" to pac).filterValues { it != null }.mapValues { it.value!! }
    // The service is built and created through Robolectric and its onMessageReceived is called
    // directly, so no Firebase connection is involved.
    Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("x@gcm").setData(data).build())
}
