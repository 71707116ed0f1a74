/*
 * Shows one stored notification. It reads a NotificationEntity from the intent, marks it closed
 * through the view model, and renders its message in a WebView, either as a web address or as HTML
 * in a bundled Tamil font. The share button strips the HTML and converts the message to Tamil
 * while keeping `<tt>` segments out of the conversion, then passes the result to the share dialog.
 * The back gesture and the close button both open a confirmation dialog. On confirm, it advances a
 * preference counter and then either finishes or clears the task and opens the splash or main
 * screen.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import brinoria.tamil.god.sivapuranam.AppUtility.CodetoTamilUtil
import brinoria.tamil.god.sivapuranam.AppUtility.ShareApp
import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.ViewModel.NotificationListViewModel
import brinoria.tamil.god.sivapuranam.databinding.ActivityNotificationViewBinding

import org.jetbrains.anko.startActivity

/**
 * The intent must carry a "contentData" parcelable; without it the `!!` in onCreate throws before
 * anything is shown.
 */
class NotificationViewActivity : AppCompatActivity() {
    lateinit var binding: ActivityNotificationViewBinding
    var id: Int = 0
    var notificationEntity: NotificationEntity? = null
    var notificationListViewModel: NotificationListViewModel? = null
    /**
     * Only the exact value "notiList" leads to a plain finish; any other value, including a
     * missing extra, takes the task-clearing path.
     */
    var via = ""
    var titleStr = ""
    var messageStr = ""
    var title = ""
    var message = ""
    var bm = ""

    /**
     * Recomputed on every back press, then compared with the "indroScreen" preference string.
     */
    var currentDate = ""
    /**
     * Enabled from the start, so every back press is intercepted and routed through the
     * confirmation dialog.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentTime: Date = Calendar.getInstance().time
            println("Current time => $currentTime")
            // The comparison at the restart step only matches if "indroScreen" was stored in this
            // same pattern and locale.
            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            currentDate = df.format(currentTime)
            exitAlertfun {
                // The counter cycles 1, 2, 3, 1: a value of 0 becomes 1, 1 becomes 2, 2 becomes 3,
                // and 3 wraps back to 1.
                if (sp.getInt(this@NotificationViewActivity, "noti_list") == 0 || sp.getInt(
                        this@NotificationViewActivity,
                        "noti_list"
                    ) == 3
                ) {
                    sp.putInt(this@NotificationViewActivity, "noti_list", 1)
                } else {
                    sp.putInt(
                        this@NotificationViewActivity,
                        "noti_list",
                        sp.getInt(this@NotificationViewActivity, "noti_list") + 1
                    )
                }
                if (via == "notiList") {
                    finish()
                } else {
                    // finishAffinity clears this task's stack, so a fresh entry screen is started:
                    // splash if the stored date is not today, otherwise MainActivity.
                    finishAffinity()
                    if (!sp.getString(this@NotificationViewActivity, "indroScreen")
                            .equals(currentDate)
                    ) {
                        startActivity<SplashScreen>()
                    } else {
                        startActivity<MainActivity>()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationViewBinding.inflate(layoutInflater)
        val view = binding.root
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setContentView(view)

        notificationListViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
                .get(NotificationListViewModel::class.java)
        // toString on a missing extra yields the text "null" rather than a null reference.
        via = intent.getStringExtra("via").toString()
        notificationEntity = intent.getParcelableExtra("contentData")
        // This only changes the intent's copy; the stored row is updated in the observer below.
        notificationEntity!!.isclose = 1

        System.out.println("====notificationEntity VIEW notiID:" + notificationEntity!!.id)

        // LiveData delivers no value until the activity is started, so this observer always runs
        // after onCreate has finished. The title and message below therefore always come from the
        // intent's copy. The database update happens only when the row still has isclose 0. Once
        // that update is saved and emitted again, the row shows 1, so the update is not repeated.
        notificationListViewModel!!.getNotification(notificationEntity!!.id!!)
            .observe(this, Observer {
                System.out.println("====notificationEntity VIEW it.size:" + it.size)
                if (it != null && it.size > 0) {
                    notificationEntity = it[0]
                    if (notificationEntity!!.isclose == 0) {
                        notificationEntity!!.isclose = 1
                        notificationListViewModel!!.update(notificationEntity!!)
                    }
                    System.out.println("====notificationEntity VIEW id:" + notificationEntity!!.id)

                }
            })
        // The heading comes from the bm field; a null bm or message throws here.
        titleStr = notificationEntity!!.bm!!
        messageStr = notificationEntity!!.message!!

        binding.titleTxt.text = titleStr

        binding.msgWebview.getSettings().domStorageEnabled = true
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        binding.msgWebview.setOnLongClickListener { true }
        val settings: WebSettings = binding.msgWebview.settings
        settings.javaScriptEnabled = true
        // Wraps the message in a page with 20px text and a "bamini" font face loaded from the app
        // assets, preceded by a line break.
        val data =
            "" + "<!DOCTYPE html> <html><head><style> body { font-size:" + 20 + "px; }" + " table { font-size:" + 20 + "px; " + "<font face='bamini' > }" + "</style><style> @font-face { font-family:'bamini'; " + "src: " + "url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>" + messageStr + "</body></html>"
        if (messageStr != null) {
            // The length check keeps substring from running on messages under four characters.
            // Only text beginning with "http" is loaded as an address; everything else is rendered
            // as inline HTML with an empty base URL.
            if (messageStr.length > 4) {
                if (messageStr.substring(0, 4) == "http") {
                    binding.msgWebview.loadUrl("" + messageStr)
                } else {
                    binding.msgWebview.loadDataWithBaseURL("", "" + data, "text/html", "utf-8", null)
                }
            } else {
                binding.msgWebview.loadDataWithBaseURL("", "" + data, "text/html", "utf-8", null)
            }
        } else {
            binding.msgWebview.loadDataWithBaseURL("", "" + data, "text/html", "utf-8", null)
        }

        binding.fabShare.setOnClickListener {
            var shareString = ""
            var textShare = messageStr
            // Each entry is the text found between a `<tt>` and `</tt>` pair; a null result means
            // the message is shared without placeholder handling.
            val ttSegments = Utility.substringsBetween(messageStr, "<tt>", "</tt>")
            if (ttSegments != null) {
                Log.e("strrr", "" + ttSegments.size)
                System.out.println("=====sss==shareString :" + ttSegments.size)
                // With two segments, the text is masked as ((?))0((?)) and ((?))1((?)). Each
                // replace swaps every occurrence of that literal text, not only the occurrence
                // inside the tags.
                for (i in 0 until ttSegments.size) {
                    // Mask <tt> segments so they survive the Tamil conversion
                    textShare = textShare.replace(ttSegments[i], "((?))" + i + "((?))", false)
                    System.out.println("=====sss== :" + i + " " + ttSegments[i])
                    Log.e("strrrr1", textShare)
                }
                System.out.println("=====sss== " + textShare)
                textShare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(textShare, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    Html.fromHtml(textShare).toString()
                }
                // Conversion runs on plain text after the HTML has been stripped, so tags no
                // longer reach the converter.
                textShare = CodetoTamilUtil.convertToTamil(
                    CodetoTamilUtil.getBAMINI(),
                    textShare
                )
                // Each segment goes back into its placeholder after HTML decoding only, so it
                // stays unconverted.
                for (i in 0 until ttSegments.size) {
                    textShare =
                        textShare.replace("((?))" + i + "((?))", Html.fromHtml(ttSegments[i]).toString(), false)
                    Log.e("strrrr2", textShare)
                }
                // Character references that survive the earlier steps are swapped pairwise for the
                // characters at the same index in the second array.
                var old = arrayOf("&#36;", "&#8242;", "&#39;")
                var new = arrayOf("$", "′", "′")
                for (i in 0 until old.size) {
                    textShare = textShare.replace(old[i], new[i], false)
                }
            } else {
                textShare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Html.fromHtml(messageStr, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    Html.fromHtml(messageStr).toString()
                }
                textShare = CodetoTamilUtil.convertToTamil(
                    CodetoTamilUtil.getBAMINI(),
                    textShare
                )
                var old = arrayOf("&#36;", "&#8242;", "&#39;")
                var new = arrayOf("$", "′", "′")
                for (i in 0 until old.size) {
                    textShare = textShare.replace(old[i], new[i], false)
                }
            }
            shareString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(messageStr, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(messageStr).toString()
            }

            // Only textShare is shared, with the title as its heading.
            ShareApp.shareDialog(this@NotificationViewActivity, titleStr, textShare)
        }

        binding.btnClose.setOnClickListener {
            // Dispatching a back press reuses the callback, so closing asks for the same
            // confirmation.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationListViewModel!!.getAll.removeObserver {}
    }

    /**
     * Yes dismisses the dialog before running leave; No only dismisses it, so the screen stays
     * open.
     */
    fun exitAlertfun(leave: () -> Unit) {
        val dialog = Dialog(
            this,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.dialog_alert)
        dialog.findViewById<TextView>(R.id.title_txt).text =
            "இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?"
        val yes_btn = dialog.findViewById<Button>(R.id.yes_btn)
        val no_btn = dialog.findViewById<Button>(R.id.no_btn)
        yes_btn.setOnClickListener {
            dialog.dismiss()
            leave()
        }
        no_btn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        val ads_layview = findViewById<RelativeLayout>(R.id.ads_layview)
        // The ad container is hidden when a network is available; otherwise its visibility is left
        // as it is. The check repeats on every resume.
        if (Utility.isNetworkAvailable(this)) {
            ads_layview.visibility = View.GONE
        }
    }
}
