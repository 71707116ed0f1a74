/*
 * Exercises the section reader, its favourites screens, and the copy and share actions under
 * Robolectric. Tests start a pager screen with show, which waits for its pages and its delayed
 * startup work. They then find a page by its title among the pager's attached children and read
 * the HTML its WebView was given. Text size and line spacing come from the preferences
 * textsizewebview and linesizewebview. Tests write these directly or through the seek-bar dialogs,
 * then check them in that HTML.
 */
package brinoria.tamil.god.sivapuranam

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.FavDB
import brinoria.tamil.god.sivapuranam.View.Activity.FavViewerActivity
import brinoria.tamil.god.sivapuranam.View.Activity.FavoriteActivity
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity
import brinoria.tamil.god.sivapuranam.View.Activity.Settings
import brinoria.tamil.god.sivapuranam.View.Activity.ShareActivity
import brinoria.tamil.god.sivapuranam.View.Activity.ViewerActivity

/** Reading sections in ViewerActivity: the pager, text settings, favourites, copy and share. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the titles of sections 3 and 2, used to find their pages in the pager.
     */
    private val nandhi = "நந்தியின் பணி"
    private val kayilai = "கயிலை மலை"

    @Before fun device() = setUpDevice()
    @After fun close() = closeDatabases()

    @Test fun rowOpensViewerOnThatSectionAndBackAsks() {
        // Stored sizes are used as given: 20 and 31 show up as 20px and 31px in the page style.
        sp.putInt(app, "textsizewebview", 20)
        sp.putInt(app, "linesizewebview", 31)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the five sections to load and for the list to lay out rows, since
        // findViewHolderForAdapterPosition only finds attached rows.
        idleUntil { list.adapter!!.itemCount == 5 && list.childCount > 0 }
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.layout).performClick()
        val viewer = show(ViewerActivity::class.java, shadowOf(main).nextStartedActivity, 1000)
        val pager = viewer.findViewById<ViewPager>(R.id.viewpager)
        // Row 2 opens the pager on item 2, and the counter shows it 1-based over the total: 3 / 5.
        assertEquals(2, pager.currentItem)
        assertEquals("3 / 5", viewer.findViewById<TextView>(R.id.count).text.toString())
        val html = pageHtml(pager, nandhi)
        assertTrue(html, html.contains("font-size:20px; LINE-HEIGHT:31px"))
        // The section text stays wrapped in its font tag in the page HTML.
        assertTrue(html, html.contains("<font face=\"bamini\">ee;jp thapypy; fhty; epw;fpwJ.</font>"))

        viewer.onBackPressedDispatcher.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?", ask.findViewById<TextView>(R.id.title_txt).text.toString())
        ask.findViewById<View>(R.id.no_btn).performClick()
        // No both dismisses the dialog and keeps the viewer open.
        assertFalse(ask.isShowing || viewer.isFinishing)
        viewer.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test fun seekBarsFromViewerMenuAndSettingsStoreSizesAndRebuildPages() {
        val viewer = show(ViewerActivity::class.java, section(3), 1000)
        val pager = viewer.findViewById<ViewPager>(R.id.viewpager)
        // With nothing stored, pages use 15px text and 26px lines.
        assertTrue(pageHtml(pager, nandhi).contains("font-size:15px; LINE-HEIGHT:26px"))
        viewer.findViewById<View>(R.id.menu).performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        assertEquals("15", popup.findViewById<TextView>(R.id.count).text.toString())
        popup.findViewById<View>(R.id.rel_font_size).performClick()
        // Setting the progress fires the seek-bar listener directly. The size becomes 15 plus
        // progress, so 10 gives 25.
        ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.seekBar11).progress = 10
        viewer.findViewById<View>(R.id.menu).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.rel_font_space_1).performClick()
        val spacing = ShadowDialog.getLatestDialog()
        // Line spacing is 26 plus progress, independent of text size, so 3 gives 29.
        spacing.findViewById<SeekBar>(R.id.seekBar1).progress = 3
        assertEquals("29", spacing.findViewById<TextView>(R.id.count1).text.toString())
        // Idling runs the page rebuild posted after the changes, before the HTML is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Both the derived sizes and the raw progress values are stored.
        assertEquals(listOf(25, 10, 29, 3), listOf("textsizewebview", "seekprogresssize", "linesizewebview", "seekprogressline").map { sp.getInt(app, it) })
        // Rebuilding the pages keeps the pager on the same section.
        assertEquals(2, pager.currentItem)
        assertTrue(pageHtml(pager, nandhi).contains("font-size:25px; LINE-HEIGHT:29px"))

        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        // Settings reads the sizes from the same preferences, so it opens showing 25.
        assertTrue(settings.binding.title.text.endsWith("(Version Name : 1.0)"))
        assertEquals("25", settings.binding.countFont.text.toString())
        settings.binding.relFontSize.performClick()
        ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.seekBar11).progress = 0
        settings.binding.relFontSpace.performClick()
        ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.seekBar1).progress = 10
        // Progress 0 brings the text back to 15, and progress 10 makes the spacing 36.
        assertEquals(listOf("15", "36"), listOf(settings.binding.countFont.text.toString(), settings.binding.countSpace.text.toString()))
        // A new viewer picks up the stored values when it builds its pages.
        val again = show(ViewerActivity::class.java, section(3), 1000)
        assertTrue(pageHtml(again.findViewById(R.id.viewpager), nandhi).contains("font-size:15px; LINE-HEIGHT:36px"))
    }

    @Test fun heartAddsAndRemovesTheSectionListedInFavourites() {
        val none = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        // With no favourites, the empty-state view is visible.
        idleUntil { none.findViewById<View>(R.id.no_record).visibility == View.VISIBLE }
        val viewer = show(ViewerActivity::class.java, section(2), 1000)
        val heart = viewer.findViewById<ImageView>(R.id.favouritebutton)
        heart.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "விருப்பமானவற்றில் சேர்க்கப்பட்டது" }
        // The heart swaps to the added drawable, checked by the resource it was created from.
        assertEquals(R.drawable.favourite_added, shadowOf(heart.drawable).createdFromResId)

        val favourites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val list = favourites.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 1 }
        // With one favourite, the empty-state view is made INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, favourites.findViewById<View>(R.id.no_record).visibility)
        val row = list.getChildAt(0)
        assertEquals(kayilai, row.findViewById<TextView>(R.id.tvItem).text.toString())
        row.findViewById<View>(R.id.layout).performClick()
        // The favourites viewer pages only the favourite sections, here one. It needs a longer
        // wait than ViewerActivity before its startup work is done.
        val favViewer = show(FavViewerActivity::class.java, shadowOf(favourites).nextStartedActivity, 2500)
        assertEquals("1 / 1", favViewer.findViewById<TextView>(R.id.count).text.toString())
        assertTrue(pageHtml(favViewer.findViewById(R.id.viewpager), kayilai).contains("fapiy kiyapd;"))
        favViewer.onBackPressedDispatcher.onBackPressed()
        answer(leaveQuestion, yes = false)
        assertFalse(favViewer.isFinishing)
        favViewer.onBackPressedDispatcher.onBackPressed()
        answer(leaveQuestion, yes = true)
        // Leaving the favourites viewer returns to FavoriteActivity, not to MainActivity.
        assertEquals(FavoriteActivity::class.java.name, shadowOf(favViewer).nextStartedActivity.component!!.className)
        assertTrue(favViewer.isFinishing)
        // FavDB hands out one instance per application until closeDatabases clears it.
        assertSame(FavDB.getInstance(app), FavDB.getInstance(app))

        // The first viewer is still alive, so its heart now removes the section again.
        heart.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது" }
        assertEquals(R.drawable.favourite_do_add, shadowOf(heart.drawable).createdFromResId)
        val empty = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        idleUntil { empty.findViewById<View>(R.id.no_record).visibility == View.VISIBLE }
    }

    @Test fun copyPutsTamilTextOnClipboardAndShareSendsToThePickedApp() {
        val viewer = show(ViewerActivity::class.java, section(3), 1000)
        val page = page(viewer.findViewById(R.id.viewpager), nandhi)
        page.findViewById<View>(R.id.content_copy).performClick()
        // The first clip item holds the copied text, which starts with a fixed line naming the
        // app, followed by the section's lines.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.startsWith("அருவியின் சிவபுராணம் செயலி வாயிலாக இந்த தகவல் பகிரப்பட்டுள்ளது."))
        assertTrue(clip, clip.contains("நந்தி வாயிலில் காவல் நிற்கிறது.") && clip.contains("அடியார்கள் வணங்கி உள்ளே செல்கின்றனர்."))
        assertEquals("தகவல் நகல் செய்யப்பட்டது", ShadowToast.getTextOfLatestToast())

        page.findViewById<View>(R.id.content_share).performClick()
        val toShare = shadowOf(viewer).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, toShare.component!!.className)
        // The target is registered before ShareActivity is built from the viewer's intent, so it
        // is the only app in the list.
        shareTarget("org.example.chat")
        val share = Robolectric.buildActivity(ShareActivity::class.java, toShare).setup().get()
        val apps = share.findViewById<ListView>(R.id.share_list)
        assertEquals(1, apps.adapter.count)
        val row = apps.adapter.getView(0, null, apps)
        assertEquals("org.example.chat", row.findViewById<TextView>(R.id.tv_app_package_name).text.toString())
        apps.performItemClick(row, 0, 0)
        val sent = shadowOf(share).nextStartedActivity
        // The picked app gets ACTION_SEND with the section title as subject and the section text
        // in EXTRA_TEXT, and ShareActivity finishes.
        assertEquals(listOf(Intent.ACTION_SEND, "org.example.chat", nandhi), listOf(sent.action, sent.`package`, sent.getStringExtra(Intent.EXTRA_SUBJECT)))
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("நந்தி வாயிலில் காவல் நிற்கிறது."))
        assertTrue(share.isFinishing)
    }

    /**
     * The tests show section id n opening on pager item n - 1, with part_id 1 for every section
     * used here.
     */
    private fun section(id: Int) = Intent(app, ViewerActivity::class.java).putExtra("id", id).putExtra("part_id", 1)

    /** Starts a pager screen and waits past its progress dialog. */
    private fun <T : Activity> show(type: Class<T>, intent: Intent, waitMs: Long): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        // The adapter is filled after the data loads on another thread, so the looper runs until
        // pages exist.
        idleUntil { pager.adapter!!.count > 0 }
        // Then the looper clock moves on by waitMs, so work posted with a delay, such as closing
        // the progress dialog, runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs))
        return activity
    }

    /**
     * Searches the children the ViewPager has attached, not the adapter, so only the current page
     * and the neighbours it keeps can be found. first throws if no page has the title.
     */
    private fun page(pager: ViewPager, title: String): View = (0 until pager.childCount).map { pager.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.text_title).text == title }

    /** The HTML that the pager's page titled [title] loaded into its WebView. */
    private fun pageHtml(pager: ViewPager, title: String): String =
        shadowOf(page(pager, title).findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
}
