/*
 * Feeds a ViewPager with one page per Table_Siva entry. Each page shows the entry's title, an
 * asset image and its HTML content in a WebView styled from stored text and line sizes, plus copy
 * and share buttons that turn the content into plain converted text. setList supplies the list
 * that getCount reads. Each page is the inflated view itself, added in instantiateItem and removed
 * in destroyItem. Scrolling a page shows or hides the shared relative layout and records the page
 * being read.
 */
package brinoria.tamil.god.sivapuranam.View.Adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.IOException
import java.io.InputStream

import brinoria.tamil.god.sivapuranam.AppUtility.CodetoTamilUtil
import brinoria.tamil.god.sivapuranam.AppUtility.ShareApp
import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva

/**
 * relative is a single layout shared by every page, and each page's scroll listener shows or hides
 * it.
 */
class ViewAdapter(private val mContext: Context, var relative: RelativeLayout) : PagerAdapter() {
    private var layoutInflater: LayoutInflater? = null
    /**
     * Starts empty, so getCount is 0 until setList is called.
     */
    private var item_list: List<Table_Siva> = ArrayList()

    /**
     * An identity check is enough because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = LayoutInflater.from(mContext)
        val view = layoutInflater!!.inflate(R.layout.activity_viewpagericons, container, false)
        val image: ImageView = view.findViewById(R.id.expandedImage)
        val title_text: TextView = view.findViewById(R.id.text_title)
        val web: WebView = view.findViewById(R.id.webView)
        val share: FloatingActionButton = view.findViewById(R.id.content_share)
        val copy: FloatingActionButton = view.findViewById(R.id.content_copy)

        val img_name = "immmm images/" + item_list[position].image_name + ".webp"
        println(img_name)

        // These preference values become pixel sizes in the CSS below; for example, 18 and 28 give
        // font-size:18px and LINE-HEIGHT:28px.
        val textsizewebview: Int = sp.getInt(mContext, "textsizewebview")
        val linesizewebview: Int = sp.getInt(mContext, "linesizewebview")

        title_text.text = item_list[position].title

        val mime = "text/html"
        val encoding = "utf-8"

        web.loadDataWithBaseURL("", "<!DOCTYPE html> <html><head><style> body { font-size:${textsizewebview}px; LINE-HEIGHT:${linesizewebview}px } </style>" +
                "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> " +
                "<body ><br>"+item_list[position].content + "</body></html>", mime, encoding, null)

        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        web.setOnLongClickListener {
            true
        }


        val image_name = "images/" + item_list[position].image_name + ".webp"

        image.setImageBitmap(image(image_name))


        copy.setOnClickListener {

            // Html.fromHtml strips the markup, and the converted text is placed between the fixed
            // header and footer text before it goes to the clipboard.
            var plainText: String = Html.fromHtml(item_list[position].content).toString()
            val tamilText: String = CodetoTamilUtil.convertToTamil(CodetoTamilUtil.BAMINI, plainText)
            val clipboardManager: ClipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText("webView", "அருவியின் சிவபுராணம் செயலி வாயிலாக இந்த தகவல் பகிரப்பட்டுள்ளது. செயலியை தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யவும்.\nhttp://app.example/download\n\n" + tamilText + "\n\nநீலநிற மேனியும், ஆண் பெண் பாதியுமான சிவபெருமானின் திருவிளையாடலை சிவபுராண தொடரின் மூலம் முழுவதுமாக படிக்க கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்...\nhttp://app.example/download")
            clipboardManager.setPrimaryClip(clipData)
            Utility.toast_normal(mContext, "தகவல் நகல் செய்யப்பட்டது")
        }

        share.setOnClickListener {

            var plainText: String = Html.fromHtml(item_list[position].content).toString()
            val tamilText: String = CodetoTamilUtil.convertToTamil(CodetoTamilUtil.BAMINI, plainText)
            // title is asserted non-null, so an entry without a title throws here.
            ShareApp.shareDialog(mContext, item_list[position].title!!, tamilText)
        }

        // Hide the bar while scrolling down and remember the page being read
        val nestedscrollview: NestedScrollView = view.findViewById(R.id.nestedscroll)
        nestedscrollview.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            relative.visibility = View.VISIBLE
            val dy = scrollY - oldScrollY
            // A dy below 0.5 means no scroll or an upward scroll, which keeps the bar shown. For
            // example, scrollY 120 from 100 gives dy 20, which hides the bar and saves position +
            // 1, so page 0 stores 1.
            if (dy.toFloat() < 0.5)
                relative.visibility = View.VISIBLE
            else {
                relative.visibility = View.GONE
                sp.putInt(mContext, "last_read_position", position + 1)
            }
        }

        // The page is attached to the container before it is returned, because the pager expects
        // instantiateItem to add the view.
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        println("coooount " + item_list.size)
        return item_list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Replaces the whole list and notifies the pager, so the count and the pages are read again.
     */
    fun setList(entity: List<Table_Siva>) {
        this.item_list = entity
        notifyDataSetChanged()
    }

    /**
     * If the asset cannot be opened, the IOException is only printed and the stream stays null.
     * The close call is null-guarded and runs after decoding.
     */
    fun image(imgName: String?): Bitmap? {
        val assetManager = mContext.assets
        var istr: InputStream? = null
        try {
            istr = assetManager.open(imgName!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return BitmapFactory.decodeStream(istr).also { istr?.close() }
    }

    /**
     * This getter and the two below index item_list directly, so an id outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun getTitle(id: Int): String {
        return item_list.get(id).title.toString()
    }

    fun getImage(id: Int): String {
        return item_list.get(id).image_name.toString()
    }

    fun getContent(id: Int): String {
        return item_list.get(id).content.toString()
    }
}
