/*
 * Runs MainActivity under Robolectric and checks what reaches appServer's records: feedback from
 * the drawer's dialog, push-token registration and its update on start, and the install-referrer
 * report. State passes between steps only through the sp preferences regId, isvalid, fcm_update
 * and referrerCheck. A test therefore builds several MainActivity instances in turn and checks how
 * each start reacts to what the previous one stored. Replies land after the call, so checks poll
 * with idleUntil.
 */
package brinoria.tamil.god.sivapuranam

import android.app.Dialog
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

import java.net.URLEncoder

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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.Model.DataClass.MyFirebaseMessagingService
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity

/**
 * The jobs that talk to the web back end, against its stand-in (stubs/server): feedback from the
 * drawer, push-token registration on start, and the install-referrer report.
 */
@RunWith(RobolectricTestRunner::class)
class AppServerJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it is read anew on each use; the Android ID is this device's key in
     * appServer.devices and the email in the referrer report.
     */
    private val device get() = Utility.getAndroidId(app)

    @Before fun device() { setUpDevice(); appServer.devices.clear() }
    @After fun close() = closeDatabases()

    /**
     * setup() runs create, start and resume, so the start-time server jobs have begun before the
     * test reads anything.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun feedbackDialog(main: MainActivity): Dialog {
        val drawer = main.findViewById<ListView>(R.id.listView)
        // Position 5 is the feedback entry; the row view is built through the adapter so the click
        // carries a real view, and the dialog it opens is the latest one shown.
        drawer.performItemClick(drawer.adapter.getView(5, null, drawer), 5, 5)
        return ShadowDialog.getLatestDialog()
    }

    /** Lets replies that were (wrongly) sent arrive before checking that none was. */
    private fun settle() = repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

    @Test fun feedbackFromTheDrawerReachesTheServer() {
        val dialog = feedbackDialog(start())
        val send = dialog.findViewById<Button>(R.id.send)
        send.performClick()
        assertEquals("கருத்துக்களை பதிவிடவும், நன்றி", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // Spaces at both ends and an ampersand: the server must get the text trimmed and
        // URL-encoded, so the ampersand arrives as %26.
        dialog.findViewById<EditText>(R.id.et_feedback).setText(" நல்ல செயலி & நன்றி ")
        dialog.findViewById<EditText>(R.id.et_email).setText("reader@example.org")
        send.performClick()
        assertFalse(dialog.isShowing)
        idleUntil { ShadowToast.getTextOfLatestToast() == "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது, நன்றி" }
        val sent = appServer.feedback.last()
        assertEquals(URLEncoder.encode("நல்ல செயலி & நன்றி", "UTF-8"), sent["feedback"])
        assertEquals(listOf("Sivapuranam", "reader@example.org", "1"), listOf(sent["type"], sent["email"], sent["vcode"]))
    }

    @Test fun feedbackOfflineIsRefusedAndNotSent() {
        val main = start()
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val dialog = feedbackDialog(main)
        dialog.findViewById<EditText>(R.id.et_feedback).setText("offline words")
        dialog.findViewById<Button>(R.id.send).performClick()
        assertEquals(main.getString(R.string.netCheck), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        settle()
        assertTrue(appServer.feedback.none { it["feedback"] == URLEncoder.encode("offline words", "UTF-8") })
    }

    /**
     * Version code is 1 here: the first start registers token-1 and stores isvalid 1 and
     * fcm_update 1. onNewToken only writes token-2 to sp. The next start sends nothing because
     * fcm_update already equals the version code. Only after fcm_update is reset to 0 does a start
     * send an update with token-2.
     */
    @Test fun pushTokenIsRegisteredThenUpdatedForANewVersion() {
        sp.putString(app, "regId", "token-1")
        start()
        idleUntil { sp.getInt(app, "isvalid") == 1 }
        assertEquals(1, sp.getInt(app, "fcm_update"))
        val registered = appServer.devices.getValue(device)
        assertEquals(listOf("token-1", "1.0", "1"), listOf(registered["regId"], registered["vname"], registered["vcode"]))

        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        assertEquals("token-2", sp.getString(app, "regId"))
        start() // fcm_update already holds this version: nothing is sent
        settle()
        assertEquals("token-1", appServer.devices.getValue(device)["regId"])

        sp.putInt(app, "fcm_update", 0) // as after the app's update from an older version
        start()
        idleUntil { appServer.devices.getValue(device)["regId"] == "token-2" && sp.getInt(app, "fcm_update") == 1 }
        assertEquals(1, sp.getInt(app, "isvalid"))
    }

    /**
     * Without regId no request goes out and fcm_update stays 0. With a token and isvalid 1, a
     * start sends an update; the server has no record of the device and replies isvalid 0. That
     * value is stored with fcm_update 1 while devices stays empty, so the following start
     * registers afresh.
     */
    @Test fun registrationWaitsForATokenAndStartsOverWhenTheServerForgetsTheDevice() {
        start() // no token yet
        settle()
        assertEquals(0, sp.getInt(app, "fcm_update"))
        assertTrue(appServer.devices.isEmpty())

        sp.putString(app, "regId", "token-3")
        sp.putInt(app, "isvalid", 1) // registered on an older version, on a server that lost it
        start()
        idleUntil { sp.getInt(app, "fcm_update") == 1 }
        assertEquals(0, sp.getInt(app, "isvalid"))
        assertTrue(appServer.devices.isEmpty())

        start()
        idleUntil { sp.getInt(app, "isvalid") == 1 }
        assertEquals("token-3", appServer.devices.getValue(device)["regId"])
    }

    @Test fun installReferrerIsReportedOnce() {
        val main = start()
        // setMReferrerClient puts StoreReferrer in place of the activity's own client before
        // setup-finished is called with OK, so the referrer is read from it.
        main.setMReferrerClient(StoreReferrer("utm_source=a&utm_medium=b&utm_campaign=c"))
        main.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        idleUntil { sp.getInt(app, "referrerCheck") == 1 }
        // utm_source, utm_medium and utm_campaign arrive as ref, mm and cn; referrerCheck 1 means
        // a later start creates no client, as the null check asserts.
        assertEquals(mapOf("app" to "sivapuranam", "ref" to "a", "mm" to "b", "cn" to "c", "email" to device), appServer.referrers.last())
        assertNull(start().getMReferrerClient())
    }

    /** The client as the store's service answers it, with the referrer the store recorded. */
    private class StoreReferrer(val referrer: String) : InstallReferrerClient() {
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) = listener.onInstallReferrerSetupFinished(0)
        override fun endConnection() {}
        override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
    }
}
