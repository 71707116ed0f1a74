/*
 * Shows one notification's message and lets the user share it or leave with a confirmation.
 * onCreate reads id, title, message and the Noti_add flag from the launching intent, saves the
 * flag in sp and marks the notification row as closed on a background thread. A message that
 * starts with "http" is loaded as a page; any other message is wrapped in an HTML page that
 * declares a bamini font from the assets. Sharing a link downloads the page on a worker thread and
 * hands the text to a Handler, while inline text goes to sharefun1. Both paths end in
 * ShareApp.shareDialog.
 */
package brinoria.tamil.god.sivapuranam.NormalNoti

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.core.text.HtmlCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

import brinoria.tamil.god.sivapuranam.AppUtility.CodetoTamilUtil
import brinoria.tamil.god.sivapuranam.AppUtility.ShareApp
import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.BookmarkDB
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.View.Activity.MainActivity

class NotificationRead : AppCompatActivity() {
    private lateinit var content_view: WebView
    var ads_lay: LinearLayout? = null
    var ads_layview: LinearLayout? = null
    private var show_ads = 0
    private var str_title = ""
    /**
     * Activity already has getTitle(), so this property's getter is given a different JVM name to
     * avoid a signature clash.
     */
    @get:JvmName("getTitle_2")
    var title = ""
    var message = ""
    var show_id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.st_lay)
        val dao = BookmarkDB.getInstance(application).NotificatioDAO()
        val extras = intent.extras
        // With no extras the fields keep their defaults (empty title and message, id 0), and the
        // Noti_add value stored by an earlier launch is left as it was.
        if (extras != null) {
            show_id = extras.getInt("idd")
            show_ads = extras.getInt("Noti_add")
            // A missing extra gives null, and null.toString() is the text "null". That text has
            // length 4, so it goes down the inline HTML path.
            title = extras.getString("title").toString()
            message = extras.getString("message").toString()
            sp.putInt(applicationContext, "Noti_add", show_ads)
            str_title = title
        }
        content_view = findViewById(R.id.web)
        val stickOnTextView: TextView = findViewById(R.id.sticky)
        stickOnTextView.setText(str_title)
        // Returning true consumes the long press, so the WebView's own text selection never
        // starts.
        content_view.setOnLongClickListener(View.OnLongClickListener { true })
        content_view.clearCache(true)
        val settings: WebSettings = content_view.getSettings()
        settings.javaScriptEnabled = true
        val html = ("<!DOCTYPE html> <html><head><style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style>" + "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>" + message
                + "<br></body></html>")
        if (message.length > 4) {
            if (message.substring(0, 4) == "http") {
                content_view.loadUrl(message)
            } else {
                content_view.loadDataWithBaseURL("", html, "text/html", "utf-8", null)
            }
        } else {
            content_view.loadDataWithBaseURL("", html, "text/html", "utf-8", null)
        }
        // Every link the page asks to open is sent to an external ACTION_VIEW intent. Returning
        // true keeps the WebView itself from navigating.
        content_view.setWebViewClient(object : WebViewClient() {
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

            // Load errors are ignored here and super is not called.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {}
        })
        val btn_close: AppCompatButton = findViewById(R.id.btn_close)
        btn_close.setOnClickListener(View.OnClickListener {
            exitAlertfun()
        })
        val fab_share: FloatingActionButton = findViewById(R.id.fab_share)
        fab_share.setOnClickListener(View.OnClickListener {
            // Uses the same prefix rule as loading, so a shared URL message is fetched and an
            // inline message is shared as text.
            if (message.length > 4) {
                if (message.substring(0, 4) == "http") {
                    link_data_get(message, 0)
                } else {
                    sharefun1(message)
                }
            } else {
                sharefun1(message)
            }
        })
        // Sets isclose to '1' on the row whose id matches show_id, so a launch with no extras
        // targets id 0.
        Utility.subscribeOnBackground { dao.Insert_Notes(SimpleSQLiteQuery("update notification_table set isclose='1' where id='" + show_id + "'")) }
        ads_lay = findViewById(R.id.ads_lay)
        ads_layview = findViewById(R.id.ads_layview)
        // Reads back the flag just stored, so this runs only for launches whose Noti_add extra was
        // 1.
        if (sp.getInt(this@NotificationRead, "Noti_add") == 1) {
            Utility.isNetworkAvailable(this@NotificationRead)
        }
    }

    // Downloads the linked page, then shares its text (type 0) or copies a share message (type 1)
    private fun link_data_get(url_str: String?, type: Int) {
        // A one-slot holder that the worker thread fills before it posts and that handleMessage
        // then reads and rewrites.
        val fiResult = arrayOf("")
        System.out.println("url === $url_str")
        // Bound to the caller's looper, which is the main thread when called from the share
        // button. The !! throws on a thread with no looper.
        val handler: Handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(input: Message) {
                runOnUiThread {
                    try {
                        println("linkkkk : " + fiResult[0])
                        fiResult[0] = fiResult[0].replace("<a href=tel:", "<a tel:")
                        fiResult[0] = fiResult[0].replace("<a href=", " ")
                        println("linkkkkxyz : " + fiResult[0])
                        fiResult[0] = fiResult[0].replace("&lang", "%26lang")
                        var poetsubtitle = if ((message.split("data=").dropLastWhile { it.isEmpty() }.toTypedArray()).size > 1) " \n" + ((message.split("data=").dropLastWhile { it.isEmpty() }).toTypedArray()[1].split(" ".toRegex()).dropLastWhile { it.isEmpty() }).toTypedArray()[0] else ""
                        // Type 1 copies fixed text with the title and app links to the clipboard,
                        // then shows a centred toast.
                        if (type == 1) {
                            val pageText = Html.fromHtml(fiResult[0]).toString().replace("%26lang", "&lang").replace(
                                ">", " ").replace("/>", " ")
                            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                            val clip = ClipData.newPlainText("", "நீலநிற மேனியும், ஆண் பெண் பாதியுமான சிவபெருமானின் திருவிளையாடலை சிவபுராண தொடரின் மூலம் முழுவதுமாக படிக்க கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்.. !" + "\n" + "\n" + "+https://link.example/app" + " \n " + "\n" + "\n" +
                                    "" + title + "" + "\n" + "\n" + "" +
                                    "மாதிரி நிறுவனத்தின் சிவபுராணம் செயலி வாயிலாக இந்த தகவல் பகிரப்பட்டுள்ளது. செயலியை தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யவும்!" + "\n" + "\n" + "https://link.example/app" + " \n " + "")
                            // If the clipboard service is null, the !! throws and the catch below
                            // shows "Try again...".
                            clipboard!!.setPrimaryClip(clip)
                            Utility.toast_center(applicationContext, "நகலெடுக்கப்பட்டது")
                        } else {
                            // Type 0 turns the HTML into plain text, then strips leftover angle
                            // brackets, two inline font rules and target=_blank.
                            val pageText = Html.fromHtml(fiResult[0]).toString().replace(">", " ").replace("/>", " ").replace("body{ font-family: 'Hind Madurai', sans-serif; }", "").replace("body{font-family: 'Noto Sans Tamil', sans-serif;}", "").replace("target=_blank", "")
                            print("Result====$pageText")
                            // The shared text is the title, a blank line, the page text and then
                            // the optional subtitle.
                            val shareText = title + "\n\n" + pageText + poetsubtitle
                            println("share====2")
                            ShareApp.shareDialog(this@NotificationRead, "",
                                    shareText.replace("&", "%26").replace("+", "%2B").replace("#", "%23"))
                        }
                    } catch (e: Exception) {
                        println("linkkkk : $e")
                        runOnUiThread { Utility.toast_center(this@NotificationRead, "Try again...") }
                    }
                }
            }
        }
        // Reads the response line by line and skips blank lines. Kept lines are joined with no
        // separator, so "a", "  ", "b" becomes "ab".
        val thread = object : Thread() {
            override fun run() {
                val data = StringBuffer("")
                try {
                    val url = URL(url_str)
                    BufferedReader(InputStreamReader(url.openStream())).use { reader ->
                        while (true) {
                            val line = reader.readLine()
                            if (line == null) break
                            // The trim removes every character up to and including space, so lines
                            // holding only control characters or spaces count as blank.
                            if (!line.trim { it <= ' ' }.isEmpty()) {
                                data.append(line)
                            }
                            println("linkkkk : " + data)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    runOnUiThread { Utility.toast_center(this@NotificationRead, "Try again...") }
                    return
                }
                // The text is stored before the message is sent, so the handler sees the whole
                // download.
                fiResult[0] = data.toString()
                println("linkkk=== " + Html.fromHtml(fiResult[0]))
                println("linkkk123=== " + fiResult[0])
                handler.sendEmptyMessage(0)
            }
        }
        thread.start()
    }

    /**
     * Builds the text to share for a message that is not a link. The title is framed by blank
     * lines above the converted body.
     */
    private fun sharefun1(txt_check: String) {
        val header_txt = "\n\n$title\n\n"
        val replace1: String
        val share_data: String
        // A body that names the bamini font in one of these three spellings is converted to Tamil
        // with CodetoTamilUtil after its HTML is stripped.
        if (txt_check.contains("BAMINI") || txt_check.contains("bamini") || txt_check.contains("Bamini")) {
            share_data = HtmlCompat.fromHtml(txt_check, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            // Templates are filled in before trimIndent. Because the title line sits at column
            // zero, the smallest indent is zero, so the body keeps its leading spaces and only the
            // blank first and last lines are dropped.
            replace1 = """
                  ${header_txt.replace("&".toRegex(), "-")}
                  ${CodetoTamilUtil.convertToTamil(CodetoTamilUtil.BAMINI, share_data)}
                  """.trimIndent()
            System.out.println("if========")
        } else {
            share_data = HtmlCompat.fromHtml(txt_check, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            replace1 = """
                  ${header_txt.replace("&".toRegex(), "-")}
                  ${share_data}
                  """.trimIndent().replace("Error msg", "")
            System.out.println("else=======")
        }
        // "&" in the title has already become "-", so only ampersands from the body reach this
        // point. For example, the title "A&B" shares as "A-B" while "&" in the body becomes "%26";
        // "+" and "#" are encoded as well.
        ShareApp.shareDialog(this, "",
                replace1.replace("&", "%26").replace("+", "%2B").replace("#", "%23"))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key opens the exit dialog and is consumed, so it never closes the screen
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitAlertfun()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Asks before leaving. Yes goes home when the screen was opened from a notification, and
     * otherwise only closes it; No stays.
     */
    fun exitAlertfun() {
        val dialog = Dialog(this@NotificationRead, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.dialog_alert)
        val text_view = dialog.findViewById<TextView>(R.id.title_txt)
        text_view.setText("இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?")
        val yesbt = dialog.findViewById<Button>(R.id.yes_btn)
        val nobt = dialog.findViewById<Button>(R.id.no_btn)
        yesbt.setOnClickListener {
            dialog.dismiss()
            // Resetting the flag to 0 means a later launch with no extras finds 0 and Yes only
            // finishes that screen.
            if (sp.getInt(this@NotificationRead, "Noti_add") == 1) {
                sp.putInt(applicationContext, "Noti_add", 0)
                val i = Intent(this@NotificationRead, MainActivity::class.java)
                finish()
                startActivity(i)
            } else {
                finish()
                println("zdbjckjzbxckjbxkcjb")
            }
        }
        nobt.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
