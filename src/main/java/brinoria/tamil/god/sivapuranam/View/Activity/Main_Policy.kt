/*
 * Full-screen, portrait-only activity that shows a remote page in a WebView, with FLAG_SECURE set
 * so the window is kept out of screenshots and recents previews.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import brinoria.tamil.god.sivapuranam.R

class Main_Policy : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flags are set before super.onCreate and setContentView, so the window is full-screen
        // from its first layout.
        val flag = WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, flag)
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.activity_main_policy)
        val pp = findViewById<WebView>(R.id.web)

        // Clearing the cache and history makes each launch load the page anew rather than from a
        // stored copy.
        pp.clearCache(true)
        pp.clearHistory()
        pp.settings.javaScriptEnabled = true
        pp.settings.javaScriptCanOpenWindowsAutomatically = true
        pp.loadUrl("https://dev.app-maker.example/privacy.php")

        // Consume long clicks so no text selection or context menu appears
        pp.setOnLongClickListener { true }
    }

}
