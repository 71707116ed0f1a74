/*
 * Drives MainActivity under Robolectric through search, each drawer entry, the first-run consent
 * dialog and the back presses that leave the app. Most tests start from consented(), which stores
 * pp_verification 1 so no consent dialog opens. It also clears the started-activity queue, so
 * nextStartedActivity later returns only what a tap caused. Delayed work and animations move only
 * when the main looper is idled or frames are drawn, so tests advance time explicitly between
 * steps.
 */
package brinoria.tamil.god.sivapuranam

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity
import brinoria.tamil.god.sivapuranam.View.Activity.Main_Policy
import brinoria.tamil.god.sivapuranam.View.Activity.SearchActivity

/** MainActivity's own jobs: search, the drawer, the first-run consent and leaving the app. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Expected when an entry that needs the internet is tapped with none.
     */
    private val offlineToast = "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.. நன்றி."

    @Before fun device() = setUpDevice()
    @After fun close() = closeDatabases()

    /**
     * The field first gets a lone vowel sign, then a word; after rows arrive, a real sleep and an
     * idle let later filtering finish. The Latin keys Xir must match a section too. A word with no
     * match shows the hint over an empty list, and an empty field hides the list as GONE, not just
     * INVISIBLE.
     */
    @Test fun searchListsMatchingSectionsAndHidesListWhenCleared() {
        val main = consented()
        main.findViewById<View>(R.id.search).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val field = search.findViewById<EditText>(R.id.clearable_edit)
        val list = search.findViewById<RecyclerView>(R.id.list)
        val hint = search.findViewById<View>(R.id.textSearch1)
        fun rows(): List<String> = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvItem).text.toString() }
        field.setText("ி")
        field.setText("மலை")
        idleUntil { list.adapter!!.itemCount > 0 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { rows() == listOf("கயிலை மலை") }
        field.setText("Xir")
        idleUntil { rows() == listOf("அன்பின் வழி") }
        assertEquals(View.INVISIBLE, hint.visibility)
        field.setText("இல்லாதது")
        idleUntil { hint.visibility == View.VISIBLE && list.adapter!!.itemCount == 0 }
        field.setText("")
        assertEquals(View.GONE, list.visibility)
    }

    @Test fun drawerRatesSharesShowsDisclaimerAndPolicy() {
        val main = consented()
        val drawer = main.findViewById<ListView>(R.id.listView)
        fun tap(position: Int) = drawer.performItemClick(null, position, 0)
        // Positions 4, 6, 7 and 8 are rate, share, disclaimer and policy. Rate opens the store
        // page for this package, and share goes through a chooser whose text starts with
        // app_share_content.
        tap(4)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(main).nextStartedActivity.dataString)
        tap(6)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.app_share_content)))
        tap(7)
        val disclaimer = ShadowDialog.getLatestDialog()
        assertTrue(disclaimer.isShowing)
        disclaimer.findViewById<View>(R.id.close).performClick()
        assertFalse(disclaimer.isShowing)
        // Policy opens Main_Policy, whose WebView must load the privacy page.
        tap(8)
        val policy = shadowOf(main).nextStartedActivity
        assertEquals(Main_Policy::class.java.name, policy.component!!.className)
        val page = Robolectric.buildActivity(Main_Policy::class.java, policy).setup().get()
        assertEquals("https://dev.app-maker.example/privacy.php", shadowOf(page.findViewById<WebView>(R.id.web)).lastLoadedUrl)

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty capabilities set on the active network makes the app see no internet; the two
        // entries that go online, 4 and 8, must then only toast and start nothing.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        for (item in listOf(4, 8)) {
            ShadowToast.reset()
            tap(item)
            assertEquals(offlineToast, ShadowToast.getTextOfLatestToast())
            assertEquals(null, shadowOf(main).nextStartedActivity)
        }
    }

    /**
     * Back and outside touches leave the dialog up; agreeing closes it, stores pp_verification 1
     * and asks for POST_NOTIFICATIONS. A second MainActivity must not add a shown dialog, since
     * consent is stored.
     */
    @Test fun consentDialogStaysUntilAgreedThenAsksForNotifications() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val consent = ShadowDialog.getLatestDialog()
        consent.onBackPressed()
        assertTrue(consent.isShowing)
        assertFalse(shadowOf(consent).isCancelableOnTouchOutside)
        consent.findViewById<View>(R.id.btnok).performClick()
        assertFalse(consent.isShowing)
        assertEquals(1, sp.getInt(app, "pp_verification"))
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())

        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    /**
     * The first back only closes the open drawer, with no toast; the second toasts a hint, and the
     * third asks a question. Yes swaps in another dialog, and the activity finishes only after 1.5
     * seconds of looper time.
     */
    @Test fun backClosesDrawerThenHintsThenAsksAndExits() {
        val main = consented()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_lay)
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        slide(main)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.onBackPressedDispatcher.onBackPressed()
        slide(main)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(null, ShadowToast.getLatestToast())

        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("செயலியை விட்டு வெளியேற மீண்டும் அழுத்தவும்", ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("இந்த செயலியை விட்டு வெளியேற விரும்புகிறீர்களா?", ask.findViewById<TextView>(R.id.title_txt).text.toString())
        ask.findViewById<View>(R.id.yes_btn).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog() !== ask)
        assertFalse(main.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(main.isFinishing)
    }

    /** Draws frames until the drawer's slide ends: its animation steps as it is drawn. */
    private fun slide(activity: MainActivity) {
        // Drawing the decor view onto a 320x480 bitmap runs the pass that advances the drawer; 40
        // frames of 16 ms give it about 640 ms to finish.
        val canvas = Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }

    /** MainActivity after the first-run consent was given. */
    private fun consented(): MainActivity {
        sp.putInt(app, "pp_verification", 1)
        // Clearing started activities drops whatever the start itself launched.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(it).clearNextStartedActivities() }
    }
}
