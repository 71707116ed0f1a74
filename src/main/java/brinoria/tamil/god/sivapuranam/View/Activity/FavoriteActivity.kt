/*
 * Shows the saved favourites list. It sets up a toolbar with a back arrow and binds a RecyclerView
 * to FavListAdapter. It then gets FavViewModel through an AndroidViewModelFactory and loads the
 * list in a background coroutine. Once the list is back, it switches to the UI thread to fill the
 * adapter and choose between the list and the empty-state views. Views are looked up in onCreate
 * before the coroutine starts, because the UI-thread block reads them.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva
import brinoria.tamil.god.sivapuranam.View.Adapter.FavListAdapter
import brinoria.tamil.god.sivapuranam.ViewModel.FavViewModel
import brinoria.tamil.god.sivapuranam.ViewModel.MainViewModel

class FavoriteActivity : AppCompatActivity() {

    lateinit var toolbar: Toolbar

    lateinit var favViewModel: FavViewModel

    lateinit var mainViewModel: MainViewModel
    lateinit var no_record : TextView
    lateinit var imgg : ImageView
    lateinit var ads_lay: LinearLayout
    lateinit var data : List<Favorite>
    lateinit var mainData : ArrayList<Table_Siva>

    lateinit var list : RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setSupportActionBar(toolbar)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Routing the navigation icon through onBackPressedDispatcher makes it act like the system
        // back action, including any registered back callbacks.
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        no_record = findViewById(R.id.no_record)
        imgg = findViewById(R.id.imgg)
        list = findViewById(R.id.recyclerView)
        ads_lay = findViewById(R.id.ads_lay)

        val adapter = FavListAdapter(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // AndroidViewModelFactory builds FavViewModel with the Application, and the provider keeps
        // one instance for this activity across configuration changes.
        val factory = ViewModelProvider.AndroidViewModelFactory(this.application)
        favViewModel= ViewModelProvider(this,factory).get(FavViewModel::class.java)

        // Both empty-state views stay hidden until the load finishes, so they do not show while
        // data is still pending.
        no_record.visibility = View.INVISIBLE
        imgg.visibility = View.INVISIBLE


        // getFavMain2 runs inside this coroutine, off the main thread, and the returned Deferred
        // is never awaited.
        GlobalScope.async {

            val favList = favViewModel.getFavMain2()
            // Views are touched only on the UI thread.
            runOnUiThread {
            adapter.setList(favList)
           var adsLay = findViewById<RelativeLayout>(R.id.ads_layview)

            // itemCount is read after setList, so it reflects the loaded data: zero rows shows the
            // message and image and removes the ad layout.
            if(adapter.itemCount == 0)
            {
                no_record.visibility = View.VISIBLE
                imgg.visibility = View.VISIBLE
                adsLay.visibility = View.GONE
            }
            else
            {
                no_record.visibility = View.INVISIBLE
                imgg.visibility = View.INVISIBLE

                 if(Utility.isNetworkAvailable(this@FavoriteActivity))
                 {
                     adsLay.visibility = View.GONE
                 }

            }
            }
        }

        val factory1 = ViewModelProvider.AndroidViewModelFactory(this.application)
        favViewModel= ViewModelProvider(this,factory1).get(FavViewModel::class.java)

    }



    override fun onResume() {
        super.onResume()

    }





}
