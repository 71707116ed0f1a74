/*
 * Shows Table_Siva entries from MainViewModel as swipeable pages in a ViewPager, opening at the
 * page number passed in the launching intent. Each page change refreshes a "n / total" counter and
 * a favourite icon. The icon comes from a FavViewModel lookup by the current page's title, run in
 * GlobalScope. A popup menu opens dialogs whose seek bars write text size and line spacing to sp,
 * then re-set the adapter so the pages are rebuilt. The toolbar's up arrow and the system back
 * button both go through the same exit confirmation dialog.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva
import brinoria.tamil.god.sivapuranam.View.Adapter.ViewAdapter
import brinoria.tamil.god.sivapuranam.ViewModel.FavViewModel
import brinoria.tamil.god.sivapuranam.ViewModel.MainViewModel

class ViewerActivity : AppCompatActivity() {
    // Back press asks for confirmation; the dialog's yes button finishes the activity
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitAlertfun()
            }
        }
    /**
     * Built in onCreate with relativeLayout and shared with font_size and line_space, which
     * re-attach this same instance to the pager.
     */
    lateinit var adapter: ViewAdapter
    lateinit var viewpager: ViewPager
    /**
     * 1-based page number from the intent extras, defaulting to 0 when the key is missing; every
     * jump uses id - 1 as the pager index.
     */
    var id: Int? = null
    var part_id: Int? = null
    @get:JvmName("getTitle_2")
    lateinit var title: String
    lateinit var count: TextView
    lateinit var menu: ImageView
    lateinit var favoriteButton: ImageView
    lateinit var mainViewModel: MainViewModel
    lateinit var favViewModel: FavViewModel
    lateinit var mainData: ArrayList<Table_Siva>
    lateinit var data: List<Favorite>
    lateinit var mProgressDialog: Dialog
    lateinit var list: Table_Siva
    lateinit var toolbar: Toolbar
    /**
     * Nullable but force-unwrapped when passed to ViewAdapter, so R.id.relative2 must exist in
     * activity_viewer.
     */
    var relativeLayout : RelativeLayout?=null
    lateinit var ads_lay: LinearLayout
    lateinit var content_web_view: WebView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewer)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Sends the up arrow to the dispatcher so it reaches onBackPressedCallback and shows the
        // same exit dialog as the system back button.
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val bundle = intent.extras
        id = bundle?.getInt("id",0)
        part_id = bundle?.getInt("part_id",0)
        title = bundle?.getString("title","").toString()
        println("daaaaata $id : $part_id : $title")
        viewpager = findViewById(R.id.viewpager)
        count = findViewById(R.id.count)
        menu = findViewById(R.id.menu)
        favoriteButton = findViewById(R.id.favouritebutton)
        relativeLayout = findViewById(R.id.relative2)
        ads_lay = findViewById(R.id.ads_lay)
        adapter = ViewAdapter(this@ViewerActivity,relativeLayout!!)
        viewpager.adapter = adapter

        println("iddddd "+viewpager.getCurrentItem())
        // sp returns 0 for a size that was never stored, so 0 marks first launch. Text size then
        // starts at 15 and line size at 26, with seek progress 0, matching the +15 and +26 offsets
        // used by font_size and line_space.
        if(sp.getInt(this@ViewerActivity, "textsizewebview")==0){
            sp.putInt(this@ViewerActivity, "textsizewebview", 15)
            sp.putInt(this@ViewerActivity, "seekprogresssize", 0)

        }
        if(sp.getInt(this@ViewerActivity, "linesizewebview")==0){
            sp.putInt(this@ViewerActivity, "linesizewebview", 26)
            sp.putInt(this@ViewerActivity, "seekprogressline", 0)
        }
        mProgressDialog = Dialog(this@ViewerActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        mProgressDialog.setContentView(R.layout.progress)
        mProgressDialog.show()
        viewpager.visibility = View.INVISIBLE
        count.visibility = View.INVISIBLE
        // The pager and counter stay hidden behind the progress dialog for one second before
        // jumping to the requested page. id is 1-based, so id 3 opens page index 2. The observer
        // below makes the same jump when the data arrives, in case it comes later.
        android.os.Handler(Looper.myLooper()!!).postDelayed({
            viewpager.setCurrentItem(id!!-1,false)
            viewpager.visibility = View.VISIBLE
            if (mProgressDialog.isShowing) mProgressDialog.dismiss()
            count.visibility = View.VISIBLE

        }, 1000)
        favViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        ).get(FavViewModel::class.java)
        mainViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        ).get(MainViewModel::class.java)
        // Each emission replaces the adapter's list and re-applies the intent's page, because
        // setting a new list can leave the pager on another item.
        mainViewModel.getMain.observe(this) { list ->
            adapter.setList(list)
            viewpager.setCurrentItem(id!!-1,false)
        }
        // The ads_layview container is hidden only when Utility reports a network; with no network
        // it stays at its layout visibility.
        val layout = findViewById<RelativeLayout>(R.id.ads_layview)
        if (Utility.isNetworkAvailable(this@ViewerActivity)) layout.visibility =
            View.GONE


        // Builds a fresh popup on each tap of the menu icon. The two labels are filled from the
        // stored text size and line size, and its two rows close the popup and open the matching
        // adjustment dialog for the page on screen.
        menu.setOnClickListener { v ->
            var popupWindow: PopupWindow? = null
            val inflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popupmenu, null)

            val width = LinearLayout.LayoutParams.WRAP_CONTENT
            val height = LinearLayout.LayoutParams.WRAP_CONTENT

            // create the popup window
            popupWindow = PopupWindow(popupView, width, height)
            popupWindow.elevation = 5.0f
            popupWindow.isOutsideTouchable = true
            // Placed at the top-right of the window, pushed down by the height of the tapped menu
            // icon.
            popupWindow.showAtLocation(popupView, Gravity.TOP or Gravity.RIGHT, 0, v.height)
            popupWindow.showAsDropDown(popupView)

            val fontSpace = popupView.findViewById<RelativeLayout>(R.id.rel_font_space_1)
            val fontNumber = popupView.findViewById<TextView>(R.id.fontNumber1)
            val fontSize_number = popupView.findViewById<TextView>(R.id.count)
            val fontSize = popupView.findViewById<RelativeLayout>(R.id.rel_font_size)
            fontSize_number.text = "" + sp.getInt(applicationContext,"textsizewebview")
            fontNumber.text = "" + sp.getInt(applicationContext,"linesizewebview")
            fontSize.setOnClickListener {
                popupWindow!!.dismiss()
                font_size(viewpager.getCurrentItem())
            }

            fontSpace.setOnClickListener {
                popupWindow!!.dismiss()
                line_space(viewpager.getCurrentItem())
            }
            // The popup reference is cleared 100 ms after dismissal instead of at once.
            popupWindow.setOnDismissListener {
                android.os.Handler(Looper.myLooper()!!).postDelayed({ popupWindow = null }, 100)
            }
        }
        // Counter and favourite icon are refreshed in onPageScrolled, not onPageSelected. That
        // callback fires many times during a swipe, so checkfav can start a lookup per frame. The
        // position it receives is the page at the left edge while dragging.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                checkfav()
                // position is 0-based, so index 2 of 10 pages reads "3 / 10".
                count.text = (position + 1).toString() + " / " + adapter.count
                println(position)
            }

            override fun onPageSelected(position: Int) {
                println(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                println(state)
            }

        })
        // Toggles the current page's favourite state. Entries are matched by title, so an empty
        // result means not yet saved: the title, image and content are inserted and the icon set
        // to added. Otherwise all entries with that title are deleted and the icon reset. Two
        // pages sharing a title share one favourite state.
        favoriteButton.setOnClickListener {
            GlobalScope.async {
                println("ttttt " + adapter.getTitle(viewpager.getCurrentItem()))
                if (favViewModel.getFavCheck(adapter.getTitle(viewpager.getCurrentItem())).size == 0) {
                    favViewModel.insertFav(
                        adapter.getTitle(viewpager.getCurrentItem()),
                        adapter.getImage(viewpager.getCurrentItem()),
                        adapter.getContent(viewpager.getCurrentItem())
                    )
                    runOnUiThread { favoriteButton.setImageResource(R.drawable.favourite_added) }
                    // This block runs in GlobalScope, off the main thread, so the icon and the
                    // toast are posted to the UI thread.
                    runOnUiThread {
                        Toast.makeText(
                            this@ViewerActivity,
                            "விருப்பமானவற்றில் சேர்க்கப்பட்டது",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    favViewModel.delFav(adapter.getTitle(viewpager.getCurrentItem()))
                    runOnUiThread { favoriteButton.setImageResource(R.drawable.favourite_do_add) }
                    runOnUiThread {
                        Toast.makeText(
                            this@ViewerActivity,
                            "விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * Sets the favourite icon from a title lookup for the current page, posting the icon change to
     * the UI thread. Nothing orders overlapping calls, so during fast scrolling the last one to
     * finish sets the icon.
     */
    private fun checkfav(){
        GlobalScope.async {
            if (favViewModel.getFavCheck(adapter.getTitle(viewpager.getCurrentItem())).size == 0) runOnUiThread { favoriteButton.setImageResource(
                R.drawable.favourite_do_add
            ) } else runOnUiThread { favoriteButton.setImageResource(R.drawable.favourite_added) }
        }
    }
    /**
     * Opens a dialog whose seek bar (0 to 10) sets the text size 15 to 25. Moving to 4 shows 19,
     * stores textsizewebview = 19 and seekprogresssize = 4.
     */
    fun font_size(current_item: Int) {
        val dialog = Dialog(this@ViewerActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.ezhuththuru_alavu)
        val font_size = dialog.findViewById<TextView>(R.id.font_size111)
        font_size.text = "எழுத்துரு அளவு"
        val seekBar = dialog.findViewById<SeekBar>(R.id.seekBar11)
        val count = dialog.findViewById<TextView>(R.id.count11)
        val seek = sp.getInt(this@ViewerActivity,"seekprogresssize")
        // Progress is set before max is lowered to 10; the stored value never exceeds 10, so the
        // default max of 100 does not clip it.
        seekBar.progress = seek
        seekBar.max = 10
        count.text =""+ (seek + 15)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A toast is shown and the pager rebuilt on every progress step, so one drag from
                // 0 to 10 does this ten times.
                Toast.makeText(this@ViewerActivity, "காத்திருக்கவும்...", Toast.LENGTH_SHORT).show()
                count.text =""+ (progress + 15)
                sp.putInt(this@ViewerActivity, "textsizewebview", count.text.toString().toInt())
                sp.putInt(this@ViewerActivity, "seekprogresssize", count.text.toString().toInt() - 15)
                // Re-setting the same adapter makes the ViewPager rebuild its pages, which can
                // then read the new stored size, and sends it back to the first page. The next
                // line returns to current_item, captured when the dialog opened, so later swipes
                // are not kept.
                viewpager.adapter = adapter
                viewpager.setCurrentItem(current_item)
            }
        })
        dialog.show()
    }

    /**
     * Same flow as font_size for line spacing: progress 0 to 10 maps to 26 to 36. Progress 3
     * stores linesizewebview = 29 and seekprogressline = 3.
     */
    fun line_space(current_item: Int) {
        val dialog = Dialog(this@ViewerActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.act_ezhththuru_idaiveli)
        val font_space = dialog.findViewById<TextView>(R.id.font_space11)
        val count = dialog.findViewById<TextView>(R.id.count1)
        val seekBar = dialog.findViewById<SeekBar>(R.id.seekBar1)
        font_space.text = "எழுத்துரு இடைவெளி"
        val seek = sp.getInt(this@ViewerActivity,"seekprogressline")
        seekBar.progress =seek
        seekBar.max = 10
        count.text =""+ (seek + 26)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Toast.makeText(this@ViewerActivity, "காத்திருக்கவும்...", Toast.LENGTH_SHORT).show()
                count.text =""+ (progress + 26)
                // The stored value is parsed back from the label just written, so it always equals
                // progress + 26.
                sp.putInt(this@ViewerActivity, "linesizewebview", count.text.toString().toInt())
                sp.putInt(this@ViewerActivity, "seekprogressline", count.text.toString().toInt() - 26)
                viewpager.adapter = adapter
                viewpager.setCurrentItem(current_item)
            }
        })
        dialog.show()
    }
    override fun onResume() {
        super.onResume()
    }


    /**
     * Builds the confirmation dialog on each back press. Yes dismisses it and finishes the
     * activity; no only dismisses, leaving the pager where it was.
     */
    fun exitAlertfun() {
        val dialog = Dialog(
            this@ViewerActivity,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.dialog_alert)
        val message = dialog.findViewById<TextView>(R.id.title_txt)
        message.text = "இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?"
        val ok = dialog.findViewById<Button>(R.id.yes_btn)
        val cancel = dialog.findViewById<Button>(R.id.no_btn)
        ok.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
