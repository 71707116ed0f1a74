/*
 * Hosts the main screen: a RecyclerView fed by MainViewModel's LiveData, a navigation drawer whose
 * items open other activities, dialogs or external intents, and toolbar shortcuts to search and
 * notifications. onCreate wires the views and then runs a chain of startup tasks: install-referrer
 * lookup, push token registration, seeding the review timer, the Play update or review check, and
 * either the first-run terms dialog or the notification permission request. Flags stored through
 * the sp helper (referrerCheck, isvalid, fcm_update, review_time, review_complete,
 * pp_verification, exit_like_dailogue_disable) decide which of these tasks run on a given launch.
 * onResume refreshes the unread-notification badge from the Room DAO, and a back-press callback
 * closes the drawer first, then asks for a second press before leaving.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import brinoria.tamil.god.sivapuranam.AppUtility.DataClass.NaviList
import brinoria.tamil.god.sivapuranam.AppUtility.ServerUtility
import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.DBHelper
import brinoria.tamil.god.sivapuranam.Model.DataClass.Feedback
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.BookmarkDB
import brinoria.tamil.god.sivapuranam.NormalNoti.NotificationList
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.Room.Dao.notificatioDao
import brinoria.tamil.god.sivapuranam.View.Adapter.ListAdapter
import brinoria.tamil.god.sivapuranam.View.Adapter.NaviListAdapter
import brinoria.tamil.god.sivapuranam.ViewModel.FeedbackViewModel
import brinoria.tamil.god.sivapuranam.ViewModel.InstallRefferViewModel
import brinoria.tamil.god.sivapuranam.ViewModel.MainViewModel
import brinoria.tamil.god.sivapuranam.ViewModel.NotificationListViewModel

import org.jetbrains.anko.startActivity

/**
 * Implements InstallReferrerStateListener so the activity itself receives the connection callbacks
 * started in checkInstallRefferer.
 */
class MainActivity : AppCompatActivity(), Observer<Feedback>,
    InstallReferrerStateListener {
    lateinit var toolbar:Toolbar
    lateinit var drawer_lay:DrawerLayout
    lateinit var navigation_view:NavigationView
    private var version_name: TextView? = null
    private var version_code: TextView? = null
    private var notification_count: TextView? = null
    /*Nav view*/
    private var listView: ListView? = null
    /*Ads*/
    private var ads_lay: LinearLayout? = null
    private var ads_layRel: RelativeLayout? = null

    /*view model*/
    private var notificationListViewModel: NotificationListViewModel? = null

    /*in app update*/
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires;
     * both the onCreate path and the terms dialog's agree button launch it.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Every drawer item sets this to 0; outside the drawer it is reached only through
     * getBack_check and setBack_check.
     */
    private var back_check:Int= 0
    /**
     * Counts back presses that reached the exit step; onBackPressedCallback only increments it, so
     * after the first such press the press-again toast is not shown again unless setExit resets
     * it.
     */
    private var exit: Int = 0
    /**
     * source, medium and comp hold the first three values parsed from the Play install referrer;
     * they stay empty when the referrer has fewer parts.
     */
    private var source: String = ""
    private var medium: String = ""
    private var comp: String = ""
    /**
     * Built only in checkInstallRefferer, and only while online with referrerCheck still 0; the
     * listener callbacks dereference it, which holds because they follow startConnection on this
     * same instance.
     */
    private var mReferrerClient: InstallReferrerClient? = null
    private var insallRefferViewModel: InstallRefferViewModel? = null
    lateinit var list: RecyclerView
    lateinit var mainViewModel: MainViewModel
    private var dataBaseHelper: DBHelper? = null

    object AdActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back handler is registered first; it finds the drawer with findViewById at press
        // time, so it does not need the layout to be set yet.
        this.onBackPressedDispatcher.addCallback(this,onBackPressedCallback)
        setContentView(R.layout.activity_main)
        // The callback only reports the outcome in a Snackbar; nothing else in this class depends
        // on whether the permission was granted.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    Snackbar.make(findViewById<View>(android.R.id.content).rootView,
                        "Notification permission granted",
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    Snackbar.make(findViewById<View>(android.R.id.content).rootView,
                        "Please grant Notification permission from App Settings",
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }
        toolbar = findViewById(R.id.toolbar)
        drawer_lay = findViewById(R.id.drawer_lay)
        navigation_view = findViewById(R.id.navigation_view)
        notification_count = findViewById(R.id.notification_count)
        /*Ads view*/
        ads_layRel = findViewById(R.id.ads_layview)
        ads_lay = findViewById(R.id.ads_lay)

        // Links the toolbar's drawer button to drawer_lay; syncState sets the icon to match the
        // drawer's current open or closed state.
        val toggle =
            ActionBarDrawerToggle(
                this,
                drawer_lay,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close
            )
        toggle.syncState()
        list = findViewById(R.id.recyclerView)


        val search: ImageView=findViewById(R.id.search)
        version_name = findViewById(R.id.v_name)
        version_name!!.text = "V.Name : " + Utility.getversionName(this)
        println("Android_id : " + Utility.getAndroidId(this))

        search.setOnClickListener {
            startActivity<SearchActivity>()
        }
        val notification: ImageView=findViewById(R.id.notification)
        notification.setOnClickListener {
            startActivity<NotificationList>()
        }

        val listAdapter = ListAdapter(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = listAdapter
        // ViewModelProvider returns the same MainViewModel across configuration changes; each
        // emission of getMain replaces the list shown by ListAdapter.
        mainViewModel= ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(application)).get(MainViewModel::class.java)
        mainViewModel.getMain.observe(this, Observer {
            listAdapter.setList(it)
        })
        /*nave list*/
        val list = ArrayList<NaviList>()
        list.add(NaviList(R.drawable.nav_home, "முகப்பு"))
        list.add(NaviList(R.drawable.nav_noti, "அறிவிப்புகள்"))
        list.add(NaviList(R.drawable.nav_fav, "விருப்பமானவைகள்"))
        list.add(NaviList(R.drawable.nav_settings, "அமைப்புகள்"))
        list.add(NaviList(R.drawable.nav_rateus, "மதிப்பிடுக"))
        list.add(NaviList(R.drawable.nav_feedback, "கருத்துக்கள்"))
        list.add(NaviList(R.drawable.nav_share, "நண்பர்களுக்கு பகிர"))
        list.add(NaviList(R.drawable.nav_disclimer, "பொறுப்பு துறப்பு"))
        list.add(NaviList(R.drawable.nav_privacy, "தனியுரிமை கொள்கை"))

        println("=== hello : " + list.size)
        val adapter = NaviListAdapter(this, list)
        listView = findViewById(R.id.listView)
        listView!!.adapter = adapter
        // Each branch resets back_check and closes the drawer. The branch is picked by comparing
        // the clicked title with the literals added above, so a title changed in one place but not
        // the other falls through to the final else, the privacy policy.
        listView!!.setOnItemClickListener { _, _, position, _ ->
            val naviList = list.get(position)
           if (naviList.title.equals("முகப்பு")){
                back_check = 0
                closeDrawer()
            } else if (naviList.title.equals("அறிவிப்புகள்")) {
                back_check = 0
                this@MainActivity.startActivity(Intent(this@MainActivity, NotificationList::class.java))
                closeDrawer()
            } else if (naviList.title.equals("விருப்பமானவைகள்")) {
                back_check = 0
                startActivity<FavoriteActivity>()
                closeDrawer()
            }  else if (naviList.title.equals("அமைப்புகள்")) {
                back_check = 0
                startActivity<Settings>()
                closeDrawer()
            } else if (naviList.title.equals("மதிப்பிடுக")) {
                back_check = 0
                // Rating needs a network connection; offline, only a toast is shown, and the
                // drawer still closes.
                if (!Utility.isNetworkAvailable(this@MainActivity.applicationContext)) {
                    Utility.toast_normal(applicationContext, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.. நன்றி.")
                } else {
                    // Opens the Play Store details page for this app's own package name, so a
                    // build with another applicationId points to its own listing.
                    val packagename = this@MainActivity.applicationContext.packageName
                    println("PackageName :$packagename")
                    this@MainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packagename")
                        )
                    )
                }
                closeDrawer()

            } else if (naviList.title.equals("கருத்துக்கள்")) {
                back_check = 0
                // Passing false keeps the app open after a successful submission; with true,
                // feedBack would also call finishAffinity.
                feedBack(application, this@MainActivity,false)
                closeDrawer()
            } else if (naviList.title.equals("நண்பர்களுக்கு பகிர")) {
                back_check = 0
                val android_id: String? = Utility.getAndroidId(this@MainActivity)

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/*"
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    this@MainActivity.getString(R.string.app_name)
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.app_share_content) + " http://bit.ly/2HkgbFu \n\n  $android_id"
                )
                startActivity(Intent.createChooser(shareIntent, "Share via"))
                closeDrawer()
            } else if (naviList.title.equals("பொறுப்பு துறப்பு")) {
                back_check = 0
                disclimer()
                closeDrawer()
            } else {
                back_check = 0
                // The else catches the ninth entry, the one with nav_privacy, and any title that
                // matches none of the checks above.
                Utility.privacy_policy(this@MainActivity)
                closeDrawer()
            }
        }
        // The referrer lookup, token fetch and Play update check are asynchronous, so their
        // results arrive after onCreate returns.
        checkInstallRefferer()
        fcm()
        // The first launch starts the review count; a stored review_time is kept.
        if (sp.getString(this, "review_time").equals("")) sp.putString(this, "review_time", System.currentTimeMillis().toString())
        app_update_manager()
        // pp_verification stays 0 until the agree button in firstTermsCondition is tapped; until
        // then the permission request waits for that button, so the two prompts never show
        // together.
        if (sp.getInt(this, "pp_verification") == 0) {
            firstTermsCondition(this@MainActivity)
        }else{

            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); older
            // versions grant it at install, so no request is made there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

            }
        }

    }

    private fun getOldDb() {
        val localDB: SQLiteDatabase = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null)
        localDB.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR)")
        localDB.execSQL("select * from noti_cal")
        dataBaseHelper = DBHelper(this)
        dataBaseHelper!!.getReadableDatabase()
        val cr = dataBaseHelper!!.getQry("select * from noti_cal")
        println("rrrrrrrrrr  " + cr!!.count)
    }

    private fun fcm() {
        // The token fetch reports back on the main thread through the success listener, after this
        // method has returned, so the checks below see whatever regId an earlier launch saved.
        FirebaseApp.initializeApp(this)
        FirebaseInstallations.getInstance().getToken(true)
            .addOnSuccessListener(this) { instanceIdResult ->
                val mToken = instanceIdResult.token
                println("======FCM FCM() token received")
                sp.putString(getApplication(), "regId", mToken)
            }

        // isvalid 0 means not yet registered, and registration is sent only if a token is already
        // stored. Once registered, an Update is sent whenever the stored fcm_update is below the
        // current version code: fcm_update 12 with versionCode 13 triggers Update.
        if (sp.getInt(this@MainActivity, "isvalid") == 0) {
            if (sp.getString(this, "regId")!!.length > 0) {
                ServerUtility.fcmRegister(getApplication(), this, "Register")
            }
        } else if (sp.getInt(this, "fcm_update") < Utility.getversionCode(this)) {
            ServerUtility.fcmRegister(getApplication(), this, "Update")
        } else {
            print(" fcm not enter tot the fcm register")
        }
    }
    private fun app_update_manager() {
        // Only an IMMEDIATE update is started, with request code 200. When none is available or
        // allowed, the same listener moves on to the in-app review check, so a single launch never
        // offers both.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager!!.getAppUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if ((appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE
                        ) && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this@MainActivity,
                        200
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                // The review is offered only once: review_complete must still be empty, and
                // review_time must have been seeded in onCreate.
                if (sp.getString(this, "review_complete")
                        .equals("", ignoreCase = false) && !sp.getString(
                        this, "review_time"
                    ).equals("", ignoreCase = false)
                ) {
                    val previousDate: Long? = if (sp.getString(
                            this,
                            "review_time"
                        ) != null
                    ) java.lang.Long.parseLong(sp.getString(this, "review_time")) else null
                    //current date
                    val c = Calendar.getInstance()
                    // Both times are formatted to dd/MM/yyyy and parsed back, which drops the time
                    // of day, so diff counts calendar days. review_time at 23:50 on the 1st and
                    // now at 00:10 on the 11th gives 10, enough for the check below.
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    val dateString = sdf.format(c.timeInMillis)
                    val dateString2 = sdf.format(previousDate)
                    var diff: Long = 0
                    try {
                        diff = sdf.parse(dateString).time - sdf.parse(dateString2).time
                        diff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                        println("new Version $diff")
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // If parsing failed, diff stays 0 and the review is skipped on this launch.
                    if (diff.toInt() >= 10) {
                        println("new Version 1 $diff")
                        if (Utility.isNetworkAvailable(this@MainActivity)) {
                            inapp_review_dialog()
                        }
                    }
                }
            }
        }
    }
    private fun inapp_review_dialog() {
        // requestReviewFlow fetches a ReviewInfo. The Play review API does not report whether the
        // user actually rated, so review_complete is saved whenever the launched flow completes,
        // and app_update_manager does not ask again.
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this@MainActivity, reviewInfo)
                flow.addOnCompleteListener {
                    sp.putString(
                        this@MainActivity,
                        "review_complete",
                        "review_completed"
                    )
                }
            }
        }
    }
    /**
     * Looks the drawer up by id rather than through drawer_lay; both refer to the same view in
     * activity_main.
     */
    private fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_lay).closeDrawer(GravityCompat.START)
    }

    /**
     * Shows the disclaim layout in a dialog. The close image dismisses it, and because cancelable
     * keeps its default, a back press also cancels it.
     */
    private fun disclimer() {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.disclaim)
        val closeDisclimer = dialog.findViewById<ImageView>(R.id.close)
        dialog.show()
        closeDisclimer.setOnClickListener { dialog.dismiss() }
    }

    /**
     * The connection is ended after any response code.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        println("InstallReferrerClient responseCode $responseCode")
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> println("SERVICE_DISCONNECTED")
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                println("Install Referrer conneceted... Successfully")
                println("Install Referrer conneceted..." + mReferrerClient!!.isReady)
                try {
                    // The details are read only on OK. A RemoteException here is logged, and the
                    // upload is skipped for this launch.
                    val response = mReferrerClient!!.installReferrer
                    if (response != null) {
                        val referrerUrl = response.installReferrer
                        val referrerClickTime = response.referrerClickTimestampSeconds
                        val appInstallTime = response.installBeginTimestampSeconds
                        val instantExperienceLaunched = response.googlePlayInstantParam
                        println("=== ReferrerDetails $referrerUrl")
                        println("=== ReferrerDetails $referrerClickTime")
                        println("=== ReferrerDetails $appInstallTime")
                        println("=== ReferrerDetails $instantExperienceLaunched")
                        if (referrerUrl != null) {
                            if (referrerUrl.isNotEmpty()) {
                                // Parts are taken by position, not by key, and each value is
                                // whatever follows the first '='.
                                // "utm_source=google&utm_medium=cpc" gives source google and
                                // medium cpc, and comp stays empty; a part with no '=' is kept
                                // whole, since indexOf returns -1 and the substring starts at 0.
                                val spl = referrerUrl.split("&".toRegex()).toTypedArray()

                                for (i in spl.indices) {
                                    when (i) {
                                        0 -> {
                                            source = spl[i].substring(spl[i].indexOf("=") + 1)
                                            println("Referrer===source:$source")
                                        }
                                        1 -> {
                                            medium = spl[i].substring(spl[i].indexOf("=") + 1)
                                            println("Referrer===medium:$medium")
                                        }
                                        2 -> {
                                            comp = spl[i].substring(spl[i].indexOf("=") + 1)
                                            println("Referrer===comp:$comp")
                                        }
                                    }
                                }
                            }
                            // Sent whenever the referrer string is non-null, even when it is
                            // empty, in which case all three values go out empty. referrerCheck
                            // becomes 1 only when the server answers success, so otherwise the
                            // lookup repeats on the next online launch.
                            insallRefferViewModel!!.installRefferInput(
                                "sivapuranam",
                                source,
                                medium,
                                comp,
                                Utility.getAndroidId(this)
                            )
                        } else {
                            println("=== Referrer URL NULL")
                        }
                    } else {
                        println("=== Referrer Details NULL")
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    println("=== error " + e.message)
                }
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> println("SERVICE_UNAVAILABLE")
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> println("FEATURE_NOT_SUPPORTED")
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> println("DEVELOPER_ERROR")
            else -> println("RESPONSE CODE NOT FOUND")
        }
        mReferrerClient!!.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
        // Reconnects with the same client and listener, so the next setup result runs
        // onInstallReferrerSetupFinished again.
        mReferrerClient!!.startConnection(this)
    }

    fun feedBack(application: Application, context: MainActivity, exitBoolean: Boolean) {
        // With context as the owner, every call gets the same FeedbackViewModel, so feedbackOutput
        // is shared by every feedback dialog opened from this activity.
        val feedbackViewModel= ViewModelProvider(context,ViewModelProvider.AndroidViewModelFactory(application)).get(FeedbackViewModel::class.java)

        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.feedback)

        dialog.show()
        val send = dialog.findViewById<Button>(R.id.send)
        val privacy = dialog.findViewById<TextView>(R.id.privacy_link)
        val feedback = dialog.findViewById<EditText>(R.id.et_feedback)
        val email = dialog.findViewById<EditText>(R.id.et_email)
        // Reacts only to a reply whose first element has status success. It then removes every
        // observer of that LiveData owned by context, so the thank-you toast shows once per
        // registration.
        feedbackViewModel.feedbackOutput().observe( context, { feedback ->
            println("====it:$feedback")
            if (feedback != null && feedback.size > 0 && feedback.get(0).status.equals("success")) {
                Utility.toast_center(context, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது, நன்றி")
                feedbackViewModel.feedbackOutput().removeObservers(context)
                if (exitBoolean){
                    context.finishAffinity()
                }
            }

        })
        privacy.setOnClickListener {
            if (!Utility.isNetworkAvailable(context)) {
                Utility.toast_normal(
                    context,
                    "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.. நன்றி."
                )
            } else {

                val intent = Intent(context, Main_Policy::class.java)
                startActivity(intent)
            }
        }
        send.setOnClickListener {
            // Feedback is trimmed and must be non-empty; the e-mail is sent as typed, even when
            // empty.
            val getFeedback = feedback.text.toString().trim()
            val getEmail = email.text.toString()
            val versionCode: Int = Utility.getversionCode(context)
            val modelName=Utility.deviceName

            if (Utility.isNetworkAvailable(context)) {
                if (getFeedback.equals("", ignoreCase = true)) {
                    Utility.toast_center(context, "கருத்துக்களை பதிவிடவும், நன்றி")
                } else {
                    // URL-encodes the text as UTF-8, so "hi there" becomes "hi+there"; if the
                    // encoding is reported unsupported, the raw text is sent instead.
                    val finalResult: String = try {
                        URLEncoder.encode(getFeedback, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        getFeedback
                    }
                    feedbackViewModel.feedbackInput("Sivapuranam", finalResult, getEmail,versionCode,modelName)
                    // The dialog closes right after the request is handed to the view model; the
                    // success toast comes later from the observer above.
                    dialog.dismiss()

                }
            } else {
                Utility.toast_center(context, getString(R.string.netCheck))
            }
        }
    }
    fun checkInstallRefferer() {
        // The referrer connection starts only when online and referrerCheck is still 0. The view
        // model and its observer below are set up on every call, outside that check, and
        // onInstallReferrerSetupFinished relies on insallRefferViewModel.
        if (Utility.isNetworkAvailable(this)) {
            if (sp.getInt(this, "referrerCheck") == 0) {
                mReferrerClient = InstallReferrerClient.newBuilder(this).build()
                println("Referrer check" + mReferrerClient!!.isReady())
                mReferrerClient!!.startConnection(this)
                println("Referrer check" + mReferrerClient!!.isReady())
            } else {
                println("=== ReferrerDetails Referrer Already Detected")
            }
        }


        insallRefferViewModel=ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(application)).get(InstallRefferViewModel::class.java)
        insallRefferViewModel!!.installRefferOutput().observe(this, { feedback ->
            if (feedback != null && feedback.size > 0 && feedback.get(0).status.equals(
                    "success"
                )
            ) {
              // Once stored, later launches log that the referrer was already detected and skip
              // the connection.
              sp.putInt(  this@MainActivity,"referrerCheck",1)
            }
        })
    }

    fun exitApp(context: MainActivity) {
        // Covers the screen with the splash layout in a full-screen dialog that cannot be
        // cancelled. After 1500 ms on this looper, finishAffinity closes every activity of the
        // task.
        val splashloading = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

            splashloading.setContentView(R.layout.activity_splash_screen)
        splashloading.setCanceledOnTouchOutside(false)
        splashloading.setCancelable(false)
        splashloading.show()
        Handler(Looper.myLooper()!!).postDelayed({
            context.finishAffinity()
        },1500L)

    }


    override fun onChanged(value: Feedback) {
        TODO("Not yet implemented")
    }
    fun exitAlertfun(){
        // Confirmation dialog reached from the back handler: yes dismisses it and runs exitApp,
        // and no only dismisses it.
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.findViewById<TextView>(R.id.title_txt).text="இந்த செயலியை விட்டு வெளியேற விரும்புகிறீர்களா?"
        val yes_btn = dialog.findViewById<Button>(R.id.yes_btn)
        val no_btn = dialog.findViewById<Button>(R.id.no_btn)
        yes_btn.setOnClickListener {
            dialog.dismiss()
            exitApp(this@MainActivity)
        }
        no_btn.setOnClickListener { dialog.dismiss()
        }
        dialog.show()
    }
    override fun onPause() {
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        // Hides the ads container whenever a network is available.
        if (Utility.isNetworkAvailable(this)) {//Internet connection is available
            ads_layRel!!.visibility = View.GONE
        }

        /*show the notification count start*/
        val bookmarkDB: BookmarkDB = BookmarkDB.getInstance(application)
        val NotificatioDAO: notificatioDao = bookmarkDB.NotificatioDAO()
        // The unread count is read off the main thread through the Room DAO, and the badge is then
        // set on the UI thread. 0 hides it, 1 to 9 show the number, and anything higher shows 9+,
        // so 12 shows 9+.
        GlobalScope.launch {
            val cnt = NotificatioDAO.unReadNotification
            println("notiii === / : " + cnt)
            runOnUiThread(Runnable {
                if (cnt == 0) {
                    notification_count!!.setVisibility(View.GONE)
                } else {
                    notification_count!!.setVisibility(View.VISIBLE)
                    if (cnt > 9) {
                        notification_count!!.setText("9+")
                    } else {
                        notification_count!!.setText(cnt.toString() + "")
                    }
                }
            })

        }
    }
    /**
     * Created during construction, so it exists when onCreate registers it, and it is enabled from
     * the start. An open drawer is closed first. Otherwise the first press only shows the
     * press-again toast; later presses open exitAlertfun, or finish the task at once when
     * exit_like_dailogue_disable is non-zero.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (findViewById<DrawerLayout>(R.id.drawer_lay).isDrawerOpen(
                    GravityCompat.START
                )
            ) {
                findViewById<DrawerLayout>(R.id.drawer_lay).closeDrawer(
                    GravityCompat.START
                )
            } else {

               if (exit!=0) {
                   if (sp.getInt(this@MainActivity, "exit_like_dailogue_disable") == 0) {
                       exitAlertfun()
                   } else {
                       finishAffinity()
                   }
               }else {
                   exit++
                   Utility.toast_normal(this@MainActivity, "செயலியை விட்டு வெளியேற மீண்டும் அழுத்தவும்")
               }
            }
        }
    }
    fun firstTermsCondition(context: Context){
        // The dialog cannot be cancelled, so the user must tap agree; the privacy button opens the
        // policy without closing the dialog.
        val dialog = Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.privacy_dia)
        val editText1 = dialog.findViewById<TextView>(R.id.editText1)
        val btnset = dialog.findViewById<TextView>(R.id.btnSet)
        val btnok = dialog.findViewById<TextView>(R.id.btnok)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        var message =
            "Thanks for downloading or updating Sivapuranam App. \n\nBy clicking privacy tab you can read our privacy policy and agree to the terms of privacy policy to continue using Sivapuranam App.."
        editText1.text = message
        btnset.text = "*Privacy Policy"
        btnok.text = "Agree & Continue"
        btnset.setOnClickListener {
            if (Utility.isNetworkAvailable(context)) {
                Utility.privacy_policy(context)
            } else {
                Utility.toast_center(context, getString(R.string.netCheck))
            }
        }

        btnok.setOnClickListener {
            // Stores the agreement before anything else, so onCreate skips this dialog on later
            // launches and requests the permission there instead.
            sp.putInt(context, "pp_verification", 1)
            dialog.dismiss()
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } }

        }
    }
    /**
     * These accessors read and write the private fields with no added logic; setting a view field
     * changes only the reference, not the layout.
     */
    fun getAds_lay(): LinearLayout? {
        return ads_lay
    }

    fun setAds_lay(ads_lay: LinearLayout?) {
        this.ads_lay = ads_lay
    }

    fun getAds_layRel(): RelativeLayout? {
        return ads_layRel
    }

    fun setAds_layRel(ads_layRel: RelativeLayout?) {
        this.ads_layRel = ads_layRel
    }

    fun getAppUpdateManager(): AppUpdateManager? {
        return appUpdateManager
    }

    fun setAppUpdateManager(appUpdateManager: AppUpdateManager?) {
        this.appUpdateManager = appUpdateManager
    }

    fun getBack_check(): Int {
        return back_check
    }

    fun setBack_check(back_check: Int) {
        this.back_check = back_check
    }

    fun getComp(): String {
        return comp
    }

    fun setComp(comp: String) {
        this.comp = comp
    }

    fun getDataBaseHelper(): DBHelper? {
        return dataBaseHelper
    }

    fun setDataBaseHelper(dataBaseHelper: DBHelper?) {
        this.dataBaseHelper = dataBaseHelper
    }

    /**
     * getExit and setExit reach the back-press counter used by onBackPressedCallback; setting it
     * to 0 makes the next back press show the toast again.
     */
    fun getExit(): Int {
        return exit
    }

    fun setExit(exit: Int) {
        this.exit = exit
    }

    fun getInsallRefferViewModel(): InstallRefferViewModel? {
        return insallRefferViewModel
    }

    fun setInsallRefferViewModel(insallRefferViewModel: InstallRefferViewModel?) {
        this.insallRefferViewModel = insallRefferViewModel
    }

    fun getListView(): ListView? {
        return listView
    }

    fun setListView(listView: ListView?) {
        this.listView = listView
    }

    fun getMReferrerClient(): InstallReferrerClient? {
        return mReferrerClient
    }

    /**
     * The referrer callbacks dereference this client with !!, so it must be non-null whenever a
     * connection started by checkInstallRefferer can still report back.
     */
    fun setMReferrerClient(mReferrerClient: InstallReferrerClient?) {
        this.mReferrerClient = mReferrerClient
    }

    fun getMedium(): String {
        return medium
    }

    fun setMedium(medium: String) {
        this.medium = medium
    }

    fun getNotificationListViewModel(): NotificationListViewModel? {
        return notificationListViewModel
    }

    fun setNotificationListViewModel(notificationListViewModel: NotificationListViewModel?) {
        this.notificationListViewModel = notificationListViewModel
    }

    fun getNotification_count(): TextView? {
        return notification_count
    }

    fun setNotification_count(notification_count: TextView?) {
        this.notification_count = notification_count
    }

    /**
     * source, medium and comp return the values parsed in onInstallReferrerSetupFinished, or empty
     * strings before a referrer has been read.
     */
    fun getSource(): String {
        return source
    }

    fun setSource(source: String) {
        this.source = source
    }

    fun getVersion_code(): TextView? {
        return version_code
    }

    fun setVersion_code(version_code: TextView?) {
        this.version_code = version_code
    }

    fun getVersion_name(): TextView? {
        return version_name
    }

    fun setVersion_name(version_name: TextView?) {
        this.version_name = version_name
    }


}
