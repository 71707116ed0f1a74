/*
 * Shows a splash layout and then opens MainActivity, waiting one second only the first time on a
 * calendar day. onResume calls openScreen, which compares today's dd-MMM-yyyy string with the
 * "indroScreen" value kept through sp. On a match it navigates at once; otherwise a delayed task
 * records the date and then navigates. onPause clears that task, so the next onResume starts over.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode

import androidx.appcompat.app.AppCompatActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.R

import org.jetbrains.anko.startActivity

class SplashScreen : AppCompatActivity() {

    /**
     * Bound to the looper of the constructing thread, which is the main thread for an activity, so
     * posted tasks run on the UI thread.
     */
    var handler = Handler(Looper.myLooper()!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // permitAll lifts every thread-policy check on the current thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)


    }

    fun openScreen() {

        val calendar: Calendar = Calendar.getInstance()
        val currentDate = calendar.getTime()

        println("Current time => $currentDate")

        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

        val dateString: String = dateFormat.format(currentDate)

        if (sp.getString(this, "indroScreen").equals(dateString)) {

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            handler.postDelayed({

                sp.putString(this, "indroScreen", dateString)

                startActivity<MainActivity>()
                finish()
            }, 1000)
        }

    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }


    override fun onResume() {
        super.onResume()
        openScreen()

    }
}
