/*
 * Opens the two message screens the ways a user reaches them. One way replays the intent held by a
 * posted notification's content PendingIntent; the other builds an intent shaped like the list's.
 * Each test then checks what the screen loads, the text handed to ShareActivity, and where closing
 * leads, answering the exit dialog through answer. push and storeMessage seed the data, and
 * idleUntil waits for the screens' database writes, which mark a message read.
 */
package brinoria.tamil.god.sivapuranam

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationRead
import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationRead1
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity
import brinoria.tamil.god.sivapuranam.View.Activity.ShareActivity

/** NotificationRead and NotificationRead1 show a message, share it and close. */
@RunWith(RobolectricTestRunner::class)
class NotificationReadTest {
    @Before fun device() = setUpDevice()
    @After fun close() = closeDatabases()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Simulates tapping notification id: Robolectric keeps each posted notification, and
     * savedIntent is the intent its content PendingIntent would send.
     */
    private fun tap(id: Int) = shadowOf(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .getNotification(id).contentIntent).savedIntent
    /**
     * Builds an intent shaped like one the list sends. The tests show that with Noti_add 0,
     * closing only finishes the screen.
     */
    private fun fromList(message: String, id: Int = 7) = Intent(app, NotificationRead::class.java)
        .putExtra("message", message).putExtra("title", "Heading").putExtra("idd", id).putExtra("Noti_add", 0)
    /**
     * Asserts that the next started screen is ShareActivity and returns the message extra it was
     * given.
     */
    private fun shared(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.also {
        assertEquals(ShareActivity::class.java.name, it.component!!.className) }.getStringExtra("message")!!

    @Test fun aNotifiedMessageIsReadSharedInTamilAndClosesToHome() {
        push(type = "s", ntype = "w", message = "<font face='bamini'>rptd;</font>")
        idleUntil { storedMessages().isNotEmpty() }
        // The first push of a test gets notification id 1, since the counter starts at 0 in each
        // new application.
        val read = Robolectric.buildActivity(NotificationRead::class.java, tap(1)).setup().get()
        idleUntil { storedMessages() == listOf("1:Om Namah:1") }

        read.findViewById<View>(R.id.fab_share).performClick()
        val text = shared(read)
        // The shared text carries the title and the font-tagged message converted to Tamil script,
        // with none of the raw font-encoded letters left.
        assertTrue(text, text.contains("Om Namah") && text.contains("சிவன்") && !text.contains("rptd"))

        // No dismisses the dialog without leaving or starting anything. Yes, for a screen opened
        // from a notification, goes to MainActivity and finishes.
        read.findViewById<View>(R.id.btn_close).performClick()
        answer(leaveQuestion, yes = false)
        assertFalse(read.isFinishing)
        assertNull(shadowOf(read).nextStartedActivity)
        read.findViewById<View>(R.id.btn_close).performClick()
        answer(leaveQuestion, yes = true)
        assertEquals(MainActivity::class.java.name, shadowOf(read).nextStartedActivity.component!!.className)
        assertTrue(read.isFinishing)
    }

    @Test fun aLinkMessageLoadsTheLinkAndSharesThePageText() {
        // Port 0 lets the system pick a free loopback port, read back from server.address, so the
        // test never depends on a fixed port being free.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/page") { exchange ->
            val body = "<html><body><p>Page text</p></body></html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val link = "http://127.0.0.1:${server.address.port}/page"
            val read = Robolectric.buildActivity(NotificationRead::class.java, fromList(link)).setup().get()
            // A message that is a link is loaded as a URL in the WebView instead of as HTML data.
            assertEquals(link, shadowOf(read.findViewById<WebView>(R.id.web)).lastLoadedUrl)
            read.findViewById<View>(R.id.fab_share).performClick()
            // Sharing a link waits for the page text to arrive, so the share screen starts later
            // and the test polls for it.
            idleUntil { shadowOf(read).peekNextStartedActivity() != null }
            val text = shared(read)
            assertTrue(text, text.startsWith("Heading") && text.contains("Page text"))
        } finally {
            server.stop(0)
        }
    }

    @Test fun plainTextStaysAsItIsAndBackGoesHomeOnlyFromANotification() {
        storeMessage(7, "Heading")
        // Text without the font tag is shared unchanged, and opening the screen marks message 7
        // read.
        val read = Robolectric.buildActivity(NotificationRead::class.java, fromList("rptd;")).setup().get()
        idleUntil { storedMessages() == listOf("7:Heading:1") }
        read.findViewById<View>(R.id.fab_share).performClick()
        assertTrue(shared(read).contains("rptd;"))
        // From the list, Yes to the exit question only finishes; nothing else is started.
        read.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        answer(leaveQuestion, yes = true)
        assertTrue(read.isFinishing)
        assertNull(shadowOf(read).nextStartedActivity)

        push(type = "s", ntype = "w")
        val again = Robolectric.buildActivity(NotificationRead::class.java, tap(1)).setup().get()
        again.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        answer(leaveQuestion, yes = true)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)

        // The ins type with a package that is not installed goes to NotificationRead1, which shows
        // bm as the title and loads the message as HTML data. This is the test's second push, so
        // its notification id is 2.
        push(type = "ins", ntype = "bt", message = "install")
        val read1 = Robolectric.buildActivity(NotificationRead1::class.java, tap(2)).setup().get()
        assertEquals("Om Namah", read1.findViewById<TextView>(R.id.sticky).text.toString())
        assertTrue(shadowOf(read1.findViewById<WebView>(R.id.web)).lastLoadDataWithBaseURL.data.contains("install"))
        read1.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        answer(leaveQuestion, yes = false)
        assertFalse(read1.isFinishing)
        read1.findViewById<View>(R.id.btn_close).performClick()
        answer(leaveQuestion, yes = true)
        assertEquals(MainActivity::class.java.name, shadowOf(read1).nextStartedActivity.component!!.className)
        assertTrue(read1.isFinishing)

        storeMessage(8, "eighth")
        // setClass retargets the list-style intent at NotificationRead1. From there, too, closing
        // only finishes, and opening marks message 8 read.
        val fromList1 = Robolectric.buildActivity(NotificationRead1::class.java, fromList("install", 8).setClass(app, NotificationRead1::class.java)).setup().get()
        idleUntil { "8:eighth:1" in storedMessages() }
        fromList1.findViewById<View>(R.id.btn_close).performClick()
        answer(leaveQuestion, yes = true)
        assertTrue(fromList1.isFinishing)
        assertNull(shadowOf(fromList1).nextStartedActivity)
    }
}
