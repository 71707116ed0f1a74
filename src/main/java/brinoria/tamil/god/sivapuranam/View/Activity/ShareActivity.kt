/*
 * Shows a dialog-style list of apps that can receive plain text and passes the title and message
 * from the launching intent's extras to whichever app the user taps. onCreate reads the extras,
 * fills listApp from showAllShareApp and attaches MyAdapter, which draws each ResolveInfo's icon,
 * label and package name. The click listener hands the tapped entry to share. share builds an
 * intent for that package, launches it through the appShare launcher and finishes the activity.
 * listApp is the shared state: the adapter and the click listener both index into it by list
 * position.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import brinoria.tamil.god.sivapuranam.R

class ShareActivity : AppCompatActivity()
{
    /**
     * Set from the "title" extra and sent as EXTRA_SUBJECT in the default share branch; it stays
     * empty if the intent has no extras and becomes null if the extras lack the key.
     */
    private var finaltitle: String? = ""
    private var finalResult: String? = ""
    /**
     * Filled once in onCreate; ListView positions are indexes into this list, so the adapter and
     * the click listener must both read this same list.
     */
    var listApp: List<ResolveInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.share_dialog)


        // Touches outside the dialog-style window do not close it.
        this.setFinishOnTouchOutside(false)
        val extras: Bundle? = this.intent.extras
        if (extras != null) {
            finaltitle = extras.getString("title")
            finalResult = extras.getString("message")
        }
        val share_list: ListView = findViewById(R.id.share_list)
        listApp = showAllShareApp()

        if (listApp != null)
        {
            share_list.adapter = MyAdapter()

            // The tapped position maps straight to listApp because the adapter serves the same
            // list in the same order.
            share_list.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->

                    share(listApp!![position])
                }
        }
    }

    /**
     * Queries the package manager twice with the same text/plain ACTION_SEND intent; allInfoList
     * is walked while matching entries are removed from resInfoList, which is returned, so the
     * list being iterated is never modified.
     */
    private fun showAllShareApp(): List<ResolveInfo> {
        var intent = Intent(Intent.ACTION_SEND, null)
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.")
        intent.setType("text/plain")

        var pm: PackageManager = packageManager


        // allInfoList is only read; entries are removed from resInfoList
        var allInfoList: List<ResolveInfo>
        var resInfoList: MutableList<ResolveInfo>


        // The ResolveInfoFlags overload of queryIntentActivities exists only from API 33, so older
        // versions use the int-flags call with 0 and newer ones pass MATCH_DEFAULT_ONLY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            allInfoList =
                pm.queryIntentActivities(
                    intent,
                   0

                )

            resInfoList =
                pm.queryIntentActivities(
                    intent,

                    0
                )

        } else {
            allInfoList =
                pm.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )

            resInfoList =
                pm.queryIntentActivities(
                    intent,
                   PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
        }


        var i = 0
        // i is the position in resInfoList of allInfoList's current entry; it steps back after each
        // removal so the two stay in line.
        for (resolveInfo: ResolveInfo in allInfoList) {

            // Trace with allInfoList [A, M, B] where M matches: A leaves i at 1; M is removed at
            // index 1, i drops to 0 and then rises to 1; B is now at resInfoList index 1, so i
            // still points at it.
            if (resolveInfo.activityInfo.packageName == "com.google.android.apps.maps") {
                resInfoList.removeAt(i)
                i = i - 1


            } else if (resolveInfo.activityInfo.packageName == "android") {

                // The removal runs only while i is a valid index in resInfoList; otherwise nothing
                // is removed and i advances as usual.
                if (resInfoList.size > i) {
                    resInfoList.removeAt(i)
                    i = i - 1
                }


            }
            i = i + 1


        }
        return resInfoList
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires; the callback only logs whether the target returned
     * RESULT_OK.
     */
    private val appShare = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            println("---app share OK")
        } else {
            println("---app share FAIL")
        }
    }

    /**
     * Picks the outgoing intent by the tapped entry's package name; every branch launches through
     * appShare and then finishes this activity.
     */
    private fun share(appInfo: ResolveInfo) {

        println("activityInfo.packageName: " + appInfo.activityInfo.packageName)
        println("cehcajincasncvijn " + finalResult.toString())
        val packagename_ = appInfo.activityInfo.packageName


        when (packagename_) {
            "com.whatsapp" -> {

                // Percent-encodes %, &, + and # so the message survives as a URI query value; %
                // goes first so escapes added later are not escaped again, e.g. "50%&" becomes
                // "50%25%26". The !! throws if the message extra was missing.
                var statusText_ = finalResult!!.replace("%".toRegex(), "%25");
                statusText_ = statusText_.replace("&".toRegex(), "%26");
                statusText_ = statusText_.replace("\\+".toRegex(), "%2B");
                statusText_ = statusText_.replace("#".toRegex(), "%23");

                var pkgname = "com.whatsapp"
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/*"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, statusText_)
                val whatsappUrl = Uri.parse("whatsapp://send?text=$statusText_")
                // This replaces the ACTION_SEND set above, so the launched intent is ACTION_VIEW
                // on the send URI, limited to the matched package; setting data also clears the
                // type set earlier.
                sharingIntent.action = Intent.ACTION_VIEW
                sharingIntent.data = whatsappUrl
                sharingIntent.setPackage(pkgname)
                appShare.launch(sharingIntent)
                finish()

            }
            "com.google.android.apps.maps" -> {

                val sharingIntent = Intent();

                sharingIntent.setComponent(
                    ComponentName(
                        "com.google.android.apps.docs",
                        "com.google.android.apps.docs.app.SendTextToClipboardActivity"
                    )
                );
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "text to copy to clipboard");

                appShare.launch(sharingIntent);
                finish()
            }
            "com.whatsapp.w4b" -> {

                // Same encoding and VIEW-intent steps as the branch above, aimed at this package
                // id.
                var statusText_ = finalResult!!.replace("%".toRegex(), "%25");
                statusText_ = statusText_.replace("&".toRegex(), "%26");
                statusText_ = statusText_.replace("\\+".toRegex(), "%2B");
                statusText_ = statusText_.replace("#".toRegex(), "%23");
                 var pkgname = "com.whatsapp.w4b"

                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/*"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, statusText_)
                val whatsappUrl = Uri.parse("whatsapp://send?text=$statusText_")
                sharingIntent.action = Intent.ACTION_VIEW
                sharingIntent.data = whatsappUrl
                sharingIntent.setPackage(pkgname)
                appShare.launch(sharingIntent)
                finish()

            }
            else -> {
                // For any other app, sends the title and message as subject and text through
                // ACTION_SEND, limited to that app's package.
                val appLinkIntent = Intent()

                appLinkIntent.action = Intent.ACTION_SEND

                appLinkIntent.putExtra(Intent.EXTRA_SUBJECT, finaltitle);
                appLinkIntent.putExtra(Intent.EXTRA_TEXT, finalResult);
                appLinkIntent.setPackage(appInfo.activityInfo.packageName)
                appLinkIntent.type = "text/*"
                appShare.launch(appLinkIntent)
                finish()

            }
        }



    }


    /**
     * Reads listApp on every call, so listApp must be set before the adapter is attached to the
     * list.
     */
    inner class MyAdapter : BaseAdapter(), ListAdapter {

        val pm: PackageManager = packageManager

        override fun getCount(): Int = listApp!!.size

        override fun getItem(position: Int): Any {
            return listApp!!.get(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Inflates a row only when no recycled view is offered and stores its child views in a
         * ViewHolder tag; recycled rows reuse that holder, so only the icon, label and package
         * text are rebound.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            var convertView = convertView
            var viewHolder: ViewHolder? = null
            if (convertView == null) {
                viewHolder = ViewHolder()
                convertView = LayoutInflater.from(this@ShareActivity)
                    .inflate(R.layout.layout_share_app, parent, false)
                viewHolder.ivLogo = convertView.findViewById(R.id.iv_logo)
                viewHolder.tvAppName = convertView.findViewById(R.id.tv_app_name)
                viewHolder.tvPackageName = convertView.findViewById(R.id.tv_app_package_name)
                convertView.tag = viewHolder
            }
            else {
                viewHolder = convertView.tag as ViewHolder
            }

            val appInfo = listApp!!.get(position)
            viewHolder.ivLogo!!.setImageDrawable(appInfo.loadIcon(pm))
            viewHolder.tvAppName!!.text = appInfo.loadLabel(pm)
            viewHolder.tvPackageName!!.text = appInfo.activityInfo.packageName

            return convertView!!
        }

    }

    /**
     * Holds a row's child views so getView can skip findViewById on recycled rows.
     */
    class ViewHolder {
        var ivLogo: ImageView? = null
        var tvAppName: TextView? = null
        var tvPackageName: TextView? = null
    }

}
