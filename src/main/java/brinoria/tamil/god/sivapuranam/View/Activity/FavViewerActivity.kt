/*
 * Shows saved favourites in a swipeable pager, one entry per page, opening at the index passed in
 * the intent's "id" extra. onCreate does the wiring: it reads the extras, builds the adapter,
 * seeds default text size and line spacing in sp, and loads favourites from FavViewModel on a
 * background coroutine while a progress dialog covers the pager. A page-scroll listener keeps the
 * "n / total" counter and the heart icon in step with the shown page through checkfav, and the
 * heart button adds or removes that entry. The overflow menu opens font_size and line_space, which
 * save new values in sp and attach the adapter again so pages are rebuilt. Back presses go through
 * a confirm dialog before returning to FavoriteActivity.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import kotlinx.coroutines.launch

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva
import brinoria.tamil.god.sivapuranam.View.Adapter.FavViewAdapter
import brinoria.tamil.god.sivapuranam.ViewModel.FavViewModel

/**
 * Views and helpers are lateinit fields assigned in onCreate, so reading one before onCreate has
 * run throws.
 */
class FavViewerActivity : AppCompatActivity() {

    lateinit var toolbar: Toolbar
    lateinit var viewpager: ViewPager
    lateinit var adapter: FavViewAdapter
    lateinit var count: TextView
    lateinit var list: Table_Siva
    lateinit var title: String
    lateinit var from: String
    lateinit var menu: ImageView
    lateinit var content_web_view: WebView
    lateinit var favoriteButton: ImageView
    /**
     * Index of the page to open, from the "id" extra; it is null only when the intent carries no
     * extras at all.
     */
    var id: Int? = null
    lateinit var mProgressDialog: Dialog
    lateinit var favViewModel: FavViewModel
    lateinit var data: List<Favorite>
    lateinit var ads_lay: LinearLayout
    /**
     * Handed to the adapter at construction, so activity_viewer must contain R.id.relative2 or the
     * !! there throws.
     */
    var relativeLayout: RelativeLayout?=null

    @SuppressLint("MissingInflatedId", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewer)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The navigation click is routed into the dispatcher, so the toolbar arrow and system back
        // both reach onBackPressedCallback and its confirm dialog.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {

            onBackPressedDispatcher.onBackPressed()
        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)


        val extras = intent.extras
        // getInt falls back to 0 when the key is missing, which opens the first page.
        id = extras?.getInt("id", 0)
        // With no extras the safe call yields null, and toString turns that into the text "null"
        // rather than an empty string.
        title = extras?.getString("title", "").toString()
        from = extras?.getString("from", "").toString()

        println("daaaaata $id  : $title")

        viewpager = findViewById(R.id.viewpager)

        count = findViewById(R.id.count)
        favoriteButton = findViewById(R.id.favouritebutton)
        menu = findViewById(R.id.menu)
        relativeLayout = findViewById<RelativeLayout>(R.id.relative2)
        ads_lay = findViewById(R.id.ads_lay)

        // The adapter starts empty; entries arrive only through setList in the coroutine below.
        adapter = FavViewAdapter(this@FavViewerActivity,relativeLayout!!)
        viewpager.adapter = adapter

        println("iddddd ${viewpager.currentItem}")
        // A stored 0 is treated as unset. Size is kept as seek progress plus 15, so seeding 15
        // with progress 0 keeps both keys consistent; the same holds for spacing with base 26.
        if (sp.getInt(this@FavViewerActivity, "textsizewebview") == 0) {
            sp.putInt(this@FavViewerActivity, "textsizewebview", 15)
            sp.putInt(this@FavViewerActivity, "seekprogresssize", 0)

        }
        if (sp.getInt(this@FavViewerActivity, "linesizewebview") == 0) {
            sp.putInt(this@FavViewerActivity, "linesizewebview", 26)
            sp.putInt(this@FavViewerActivity, "seekprogressline", 0)
        }
        // Stays on screen until the delayed runnable above dismisses it.
        mProgressDialog =  Dialog(
            this@FavViewerActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
        mProgressDialog.setContentView(R.layout.progress)
        mProgressDialog.show()
        viewpager.visibility = View.INVISIBLE
        count.visibility = View.INVISIBLE
        // The jump to the requested page waits 2500 ms so the favourites loaded below can reach
        // the adapter. ViewPager ignores setCurrentItem while the adapter has no items, so the
        // loader below jumps again once they arrive. The pager and counter stay hidden until then.
        Handler(Looper.myLooper()!!).postDelayed({
            viewpager.setCurrentItem(id!!, false)
            viewpager.visibility = View.VISIBLE
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
                viewpager.visibility = View.VISIBLE
            }
            count.visibility = View.VISIBLE
        }, 2500)



        println("iddddd 1 ${viewpager.currentItem}")


        favViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(
            FavViewModel::class.java)

        // Runs the query off the main thread, then hands the list to the adapter on the UI thread.
        // Jumping to id here matters because ViewPager could not move there while the adapter was
        // still empty.
        GlobalScope.launch {
            val favList = favViewModel.getFavMain2()
            runOnUiThread {
                adapter.setList(favList)
                viewpager.setCurrentItem(id!!, false)
            }

        }

        val ads_layview = findViewById<RelativeLayout>(R.id.ads_layview)
        // The ad container is hidden whenever Utility reports a network connection.
        if(Utility.isNetworkAvailable(this@FavViewerActivity)) {
            ads_layview.visibility = View.GONE
        }

        // A fresh popup is inflated on every tap; the saved size and spacing are shown in it
        // before either row is chosen.
        menu.setOnClickListener{
            var mPopupWindow: PopupWindow?=null

            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView: View = inflater.inflate(R.layout.popupmenu, null)
            // Creating the PopupWindow
            mPopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mPopupWindow!!.elevation = 5.0f
            // Set an elevation for the popup window
            mPopupWindow!!.isOutsideTouchable = true
            mPopupWindow!!.showAtLocation(popupView, Gravity.TOP or Gravity.RIGHT, 0, it.height)
            mPopupWindow!!.showAsDropDown(popupView)
            val fontSpaceLayout_1 = popupView.findViewById<RelativeLayout>(R.id.rel_font_space_1)
            val fontNumber1 = popupView.findViewById<TextView>(R.id.fontNumber1)
            val count1 = popupView.findViewById<TextView>(R.id.count)
            val fontSizeLayout = popupView.findViewById<RelativeLayout>(R.id.rel_font_size)
            count1.text = "" + sp.getInt(applicationContext, "textsizewebview")
            fontNumber1.text = "" + sp.getInt(applicationContext, "linesizewebview")
            fontSizeLayout.setOnClickListener { view: View? ->
                mPopupWindow!!.dismiss()
                // Passes the current page so the dialog can return to it after the adapter is
                // attached again.
                font_size(viewpager.currentItem)
            }
            fontSpaceLayout_1.setOnClickListener { v: View? ->
                mPopupWindow!!.dismiss()
                line_space(viewpager.currentItem)
            }
            mPopupWindow!!.setOnDismissListener {
                // Drops the popup reference 100 ms after it closes.
                Handler(Looper.myLooper()!!).postDelayed({ mPopupWindow = null }, 100)
            }

        }




        // onPageScrolled fires many times per swipe and also after layout, so checkfav and the
        // counter update there rather than only on selection.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                checkfav()
                // Counter is 1-based: position 0 with 12 favourites shows "1 / 12".
                count.text = "${position + 1} / ${adapter.count}"
                println(position)

            }

            override fun onPageSelected(position: Int) {
                println(position)
            }

            override fun onPageScrollStateChanged(position: Int) {
                println(position)

            }
        })



        favViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(FavViewModel::class.java)


        // Toggles the favourite by title: an empty getFavCheck result means it is absent, so
        // title, image and content are inserted; otherwise every row matching that title is
        // deleted. The database calls run off the main thread and each UI change is posted back.
        favoriteButton.setOnClickListener {
            GlobalScope.async {
                println("ttttt ${adapter.getTitle(viewpager.currentItem)}")
                if (favViewModel.getFavCheck(adapter.getTitle(viewpager.currentItem)).size == 0) {
                    favViewModel.insertFav(adapter.getTitle(viewpager.currentItem),adapter.getImage(viewpager.currentItem),adapter.getContent(viewpager.currentItem))
                    runOnUiThread { favoriteButton.setImageResource(R.drawable.favourite_added) }
                    runOnUiThread {
                        Toast.makeText(this@FavViewerActivity, "விருப்பமானவற்றில் சேர்க்கப்பட்டது", Toast.LENGTH_SHORT).show()
                    }
                } else {

                    favViewModel.delFav(adapter.getTitle(viewpager.currentItem))
                    runOnUiThread { favoriteButton.setImageResource(R.drawable.favourite_do_add) }
                    runOnUiThread {
                        Toast.makeText(this@FavViewerActivity, "விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது", Toast.LENGTH_SHORT).show()
                    }
                }


            }
        }




    }



    /**
     * Sets the heart icon from a title lookup for the current page, done on a background coroutine
     * with the icon change posted to the UI thread.
     */
    private fun checkfav() {

        GlobalScope.async {
            if (favViewModel.getFavCheck(adapter.getTitle(viewpager.currentItem)).size == 0){
                runOnUiThread { favoriteButton.setImageResource(R.drawable.favourite_do_add) }

            }else{
                runOnUiThread { favoriteButton.setImageResource(R.drawable.favourite_added) }
            }
        }
    }

    /**
     * Seek progress 0..10 maps to text size 15..25. Each change saves both the size and the
     * progress, then attaches the adapter again and returns to the given page.
     */
    fun font_size(position: Int) {
        val dialog = Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.ezhuththuru_alavu)
        val font_size11 = dialog.findViewById<TextView>(R.id.font_size111)
        font_size11.text = "எழுத்துரு அளவு"
        val seekBar = dialog.findViewById<SeekBar>(R.id.seekBar11)
        val tCount = dialog.findViewById<TextView>(R.id.count11)
        val seekprogress = sp.getInt(this@FavViewerActivity, "seekprogresssize")
        seekBar.progress = seekprogress
        // Saved progress always comes from this 0..10 bar, so setting it before max stays in
        // range.
        seekBar.max = 10
        tCount.text =  ""+(seekprogress + 15)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Toast.makeText(this@FavViewerActivity, "காத்திருக்கவும்...", Toast.LENGTH_SHORT)
                    .show()
                tCount.text = "" + (progress + 15)

                // The size is parsed back from the label; progress 4 gives "19", stored as size 19
                // and progress 19 - 15 = 4.
                sp.putInt(this@FavViewerActivity, "textsizewebview", tCount.text.toString().toInt())
                sp.putInt(this@FavViewerActivity, "seekprogresssize", tCount.text.toString().toInt()-15)

                // Setting the adapter again makes ViewPager throw away and rebuild its pages and
                // reset to the first item, hence the jump back to position on the next line.
                viewpager.adapter = adapter
                viewpager.currentItem = position

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        dialog.show()
    }

    /**
     * Same flow as font_size for line spacing: progress 0..10 maps to 26..36, so progress 3 saves
     * spacing 29 and progress 3.
     */
    fun line_space(position: Int) {
        val dialog = Dialog(this@FavViewerActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.act_ezhththuru_idaiveli)
        val font_space11 = dialog.findViewById<TextView>(R.id.font_space11)
        val tCount = dialog.findViewById<TextView>(R.id.count1)
        val seekBar = dialog.findViewById<SeekBar>(R.id.seekBar1)
        font_space11.text = "எழுத்துரு இடைவெளி"
        val seekPrograss = sp.getInt(this@FavViewerActivity, "seekprogressline")
        seekBar.progress = seekPrograss
        seekBar.max = 10
        tCount.text = ""+(seekPrograss + 26)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Toast.makeText(this@FavViewerActivity, "காத்திருக்கவும்...", Toast.LENGTH_SHORT).show()
                tCount.text = "" + (progress + 26)
                // Spacing and its progress are derived from the label text, mirroring the size
                // dialog's round trip.
                sp.putInt(this@FavViewerActivity, "linesizewebview", tCount.text.toString().toInt())
                sp.putInt(this@FavViewerActivity, "seekprogressline", tCount.text.toString().toInt()-26)

                viewpager.adapter = adapter
                viewpager.currentItem = position

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        dialog.show()
    }

    override fun onResume() {
        super.onResume()

    }

     /**
      * Asks before leaving. Yes runs leave, and No only closes the dialog.
      */
     fun exitAlertfun(leave: () -> Unit) {
        val dialog = Dialog(this@FavViewerActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.dialog_alert)
        val title = dialog.findViewById<TextView>(R.id.title_txt)
        title.text = "இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?"
        val yes = dialog.findViewById<Button>(R.id.yes_btn)
        val no = dialog.findViewById<Button>(R.id.no_btn)
        // The dialog is dismissed before leave runs, so it is closed by the time the activity
        // finishes.
        yes.setOnClickListener { view: View? ->
            dialog.dismiss()
            leave()
        }
        no.setOnClickListener { view: View? -> dialog.dismiss() }
        dialog.show()
    }


    /**
     * Back from the toolbar or the system always comes here. After Yes it finishes this screen
     * and opens FavoriteActivity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitAlertfun {
                finishAfterTransition()
                startActivity(Intent(this@FavViewerActivity,FavoriteActivity::class.java))
            }
        }

    }


}
