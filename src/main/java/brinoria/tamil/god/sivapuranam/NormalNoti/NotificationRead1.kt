/*
 * Shows one notification's message in a full-screen WebView. The launching intent's extras supply
 * an id, a title, a message and a Noti_add flag. The message is either loaded as a URL or wrapped
 * into an HTML page, and the notification row with that id is updated in the background. Links
 * tapped inside the page go to an outside ACTION_VIEW activity. The close button and the back key
 * both open exitAlertfun, whose Yes branch reads the Noti_add value stored in onCreate to decide
 * whether to also start MainActivity.
 */
package brinoria.tamil.god.sivapuranam.NormalNoti

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.sqlite.db.SimpleSQLiteQuery

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.BookmarkDB
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity

class NotificationRead1 : AppCompatActivity() {
    private lateinit var content_view: WebView
    var ads_lay: LinearLayout? = null
    /**
     * Copied from the Noti_add extra; it stays 0 when the activity starts without extras.
     */
    private var show_ads = 0
    /**
     * Row id used by the background update; it stays 0 when there are no extras or no idd extra,
     * since getInt returns 0 for a missing key.
     */
    private var show_id = 0
    private var str_title = ""
    var message = ""
    @get:JvmName("getTitle_2")
    var title = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.st_lay1)
        val extras = intent.extras
        if (extras != null) {
            show_id = extras.getInt("idd")
            show_ads = extras.getInt("Noti_add")
            // A missing string extra is null, and Kotlin's toString turns it into the text "null",
            // so title and message are never empty because of a missing extra.
            title = extras.getString("title").toString()
            message = extras.getString("message").toString()
            // Stored through sp so that the later check in onCreate and the Yes button in
            // exitAlertfun read the same flag.
            sp.putInt(applicationContext, "Noti_add", show_ads)
            str_title = title
        }

        content_view = findViewById(R.id.web)
        findViewById<TextView>(R.id.sticky).text = str_title
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        content_view.setOnLongClickListener { true }
        val mWebSettings = content_view.settings
        // Scripts may run both in a page loaded by URL and in the message HTML built below.
        mWebSettings.javaScriptEnabled = true
        // The message is inserted into the body without escaping, so any HTML markup in it is
        // rendered; the font-face rule loads a font file from the app's assets.
        val html = "<!DOCTYPE html> <html><head><style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>$message<br></body></html>"
        if (message.length > 4) {
            if (message.substring(0, 4) == "http") {
                content_view.loadUrl(message)
            } else {
                content_view.loadDataWithBaseURL("", html, "text/html", "utf-8", null)
            }
        } else {
            content_view.loadDataWithBaseURL("", html, "text/html", "utf-8", null)
        }
        // Every navigation the page requests is handed to ACTION_VIEW with the BROWSABLE category,
        // and returning true stops the WebView from loading it, so links never open inside this
        // screen.
        content_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.data = Uri.parse(url)
                startActivity(i)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {

            }

        }
        findViewById<AppCompatButton>(R.id.btn_close).setOnClickListener {
            exitAlertfun()
        }
        ads_lay = findViewById(R.id.ads_lay)
        // Reads the stored flag; when the activity starts without extras, this is whatever value
        // an earlier launch or the Yes button left behind.
        if (sp.getInt(this, "Noti_add") == 1) {
            Utility.isNetworkAvailable(this)
        }
        // Mark this notification as closed
        Utility.subscribeOnBackground {
            BookmarkDB.getInstance(application).NotificatioDAO().Insert_Notes(SimpleSQLiteQuery("update notification_table set isclose='1' where id='$show_id'"))
        }
    }

    /**
     * Asks before leaving. Yes goes home when the screen was opened from a notification, and
     * otherwise only closes it; No stays.
     */
    fun exitAlertfun() {
        val dialog = Dialog(this@NotificationRead1, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.findViewById<TextView>(R.id.title_txt).text = "இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?"
        val btn_yes = dialog.findViewById<Button>(R.id.yes_btn)
        val btn_no = dialog.findViewById<Button>(R.id.no_btn)
        btn_yes.setOnClickListener {
            dialog.dismiss()
            // The flag is reset to 0 before leaving, so a later open without the extra only closes
            // on Yes instead of returning home again.
            if (sp.getInt(this, "Noti_add") == 1) {
                sp.putInt(applicationContext, "Noti_add", 0)
                val intent = Intent(this, MainActivity::class.java)
                finish()
                startActivity(intent)
            } else {
                finish()
            }
        }
        btn_no.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and replaced by the confirmation dialog, so it never closes the screen
        // by itself; all other keys keep their default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitAlertfun()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
