/*
 * Stores messages, opens NotificationListActivity under Robolectric and checks its rows, its
 * long-press and all-box selection, and deletion. It then checks NotificationViewActivity's
 * display, read marking, sharing and leave prompts. open waits until both the adapter's count and
 * the laid-out children reach the expected number, so lookups by position find a holder. Stored
 * rows are compared as id:title:flag strings from storedMessages; the flag turns from 0 to 1 once
 * a message is opened.
 */
package brinoria.tamil.god.sivapuranam

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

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
import org.robolectric.shadows.ShadowToast

import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity
import brinoria.tamil.god.sivapuranam.View.Activity.NotificationListActivity
import brinoria.tamil.god.sivapuranam.View.Activity.NotificationViewActivity
import brinoria.tamil.god.sivapuranam.View.Activity.ShareActivity
import brinoria.tamil.god.sivapuranam.View.Activity.SplashScreen

/** NotificationListActivity lists, selects and deletes; NotificationViewActivity shows, marks read and shares. */
@RunWith(RobolectricTestRunner::class)
class NotificationListActivityTest {
    @Before fun device() = setUpDevice()
    @After fun close() = closeDatabases()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Messages dated today get the same-day time label asserted for the first row.
     */
    private val today = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())

    private fun open(count: Int): Pair<NotificationListActivity, RecyclerView> {
        val screen = Robolectric.buildActivity(NotificationListActivity::class.java, Intent()).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter!!.itemCount == count && list.childCount == count }
        return screen to list
    }
    /**
     * findViewHolderForAdapterPosition gives null for a position without a laid-out holder; the !!
     * fails the test at that point.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Positions run 0 until childCount, which equals the item count only after open's wait.
     */
    private fun checked(list: RecyclerView) = (0 until list.childCount).map { row(list, it).findViewById<AppCompatCheckBox>(R.id.checkBox).isChecked }
    /** A finger held on row i past the long-press timeout, then lifted. */
    private fun longPress(list: RecyclerView, i: Int) {
        // Lets pending layout settle so the card is in place when the touch begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val view = row(list, i).findViewById<View>(R.id.root_cardview)
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Advancing past the long-press timeout with the finger still down lets the view's posted
        // long-press check fire; the up event and idle then run what it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Rows come with the higher id first and are numbered from 1; the message stored with isclose
     * 1 gets the read colour, the other the unread one. Opening row 0 must mark message 2 read in
     * storage. Share must send its title and its bamini-font body converted to Unicode. Closing
     * asks leaveQuestion, where no keeps the view and yes finishes it without starting another
     * screen.
     */
    @Test fun aTappedRowOpensTheMessageWhichStaysIsMarkedReadAndShares() {
        storeMessage(1, "first", isclose = 1, date = today)
        storeMessage(2, "second", "<font face='bamini'>rptd;</font>", date = today)
        val (screen, list) = open(2)
        assertEquals(listOf("second", "first"), (0..1).map { text(row(list, it), R.id.bm_txt) })
        assertEquals(listOf("1", "2"), (0..1).map { text(row(list, it), R.id.count_txt) })
        assertEquals("இன்று 02 : 05 PM", text(row(list, 0), R.id.time_txt))
        // The card colour is compared as resolved colour values, not as resource ids.
        assertEquals(listOf(R.color.unread, R.color.read).map { app.getColor(it) },
            (0..1).map { row(list, it).findViewById<CardView>(R.id.root_cardview).cardBackgroundColor.defaultColor })

        row(list, 0).findViewById<View>(R.id.root_cardview).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(NotificationViewActivity::class.java.name, opened.component!!.className)
        val view = Robolectric.buildActivity(NotificationViewActivity::class.java, opened).setup().get()
        assertFalse(view.isFinishing)
        assertEquals("second", view.findViewById<TextView>(R.id.title_txt).text.toString())
        idleUntil { storedMessages() == listOf("2:second:1", "1:first:1") }

        view.findViewById<View>(R.id.fab_share).performClick()
        val share = shadowOf(view).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals("second" to "சிவன்", share.getStringExtra("title") to share.getStringExtra("message"))

        view.findViewById<View>(R.id.btn_close).performClick()
        answer(leaveQuestion, yes = false)
        assertFalse(view.isFinishing)
        view.findViewById<View>(R.id.btn_close).performClick()
        answer(leaveQuestion, yes = true)
        assertTrue(view.isFinishing)
        assertNull(shadowOf(view).nextStartedActivity)
    }

    @Test fun longPressOrTheAllBoxSelectsAndYesDeletes() {
        (1..3).forEach { storeMessage(it, "m$it", date = today) }
        val (screen, list) = open(3)
        val all = screen.findViewById<AppCompatCheckBox>(R.id.allCheckBox)
        // Position 1 holds m2 (rows run 3, 2, 1), so that long press selects it, and yes later
        // removes it, leaving 3 and 1.
        longPress(list, 1)
        idleUntil { checked(list) == listOf(false, true, false) }
        assertEquals(View.VISIBLE, all.visibility)
        // Back with a selection leaves selection mode, hiding the all-box, instead of finishing.
        screen.findViewById<View>(R.id.back_img).performClick()
        assertFalse(screen.isFinishing)
        assertEquals(View.GONE, all.visibility)
        longPress(list, 1)
        idleUntil { checked(list) == listOf(false, true, false) }
        screen.findViewById<View>(R.id.delete_img).performClick()
        answer("தேர்வு செய்யப்பட்ட பதிவை நீக்க வேண்டுமா?", yes = true)
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("3:m3:0", "1:m1:0"), storedMessages())

        // Two delete taps with nothing selected end in a toast. The all-box then selects every
        // row, and delete asks a different question, after which storage is empty and the
        // empty-list view shows.
        screen.findViewById<View>(R.id.delete_img).performClick()
        screen.findViewById<View>(R.id.delete_img).performClick()
        assertEquals("ஏதேனும் ஒரு அறிவிப்பை தேர்ந்தெடுக்கவும்", ShadowToast.getTextOfLatestToast())
        all.performClick()
        idleUntil { checked(list) == listOf(true, true) }
        screen.findViewById<View>(R.id.delete_img).performClick()
        answer("அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?", yes = true)
        idleUntil { screen.findViewById<View>(R.id.no_listrecord).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), storedMessages())
    }

    /**
     * Opened with via Notification and the entity as contentData, sharing converts rptd; to
     * Unicode but keeps Om, the tt text, as typed. Back and yes start SplashScreen while
     * indroScreen lacks today's date, and MainActivity once it holds it.
     */
    @Test fun fromANotificationBackRestartsTheAppAndTtTextIsSharedAsItIs() {
        storeMessage(5, "fifth", "rptd; <tt>Om</tt>")
        val entity = NotificationEntity(5, "t", "rptd; <tt>Om</tt>", "fifth", "05/03/2024", "14:05", 0)
        fun fromNotification() = Robolectric.buildActivity(NotificationViewActivity::class.java,
            Intent(app, NotificationViewActivity::class.java).putExtra("via", "Notification").putExtra("contentData", entity)).setup().get()

        val view = fromNotification()
        assertFalse(view.isFinishing)
        view.findViewById<View>(R.id.fab_share).performClick()
        assertEquals("சிவன் Om", shadowOf(view).nextStartedActivity.getStringExtra("message"))
        view.onBackPressedDispatcher.onBackPressed()
        answer(leaveQuestion, yes = true)
        assertEquals(SplashScreen::class.java.name, shadowOf(view).nextStartedActivity.component!!.className)
        assertTrue(view.isFinishing)

        sp.putString(app, "indroScreen", SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date()))
        val again = fromNotification()
        again.onBackPressedDispatcher.onBackPressed()
        answer(leaveQuestion, yes = true)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
