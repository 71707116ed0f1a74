package brinoria.tamil.god.sivapuranam

import android.os.Looper
import android.provider.Settings

import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.AppDatabase
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.BookmarkDB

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

/**
 * The stand-in web back end (stubs/server), one per class loader on a free loopback port. The app
 * reads app.server once, when it first builds its Retrofit service, so every test starts it first.
 */
val appServer: AppServer by lazy {
    AppServer(0).also { System.setProperty("app.server", "http://127.0.0.1:${it.port()}/") }
}

/** What a phone has and Robolectric leaves unset; and the server it reaches. */
fun setUpDevice() {
    appServer
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
}

/** The app keeps its databases in companions; each test gets a new application. */
fun closeDatabases() {
    for ((type, name) in listOf(AppDatabase::class.java to "INSTANCE", BookmarkDB::class.java to "instance")) {
        val field = type.getDeclaredField(name).apply { isAccessible = true }
        (field.get(null) as androidx.room.RoomDatabase?)?.close()
        field.set(null, null)
    }
}
