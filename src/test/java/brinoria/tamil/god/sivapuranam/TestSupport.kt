package brinoria.tamil.god.sivapuranam

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.AppDatabase
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.BookmarkDB
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.FavDB

import appserver.AppServer

/** Runs the main looper until the condition holds: Room and Retrofit answer on other threads. */
fun idleUntil(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not met in $seconds s")
}

/** The question the exit dialogs ask. */
const val leaveQuestion = "இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?"

/** Checks the latest dialog_alert asks title, then taps Yes or No. */
fun answer(title: String, yes: Boolean) {
    assertEquals(title, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_txt).text)
    ShadowDialog.getLatestDialog().findViewById<Button>(if (yes) R.id.yes_btn else R.id.no_btn).performClick()
}

/** The stand-in web back end (stubs/server), one per class loader (sandbox) on a free loopback port. */
val appServer: AppServer by lazy { AppServer(0) }

/**
 * What a phone has and Robolectric leaves unset; and the server it reaches. app.server is one
 * property for the whole JVM and the app reads it once per sandbox, when it first builds its
 * Retrofit service, so every test points it at its own sandbox's server first.
 */
fun setUpDevice() {
    System.setProperty("app.server", "http://127.0.0.1:${appServer.port()}/")
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
}

/** The app keeps its databases in companions; each test gets a new application. */
fun closeDatabases() {
    for ((type, name) in listOf(AppDatabase::class.java to "INSTANCE", BookmarkDB::class.java to "instance", FavDB::class.java to "instance")) {
        val field = type.getDeclaredField(name).apply { isAccessible = true }
        (field.get(null) as androidx.room.RoomDatabase?)?.close()
        field.set(null, null)
    }
}

/** Stores a message in the notification table as the app keeps it (date dd/MM/yyyy, time HH:mm). */
fun storeMessage(id: Int, bm: String, message: String = "msg $id", isclose: Int = 0, date: String = "05/03/2024", time: String = "14:05") {
    BookmarkDB.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase.execSQL(
        "INSERT INTO notification_table (id, title, message, bm, date, time, isclose, ischecked, msgType, notiType, url) VALUES (?, 't', ?, ?, ?, ?, ?, 0, 's', 'bt', '')",
        arrayOf<Any>(id, message, bm, date, time, isclose))
}

/** The stored messages as "id:bm:isclose", newest first; read off the main thread's checks. */
fun storedMessages(): List<String> {
    val cursor = BookmarkDB.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        .query("SELECT id, bm, isclose FROM notification_table ORDER BY id DESC")
    return cursor.use { c -> generateSequence { if (c.moveToNext()) "${c.getInt(0)}:${c.getString(1)}:${c.getInt(2)}" else null }.toList() }
}

/** Gives the device an app that takes shared text, as ShareActivity lists them. */
fun shareTarget(pkg: String) {
    val info = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply {
            packageName = pkg
            name = "$pkg.Send"
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
        nonLocalizedLabel = pkg
    }
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
    shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(send, info)
}
