/*
 * Follows a launcher start from SplashScreen into MainActivity under Robolectric and prints what
 * the home screen shows. On the first start of the day, SplashScreen starts nothing until one
 * second of looper time passes. It then opens MainActivity, finishes and stores today's date as
 * indroScreen in dd-MMM-yyyy form. A second launch the same day opens MainActivity during setup
 * itself. MainActivity built from the splash's intent must list five sections with the expected
 * first heading.
 */
package brinoria.tamil.god.sivapuranam

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity
import brinoria.tamil.god.sivapuranam.View.Activity.SplashScreen

/**
 * The start: the launcher opens SplashScreen, which waits a second, stores the day and opens
 * MainActivity with the sections of sivan.db. The README's start command runs this and prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAppTest {
    @Before fun device() = setUpDevice()
    @After fun close() = closeDatabases()

    @Test fun startShowsSplashOnceADayThenTheSections() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreen::class.java)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launch).setup().get()
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date()), sp.getString(app, "indroScreen"))

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter!!.itemCount == 5 }
        // After the adapter reports five items, another 100 ms lets the list lay out its child
        // rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvItem).text.toString() }
        assertEquals("சிவனின் அருள்", rows[0])
        val drawer = main.findViewById<ListView>(R.id.listView)
        // Drawer rows are made through the adapter rather than taken from the list, so every title
        // is read even if its row is not laid out.
        val items = (0 until drawer.adapter.count).map { (drawer.adapter.getView(it, null, drawer).findViewById<TextView>(R.id.txtTitle)).text }
        println("== Toolbar: " + texts(main.findViewById(R.id.toolbar)).joinToString(" | "))
        println("== Sections:\n" + rows.joinToString("\n") { "   $it" })
        println("== Drawer: " + items.joinToString(" | "))
        println("== Drawer footer: " + main.findViewById<TextView>(R.id.v_name).text)

        // Now indroScreen holds today's date, so no idle is needed before the next activity is
        // checked.
        val again = Robolectric.buildActivity(SplashScreen::class.java, launch).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    /**
     * Collects text depth-first from visible views only; a hidden group's children are never
     * visited, so its whole subtree is left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
