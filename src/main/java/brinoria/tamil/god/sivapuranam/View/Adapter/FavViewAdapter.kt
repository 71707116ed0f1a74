/*
 * Builds one swipeable page per Favorite, showing its title, its asset image and its HTML content
 * in a WebView. Each page has a copy button and a share button. Both turn the stored HTML into
 * plain text, convert it with CodetoTamilUtil's BAMINI mapping, and then copy or share the result.
 * Scrolling a page shows or hides the shared `relative` view and records a last-read position in
 * sp. Text size and line height are read from sp each time a page is built, so setNotify rebuilds
 * every page with the current values.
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
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite

/**
 * `relative` is an outside view that every page's scroll listener shows or hides, so all pages
 * control the same bar.
 */
class FavViewAdapter(private val mContext: Context, var relative:RelativeLayout) : PagerAdapter() {
    private var layoutInflater: LayoutInflater? = null


    private var item_list: List<Favorite> = emptyList()

    fun setList(entity: List<Favorite>) {
        item_list = entity
        notifyDataSetChanged()
    }

    /**
     * Redraws with the same list, for example after the stored text settings change.
     */
    fun setNotify(){
        notifyDataSetChanged()
    }

    /** Every page is rebuilt on notifyDataSetChanged, so new text settings reach it. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * instantiateItem returns the page's root view as its key, so a page matches its key only by
     * identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        println("coooount "+item_list.size)
        return item_list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        layoutInflater = LayoutInflater.from(mContext)
        val view =layoutInflater!!.inflate(R.layout.activity_viewpagericons, container, false)

        val image : ImageView =view.findViewById(R.id.expandedImage);
        val title : TextView =view.findViewById(R.id.text_title);
        val webView : WebView =view.findViewById(R.id.webView);
        val share :FloatingActionButton=view.findViewById(R.id.content_share);
        val contentViewcopy :FloatingActionButton=view.findViewById(R.id.content_copy);

        // The image name becomes an asset path: for example, image "s12" gives "images/s12.webp".
        val imgUrl = "images/"+item_list[position].image+".webp"

        println("immmm $imgUrl")


        // Both values go into the CSS as pixels: for example, 18 and 28 give "font-size:18px;
        // LINE-HEIGHT:28px". The content is inserted as raw HTML after a leading <br>, and the
        // page also declares the bamini font from the app's assets.
        val textsize = sp.getInt(mContext, "textsizewebview")
        val linesize = sp.getInt(mContext, "linesizewebview")
        title.text= item_list[position].title
        webView.loadDataWithBaseURL("", "<!DOCTYPE html> <html><head><style> body { font-size:" + textsize + "px; LINE-HEIGHT:" + linesize + "px } </style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>" +item_list[position].content+ "</body></html>", "text/html","utf-8", null)

        // The long click is consumed, so the WebView's own long-press handling, such as text
        // selection, does not start; copying goes through the button instead.
        webView.setOnLongClickListener {
            true
        }

        image.setImageBitmap(this.image(imgUrl));

        contentViewcopy.setOnClickListener {
            // Html.fromHtml strips the markup, and the plain text is then mapped to Tamil. The
            // clipboard text wraps the result between a fixed Tamil header and a fixed Tamil
            // footer.
            val strIndex = Html.fromHtml(item_list[position].content).toString()
            val str = "" + CodetoTamilUtil.convertToTamil(CodetoTamilUtil.BAMINI, strIndex)
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("webView", "மாதிரியின் சிவபுராணம் செயலி வாயிலாக இந்த தகவல் பகிரப்பட்டுள்ளது. செயலியை தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யவும்.\nhttp://link.example/app\n\n" + str + "\n\nநீலநிற மேனியும், ஆண் பெண் பாதியுமான சிவபெருமானின் திருவிளையாடலை சிவபுராண தொடரின் மூலம் முழுவதுமாக படிக்க கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்...\nhttp://link.example/app")
            clipboard.setPrimaryClip(clip)
            Utility.toast_normal(mContext, "தகவல் நகல் செய்யப்பட்டது")
        }

        share.setOnClickListener {
            val strIndex = Html.fromHtml(item_list[position].content).toString()
            val str = "" + CodetoTamilUtil.convertToTamil(CodetoTamilUtil.BAMINI, strIndex)
            // The title is force-unwrapped here, so a Favorite with a null title throws when
            // shared.
            ShareApp.shareDialog(mContext,item_list[position].title!!, str)
        }



        val nestedScrollView: NestedScrollView =view.findViewById(R.id.nestedscroll)

        // The movement is scrollY minus oldScrollY, both whole numbers, so "< 0.5" means no
        // movement or an upward scroll. For example, going from 340 to 300 gives -40 and shows the
        // bar. Going from 300 to 340 gives 40, which hides the bar and stores position+1. The
        // stored value is one-based so that 0 can mean nothing recorded, which is how ListAdapter
        // reads it.
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            relative.visibility = View.VISIBLE
            if (scrollY - oldScrollY < 0.5) {
                relative.visibility = View.VISIBLE
            } else {
                relative.visibility = View.GONE
                sp.putInt(mContext,"last_read_position",position+1);
            }
        })

        // The page must be added to the container here; destroyItem removes it again when the
        // pager drops it.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * If the asset cannot be opened, the IOException is only printed and decoding runs on a null
     * stream. The stream is closed once decoding ends.
     */
    fun image(imgName:String?): Bitmap? {
        val assetManager = mContext.assets
        var inputStream: InputStream? = null
        try {
            inputStream = assetManager.open(imgName!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        return bitmap
    }

    /**
     * For a null field, toString returns the text "null" rather than failing. getImage and
     * getContent work the same way.
     */
    fun getTitle(id : Int): String {
        return item_list[id].title.toString()
    }

    fun getImage(id : Int): String {
        return item_list[id].image.toString()
    }

    fun getContent(id : Int): String {
        return item_list[id].content.toString()
    }
}
