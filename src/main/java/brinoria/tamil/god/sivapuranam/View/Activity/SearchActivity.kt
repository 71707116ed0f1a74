/*
 * Lets the user type a query and lists the matching Table_Siva rows from MainViewModel in a
 * RecyclerView. Each edit shows or hides the clear button. Once editing finishes, non-empty text
 * is sent to set_ada. set_ada wraps the text in % signs and observes the LiveData the ViewModel
 * returns, copying each emission into data and then mainData before handing mainData to the
 * adapter. Only the newest query's LiveData is observed. Empty text hides the list and
 * ads_layview.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva
import brinoria.tamil.god.sivapuranam.View.Adapter.ListAdapter
import brinoria.tamil.god.sivapuranam.ViewModel.MainViewModel

class SearchActivity : AppCompatActivity(){
    lateinit var clr_but: AppCompatButton
    lateinit var textSearch1: TextView
    lateinit var list: RecyclerView
    lateinit var clearable_edit: EditText
    lateinit var ads_lay: LinearLayout
    /**
     * Rows delivered by the current observer; mainData gets a copy of them and is the list passed
     * to the adapter.
     */
    val data = arrayListOf<Table_Siva>()
    lateinit var mainViewModel: MainViewModel
    /**
     * Assigned in onCreate before the text watcher is attached, so both set_ada and onResume find
     * it initialised.
     */
    lateinit var mainData: ArrayList<Table_Siva>
    var view: View? = null

    var search_str: String = ""
    // The search being shown; the one before it stops feeding the lists
    var searchLive: LiveData<List<Table_Siva>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        clearable_edit = findViewById(R.id.clearable_edit)

        var toolbar: Toolbar = findViewById(R.id.toolbarsearch)
        setSupportActionBar(toolbar)

        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        // The toolbar arrow goes through the back dispatcher, so it acts like the system back
        // action.
        toolbar.setNavigationOnClickListener { v -> onBackPressedDispatcher.onBackPressed() }

        clearable_edit = findViewById(R.id.clearable_edit)
        clr_but = findViewById(R.id.clr_but)
        textSearch1 = findViewById(R.id.textSearch1)
        list = findViewById(R.id.list)
        ads_lay = findViewById(R.id.ads_lay)

        clr_but.setBackgroundResource(R.drawable.cross)
        // Setting empty text fires the watcher below, which hides this button, the list and the
        // no-result message.
        clr_but.setOnClickListener { clearable_edit.setText("") }

        // Stays hidden until a query returns zero rows.
        textSearch1.visibility = View.INVISIBLE

        // The AndroidViewModelFactory gets the application so MainViewModel can be built with it;
        // the instance is scoped to this activity.
        mainViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        ).get(MainViewModel::class.java)

        // This single adapter is captured by the watcher and passed into every set_ada call.
        val adapter = ListAdapter(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter



            mainData = arrayListOf()


        clearable_edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Reads the box rather than s; clearing the text also hides the no-result message.
                if (clearable_edit.text.toString().isEmpty()) {
                    clr_but.visibility = View.GONE

                    textSearch1.visibility = View.INVISIBLE


                } else {
                    clr_but.visibility = View.VISIBLE
                }

            }

            override fun afterTextChanged(s: Editable) {
                search_str = clearable_edit.text.toString()


                // Even one character starts a query, e.g. typing "a" searches "%a%".
                if (clearable_edit.text.toString().length >= 1) {
                    list.visibility = View.VISIBLE
                    set_ada(clearable_edit.text.toString(), adapter)
                } else {
                    list.visibility = View.GONE
                    var ads_layview = findViewById<RelativeLayout>(R.id.ads_layview)
                    ads_layview.visibility = View.GONE

                }


            }


        })


    }
    fun set_ada(strr: String, adapter: ListAdapter) {

        // Emptied first so rows from the previous query do not appear alongside the new ones.
        data.clear()
        mainData.clear()

        // The text is wrapped in percent signs, e.g. "siva" becomes "%siva%".
        val pattern = "%$strr%"
        println("=======str: :$pattern")

        var ads_layview = findViewById<RelativeLayout>(R.id.ads_layview)
        // The old query's observers are dropped before replacing searchLive, so its later
        // emissions no longer add rows to data.
        searchLive?.removeObservers(this)
        searchLive = mainViewModel.getSearchListMain(pattern)
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        searchLive!!.observe(this) { list ->
                data.addAll(list)
                println("sizzzze ${data.size}")
                println("=======str:data.size :${data.size}")

                // A zero-size result shows textSearch1 instead, and the adapter still receives the
                // empty mainData.
                if (data.size != 0) {
                    textSearch1.visibility = View.INVISIBLE

                    mainData.addAll(data)
                    if (Utility.isNetworkAvailable(this@SearchActivity)) {
                        ads_layview.visibility = View.GONE

                    } else {
                        ads_layview.visibility = View.GONE

                    }

                } else {
                    textSearch1.visibility = View.VISIBLE
                        ads_layview.visibility = View.GONE

                }
                adapter.setList(mainData)

            }

        println("sizzzze 1 $Unit")


    }

    override fun onResume() {
        super.onResume()
        var adapter = ListAdapter(this);
        var ads_layview = findViewById<RelativeLayout>(R.id.ads_layview)
        println("countttt ${mainData.size}")
        // Only acts when an earlier search left rows in mainData and the network is available.
        if (mainData.size > 0) {

                if (Utility.isNetworkAvailable(this)) {
                    ads_layview.visibility = View.GONE

                }
        }
    }
}
