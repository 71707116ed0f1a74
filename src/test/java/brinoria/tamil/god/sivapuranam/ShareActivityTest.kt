/*
 * Checks ShareActivity's list of targets and what it sends when one is picked. shareTarget makes
 * the package manager answer text/plain ACTION_SEND queries with chosen packages, and every test
 * registers its targets before building the activity.
 */
package brinoria.tamil.god.sivapuranam

import android.content.Intent
import android.widget.ListView
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import brinoria.tamil.god.sivapuranam.View.Activity.ShareActivity

/** ShareActivity lists the apps that take text, less maps and the system; its WhatsApp branches escape % & + #. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    /**
     * Each package is registered in the same loop pass that builds its ShareActivity, and its row
     * is found by package name rather than by position.
     */
    @Test fun whatsAppBranchesEscapeTheText() {
        val app = RuntimeEnvironment.getApplication()
        for (pkg in listOf("com.whatsapp", "com.whatsapp.w4b")) {
            shareTarget(pkg)
            val intent = Intent(app, ShareActivity::class.java).putExtra("title", "t").putExtra("message", "அ 50% & 1+1 #2")
            val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
            val apps = share.findViewById<ListView>(R.id.share_list)
            val row = (0 until apps.adapter.count).first { apps.adapter.getView(it, null, apps).findViewById<TextView>(R.id.tv_app_package_name).text == pkg }
            apps.performItemClick(null, row, 0)
            val sent = shadowOf(share).nextStartedActivity
            // The expected escaping turns % into %25, & into %26, + into %2B and # into %23, while
            // spaces and Tamil letters stay, and the inserted escapes are not escaped again. The
            // same text goes in the URI and in EXTRA_SUBJECT.
            val escaped = "அ 50%25 %26 1%2B1 %232"
            assertEquals(listOf(Intent.ACTION_VIEW, pkg, "whatsapp://send?text=$escaped", escaped),
                listOf(sent.action, sent.`package`, sent.dataString, sent.getStringExtra(Intent.EXTRA_SUBJECT)))
        }
    }

    /**
     * Of three registered targets, only the one that is neither the maps package nor android is
     * listed.
     */
    @Test fun mapsAndTheSystemAreLeftOutOfTheList() {
        listOf("com.google.android.apps.maps", "android", "org.example.chat").forEach { shareTarget(it) }
        val share = Robolectric.buildActivity(ShareActivity::class.java, Intent().putExtra("message", "m")).setup().get()
        val apps = share.findViewById<ListView>(R.id.share_list)
        assertEquals(listOf("org.example.chat"), (0 until apps.adapter.count).map {
            apps.adapter.getView(it, null, apps).findViewById<TextView>(R.id.tv_app_package_name).text.toString() })
    }
}
