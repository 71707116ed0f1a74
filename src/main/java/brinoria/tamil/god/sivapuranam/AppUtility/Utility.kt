/*
 * Gathers app-wide helpers in one object: Toast and dialog builders, device and package queries, a
 * connectivity check, email validation, and date and time formatting for Tamil relative-time
 * labels. For same-day dates, getFriendlyTime calls time_convert, which hands hours and minutes to
 * am_pm1, which zero-pads them with pad. Two lateinit dialog fields are shared state: mProgress
 * and progressDialog assign them, so each must run before its field is read. privacy_policy opens
 * the policy screen only when isNetworkAvailable passes.
 */
package brinoria.tamil.god.sivapuranam.AppUtility

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.View.Activity.Main_Policy

object Utility {
    lateinit var mProgress: ProgressDialog
    lateinit var mProgressDialog: Dialog
    var App_Exit = "YOUR_APP_EXIT_AD_UNIT_ID"
    var Cat_Exit = "YOUR_CAT_EXIT_AD_UNIT_ID"
    var Noti_Exit = "YOUR_NOTI_EXIT_AD_UNIT_ID"
    var Noti_Banner = "YOUR_NOTI_BANNER_AD_UNIT_ID"
    var Content_Banner = "YOUR_CONTENT_BANNER_AD_UNIT_ID"

    /**
     * Builds a ProgressDialog, stores it in the mProgress field and returns that same instance
     * without showing it; a null aBoolean throws at the !! when cancelability is set.
     */
    fun mProgress(context: Context?, txt: String?, aBoolean: Boolean?): ProgressDialog {

        mProgress = ProgressDialog(context).apply {
            this.setMessage(txt)
            this.setCancelable(aBoolean!!)
        }
        return mProgress
    }

    /**
     * Runs function on an RxJava io thread and delivers the completion to the main thread; the
     * subscription has no success or error callbacks, so the caller gets no result back.
     */
    fun subscribeOnBackground(function: () -> Unit) {
        Single.fromCallable(function)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    public fun toast_center(context: Context?, str: String) {
        // Concatenating with an empty string turns the text into a String before Toast.makeText
        // receives it.
        val makeText = Toast.makeText(context, "" + str, Toast.LENGTH_SHORT)
        makeText.setGravity(Gravity.CENTER, 0, 0)
        makeText.show()
    }

    public fun toast_normal(context: Context?, str: String) {
        Toast.makeText(context, "" + str, Toast.LENGTH_SHORT).show()
    }

    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val brand = Build.BRAND
            val product = Build.PRODUCT
            // Joins the four Build fields with hyphens in a fixed order: manufacturer, model,
            // brand, product.
            return "$manufacturer-$model-$brand-$product"
        }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getversionName(context: Context): String {
        return context.packageManager
            .getPackageInfo(context.packageName, 0).versionName
    }

    fun getversionCode(context: Context): Int {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the long version code is read and narrowed to Int, which keeps only its
            // low 32 bits; older releases read the int field directly.
            packageInfo.longVersionCode.toInt()
        } else {
            packageInfo.versionCode
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, the result is true only when the active network reports a cellular,
        // Wi-Fi or Ethernet transport; no active network or null capabilities gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            var result = false
            networkCapabilities?.also {
                result = when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> result
                }
            }
            return result
        } else {
            // Before API 23 this falls back to the active NetworkInfo, and a missing network
            // counts as not connected.
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo?.isConnected ?: false
        }
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input gives false without running the platform email pattern.
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    fun appInstalledOrNot(context: Context, uri: String?): Boolean {
        val pm = context.packageManager
        var app_installed: Boolean
        try {
            // uri must be a package name; if it is not installed, NameNotFoundException is caught
            // and the result is false, and a null uri throws at the !!.
            pm.getPackageInfo(uri!!, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }

    fun convert_str(datee: String, timee: String?): Date? {
        var finalDate: Date? = null
        // Only datee is parsed, as day/month/year, e.g. "05/03/2024"; unparseable text prints the
        // stack trace and the method returns null.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        try {
            finalDate = sdf.parse(datee)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalDate
    }

    @SuppressLint("SimpleDateFormat")
    fun getFriendlyTime(dateTime: Date?, time: String): String {
        val timeToDisplay = StringBuffer()
        val curDateTime = Calendar.getInstance().time
        // Converts the gap to whole seconds and splits it into calendar units, treating a month as
        // 30 days and a year as 12 such months; a null dateTime throws here.
        val diffInSec = (curDateTime!!.time - dateTime!!.time) / 1000
        val sec = diffInSec % 60
        val minutes = diffInSec / 60
        val min = if (minutes >= 60) minutes % 60 else minutes
        val hours = minutes / 60
        val hrs = if (hours >= 24) hours % 24 else hours
        val days = hours / 24
        val dys = if (days >= 30) days % 30 else days
        val month = days / 30
        val mns = if (month >= 12) month % 12 else month
        val years = month / 12
        // The largest non-zero unit picks the label, e.g. a 90000-second gap gives minutes 1500,
        // hours 25, days 1, so dys is 1 and the one-day phrase is chosen.
        if (years > 0) {
            if (years == 1L) {
                timeToDisplay.append("ஒரு வருடம் முன்பு")
            } else {
                timeToDisplay.append(years.toString() + " ஆண்டுகள் முன்பு")
            }
        } else if (mns > 0) {
            if (mns == 1L) {
                timeToDisplay.append("ஒரு மாதம் முன்பு")
            } else {
                timeToDisplay.append(mns.toString() + " மாதங்கள் முன்பு")
            }
        } else if (dys > 0) {
            if (dys == 1L) {
                timeToDisplay.append("ஒரு நாள் முன்பு")
            } else {
                timeToDisplay.append(dys.toString() + " நாட்கள் முன்பு")
            }
        } else if (hrs > 0) {
            // Any gap under a day, including a future dateTime whose negative gap passes no test,
            // shows the today prefix with time rendered through time_convert.
            timeToDisplay.append("இன்று " + time_convert(time))
        } else if (min > 0) {
            timeToDisplay.append("இன்று " + time_convert(time))
        } else {
            timeToDisplay.append("இன்று " + time_convert(time))
        }

        return timeToDisplay.toString()
    }

    fun time_convert(timee: String): String {
        var timee = timee

        // Strips spaces and the am/pm markers so that only "H:M" remains; a part that is not a
        // number makes toInt throw NumberFormatException.
        timee = timee.replace(" ".toRegex(), "")
        timee = timee.replace("am".toRegex(), "")
        timee = timee.replace("pm".toRegex(), "")

        val time_str = timee.split("\\:".toRegex()).toTypedArray()
        return "" + am_pm1(time_str[0].toInt(), time_str[1].toInt())
    }

    fun am_pm1(hur: Int, min: Int): String {
        var hur = hur
        var am_pm = ""

        // Maps 24-hour values to 12-hour form, e.g. (14, 5) gives "02 : 05 PM" and (0, 30) becomes
        // hour 12, giving "12 : 30 AM".
        if (hur >= 12) {
            am_pm = "PM"
            hur -= 12
        } else {
            am_pm = "AM"
        }

        if (hur == 0) {

            hur = 12

        }

        return pad("" + hur) + " : " + pad("" + min) + " " + am_pm
    }

    fun pad(str: String): String {
        var str = str
        // Left-pads only single-character strings with one zero, so "7" becomes "07" and "12"
        // stays unchanged.
        if (str.length == 1) {
            str = "0$str"
        }
        return str
    }

    fun privacy_policy(context: Context) {
        if (!isNetworkAvailable(context)) {
            toast_normal(context, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.. நன்றி.")
        } else {
            context.startActivity(Intent(context, Main_Policy::class.java))
        }
    }

    fun substringsBetween(
        str: String?,
        open: String,
        close: String
    ): Array<String>? {

        // A null source or an empty delimiter gives null, but an empty source gives an empty
        // array.
        if (str == null || TextUtils.isEmpty(open) || TextUtils.isEmpty(close)) {
            return null
        }
        val strLen = str.length
        if (strLen == 0) {
            return arrayOf()
        }
        val closeLen = close.length
        val openLen = open.length
        val list = ArrayList<String>()
        var start = 0
        // Each pass finds the next open, then the next close after it, and resumes after that
        // close; e.g. "a[b]c[d]" with "[" and "]" yields ["b", "d"].
        while (start < strLen - closeLen) {
            val startIndex = str.indexOf(open, start)
            if (startIndex < 0) {
                break
            }
            val endIndex = str.indexOf(close, startIndex + openLen)
            if (endIndex < 0) {
                break
            }
            list.add(str.substring(startIndex + openLen, endIndex))
            start = endIndex + closeLen
        }
        // If no delimited text was found, the method returns null instead of an empty array.
        return if (list.isEmpty()) {
            null
        } else list.toTypedArray()
    }

    fun progressDialog(context: Context) {

        // Assigns the shared mProgressDialog field with the privacy_policy layout but never shows
        // it; the caller must show it.
        mProgressDialog = Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        mProgressDialog.setContentView(R.layout.privacy_dia)
    }

    // Android 12+ requires an explicit mutability flag on pending intents
    fun get_pending_intent(): Int {
        // The returned flags are meant to be OR-ed into PendingIntent creation; below API 31 only
        // FLAG_UPDATE_CURRENT is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }


    }

}
