/*
 * Drives the notification list screen under Robolectric against rows written straight into the
 * notification table. Each test seeds rows with storeMessage, builds an activity, and waits with
 * idleUntil for the list or the bell to catch up with database work done off the main thread. It
 * then checks both the views and storedMessages. The row helpers build row views fresh from the
 * adapter, so a check made after a change reads the adapter's current data rather than the views
 * on screen.
 */
package brinoria.tamil.god.sivapuranam

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationList
import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationRead
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity

/** The notification list from the bell and the drawer, select and delete, and the bell's unread badge. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    /**
     * setUpDevice must run before any activity is built, because the server address is read once
     * per sandbox. closeDatabases drops the Room singletons so the next test's application opens
     * its own.
     */
    @Before fun device() = setUpDevice()
    @After fun close() = closeDatabases()

    /**
     * Passing null as the recycled view makes the adapter inflate and bind a new row on each call,
     * so clicks on these rows reach the listeners the adapter sets on them.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Reads by reflection the private text field of the drawable in the row's image view. The
     * first test expects it to number rows from the top, starting at 1.
     */
    private fun badge(row: View) = row.findViewById<ImageView>(R.id.image_view).drawable.let { d ->
        d.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(d) }

    private fun openList(): NotificationList {
        val list = Robolectric.buildActivity(NotificationList::class.java, Intent()).setup().get()
        // The safe call covers the moment before the list has an adapter. A count equal to
        // storedMessages().size means every stored row has been loaded.
        idleUntil { list.findViewById<ListView>(R.id.notification_list).adapter?.count == storedMessages().size }
        return list
    }

    @Test fun theBellOpensTheListAndATapReadsTheMessage() {
        storeMessage(1, "first", isclose = 1)
        storeMessage(2, "second")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.notification).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NotificationList::class.java.name, opened.component!!.className)

        val screen = openList()
        val list = screen.findViewById<ListView>(R.id.notification_list)
        val rows = rows(list)
        // Rows come newest id first, so message 2 is on top.
        assertEquals(listOf("second", "first"), rows.map { text(it, R.id.textView1) })
        assertEquals(listOf("1", "2"), rows.map { badge(it) })
        // The stored date and the 24-hour time 14:05 come back as one string with a 12-hour time,
        // 02:05 PM.
        assertEquals("05/03/2024         02:05 PM", text(rows[0], R.id.time_txt))
        // An unread row (isclose 0) is tinted 0xFFB2DFDB and a read one is white.
        assertEquals(listOf(0xFFB2DFDB.toInt(), 0xFFFFFFFF.toInt()), rows.map { (it.background as ColorDrawable).color })

        // Tapping the newest row starts NotificationRead with its id under idd. Building that
        // activity sets isclose to 1, after which a rebuilt row turns white.
        rows[0].performClick()
        val read = shadowOf(screen).nextStartedActivity
        assertEquals(NotificationRead::class.java.name, read.component!!.className)
        assertEquals(2, read.getIntExtra("idd", 0))
        Robolectric.buildActivity(NotificationRead::class.java, read).setup()
        idleUntil { storedMessages() == listOf("2:second:1", "1:first:1") }
        assertEquals(0xFFFFFFFF.toInt(), (rows(list)[0].background as ColorDrawable).color)

        val drawer = main.findViewById<ListView>(R.id.listView)
        // Item 1 of the drawer list is a second route to the same screen.
        drawer.performItemClick(drawer.adapter.getView(1, null, drawer), 1, 1)
        assertEquals(NotificationList::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test fun longPressOrTheMenuSelectsAndYesDeletes() {
        (1..3).forEach { storeMessage(it, "m$it") }
        val screen = openList()
        val list = screen.findViewById<ListView>(R.id.notification_list)
        val menu = screen.findViewById<Toolbar>(R.id.toolbar).menu
        fun checked() = rows(list).map { it.findViewById<AppCompatCheckBox>(R.id.checkk).isChecked }
        fun answer(button: Int) = ShadowDialog.getLatestDialog().findViewById<AppCompatButton>(button).performClick()

        // A long press starts selection: only the pressed row is checked, and the delete action
        // appears in the toolbar.
        rows(list)[1].performLongClick()
        assertEquals(listOf(false, true, false), checked())
        assertTrue(menu.findItem(R.id.action_delete).isVisible)
        shadowOf(screen).clickMenuItem(R.id.action_delete)
        assertEquals("தேர்வு செய்யப்பட்ட பதிவை நீக்க வேண்டுமா?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_txt).text)
        // Yes deletes only the checked row, m2, and the list reloads to two rows.
        answer(R.id.yes_btn)
        idleUntil { list.adapter.count == 2 }
        assertEquals(listOf("3:m3:0", "1:m1:0"), storedMessages())
        assertEquals(listOf("m3", "m1"), rows(list).map { text(it, R.id.textView1) })

        shadowOf(screen).clickMenuItem(R.id.action_refresh)
        shadowOf(screen).clickMenuItem(R.id.action_all)
        assertEquals(listOf(true, true), checked())
        shadowOf(screen).clickMenuItem(R.id.action_no)
        assertEquals(listOf(false, false), checked())
        // With nothing checked, delete opens no dialog, so the latest dialog is still the earlier
        // one.
        val before = ShadowDialog.getLatestDialog()
        shadowOf(screen).clickMenuItem(R.id.action_delete)
        assertTrue(before === ShadowDialog.getLatestDialog())
        shadowOf(screen).clickMenuItem(R.id.action_all)
        // With every row checked, delete asks a different question. Yes then empties the table,
        // hides the list and shows the empty-state text.
        shadowOf(screen).clickMenuItem(R.id.action_delete)
        assertEquals("அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_txt).text)
        answer(R.id.yes_btn)
        idleUntil { screen.findViewById<View>(R.id.txtNoNotification).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
        assertEquals(emptyList<String>(), storedMessages())
    }

    /**
     * The count starts hidden when there are no messages, counts only rows with isclose 0, and is
     * recomputed on resume. Ten unread messages show as 9+.
     */
    @Test fun theBellCountsUnreadMessages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val count = main.get().findViewById<TextView>(R.id.notification_count)
        idleUntil { count.visibility == View.GONE }
        storeMessage(1, "read", isclose = 1)
        (2..4).forEach { storeMessage(it, "m$it") }
        // Pausing and resuming makes the activity count again: 1 read plus 3 unread gives 3.
        main.pause().resume()
        idleUntil { count.visibility == View.VISIBLE && count.text == "3" }
        (5..11).forEach { storeMessage(it, "m$it") }
        main.pause().resume()
        idleUntil { count.text == "9+" }
    }
}
