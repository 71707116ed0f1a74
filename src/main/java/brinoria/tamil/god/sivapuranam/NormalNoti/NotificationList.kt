/*
 * Shows the stored notifications from the Room database in a ListView, opens one on tap, and
 * deletes selected rows or all rows after a confirmation dialog. setada loads every row through
 * the DAO in a GlobalScope coroutine and, on the UI thread, builds the players maps and the
 * parallel checkBoxState, isclose and Id arrays that CustomAdapter draws from. Selection state
 * lives in the companion object: chk_val, long_val, chk_all, chkd_val and the checkk_val SQL
 * fragment. The menu handlers, the back key, long presses and row or checkbox clicks change that
 * state, toggle the four toolbar items, and call notifyDataSetChanged. delet_fun turns the
 * selection into a raw DELETE and then reloads through setada("0").
 */
package brinoria.tamil.god.sivapuranam.NormalNoti

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar

import androidx.sqlite.db.SimpleSQLiteQuery

import java.text.SimpleDateFormat

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.Model.DataClass.OnItemLongClickListener
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.BookmarkDB
import brinoria.tamil.god.sivapuranam.R

/**
 * Implementing OnItemLongClickListener is required because CustomAdapter casts its context to that
 * interface and sends every row long press to onItemLongClicked.
 */
class NotificationList : AppCompatActivity(),
    OnItemLongClickListener {
    /**
     * State is kept in the companion because CustomAdapter is a nested class with no outer
     * reference, so it reads and writes these fields directly. The values outlive a single
     * activity instance.
     */
    companion object{
        private var _menu: Menu? = null
        /**
         * Indexed by list position and as long as players. Bulk actions replace it with a new
         * array instead of clearing it in place.
         */
        lateinit var checkBoxState: BooleanArray
        /**
         * Parallel to players. The value 1 picks the opened-row background in getView, and any
         * other value picks the unread one.
         */
        lateinit var isclose: IntArray
        /**
         * Parallel to players and holding each row's database id. Only select-all reads it, to
         * build checkk_val.
         */
        lateinit var Id: IntArray
        private val mColorGenerator: ColorGenerator1? = ColorGenerator1.MATERIAL
        var adapter: CustomAdapter? = null
        /**
         * One map per row. Most values go through toString(), so a null column becomes the text
         * "null" rather than null.
         */
        var players: ArrayList<HashMap<String, Any?>>? = null

        /**
         * True while selection mode is on. getView shows the row checkboxes only in that case.
         */
        var chk_val=false
        /**
         * Set only by select-all. Any single row toggle clears it, so delete then uses the id list
         * instead of clearing the table.
         */
        var chk_all=false
        /**
         * Position of the long-pressed row. It is read only while long_val is true.
         */
        var chkd_val=0
        var long_val=false
        // Selected ids as " or id='…'" fragments; delet_fun drops the leading " or "
        var checkk_val=""

        /**
         * Set to 1 when the last load found no rows, and to 0 otherwise.
         */
        var empty_val = 0
    }

    private var toolbar: Toolbar? = null
    var txtNoNotification: RelativeLayout? = null
    var notification_list: ListView? = null
    var ads_lay: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_list_lay)
        toolbar=findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        txtNoNotification = findViewById(R.id.txtNoNotification)
        notification_list = findViewById(R.id.notification_list)
        ads_lay = findViewById(R.id.ads_lay)
        setada("0")



    }

    /**
     * Runs the query off the main thread, then posts all view and state changes through
     * runOnUiThread. Pass "0" to rebuild rows or "1" to refresh visibility only.
     */
    fun setada(i:String){

        val dao = BookmarkDB.getInstance(application).NotificatioDAO()
        GlobalScope.launch {
            val list  = dao.getAll()
            runOnUiThread {
                if (list.isEmpty()) {
                    txtNoNotification?.visibility = View.VISIBLE
                    notification_list?.visibility = View.GONE
                    empty_val = 1
                    ads_lay!!.visibility = View.GONE

                } else {

                    empty_val = 0
                    if (Utility.isNetworkAvailable(this@NotificationList)) {
                        println("correct=====")
                        ads_lay!!.visibility = View.GONE
                    } else {
                        println("wrong=====")
                        ads_lay!!.visibility = View.GONE
                    }
                    // Only "0" rebuilds the rows and the adapter. onResume passes "1", which
                    // refreshes the empty/non-empty visibility and empty_val but keeps the existing
                    // rows.
                    if (i == "0") {
                        txtNoNotification?.visibility = View.GONE
                        notification_list?.visibility = View.VISIBLE



                        // All three arrays match the list size, so a ListView position indexes
                        // them directly. For example, 5 rows give indices 0 to 4 in each array.
                        checkBoxState = BooleanArray(list.size)
                        isclose = IntArray(list.size)
                        Id = IntArray(list.size)
                        players = ArrayList<HashMap<String, Any?>>()

                        for (i in list.indices) {
                            val data: HashMap<String, Any?> = HashMap()
                            // The !! on id and isclose makes the load throw if a row has either
                            // value null.
                            data["idd"] = list[i].id!!
                            data["title"] = list[i].title.toString()
                            data["isclose"] = list[i].isclose!!
                            data["msgDate"] = list[i].date.toString()
                            data["msgTime"] = list[i].time.toString()
                            data["message"] = list[i].message.toString()
                            data["bm"] = list[i].bm.toString()
                            data["msgType"] = list[i].msgType.toString()
                            data["ntype"] = list[i].notiType.toString()
                            data["urll"] = list[i].url.toString()
                            data["ismarkk"] = "0"
                            isclose[i] = list[i].isclose!!
                            Id[i] = list[i].id!!
                            players!!.add(data)
                            // The adapter wraps the same players list that later handlers index by
                            // position.
                            adapter = CustomAdapter(
                                this@NotificationList,
                                R.layout.notify_item,
                                players!!
                            )
                            notification_list!!.adapter = adapter
                        }


                    }
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()
        setada("1")
    }

    /**
     * Every handler reads _menu!!, so they depend on this having run before any click or long
     * press.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        _menu = menu
        val inflater = menuInflater
        inflater.inflate(R.menu.toolbar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Leaves selection mode. It shows only the refresh item, hides the up arrow and resets
            // all selection fields.
            android.R.id.home -> {
                val del = _menu!!.findItem(R.id.action_delete)
                val ref = _menu!!.findItem(R.id.action_refresh)
                val all = _menu!!.findItem(R.id.action_all)
                val no = _menu!!.findItem(R.id.action_no)
                del.isVisible = false
                all.isVisible = false
                no.isVisible = false
                ref.isVisible = true
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                supportActionBar!!.setDisplayShowHomeEnabled(false)
                checkk_val=""
                chk_val=false
                long_val=false
                chkd_val=0
                chk_all=false
                // A fresh all-false array, so no row is still ticked the next time selection mode
                // starts.
                checkBoxState= BooleanArray(players!!.size)
                adapter!!.notifyDataSetChanged()
                return true
            }

            // Selects every row. For Id = [3, 7], checkk_val becomes " or id='3' or id='7'", and
            // every checkbox is ticked.
            R.id.action_all -> {
                val del = _menu!!.findItem(R.id.action_delete)
                val ref = _menu!!.findItem(R.id.action_refresh)
                val all = _menu!!.findItem(R.id.action_all)
                val no = _menu!!.findItem(R.id.action_no)
                del.isVisible = true
                all.isVisible = false
                no.isVisible = true
                ref.isVisible = false
                checkk_val=""
                for (i in Id.indices) {
                    checkk_val = checkk_val + " or "+"id='" + Id[i] + "'"
                }
                chk_all=true
                chk_val=true
                long_val=false
                checkBoxState= BooleanArray(players!!.size)
                for (i in players!!.indices) {
                    checkBoxState[i]=true
                }


                adapter!!.notifyDataSetChanged()
                return true
            }
            R.id.action_refresh -> {
                // empty_val is 1 only when the list is empty, so selection mode cannot be entered
                // with no rows.
                if (empty_val == 0){
                    item.isVisible = false
                    val del = _menu!!.findItem(R.id.action_delete)
                    val all = _menu!!.findItem(R.id.action_all)
                    val no = _menu!!.findItem(R.id.action_no)
                    del.isVisible = true
                    all.isVisible = true
                    no.isVisible = false
                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                    supportActionBar!!.setDisplayShowHomeEnabled(true)
                    checkk_val=""
                    chk_val=true
                    chkd_val=0
                    // Right after a long press long_val is still true, but refresh is hidden then.
                    // In practice this loop fills the array from chk_all.
                    checkBoxState = BooleanArray(players!!.size)
                    for (i in players!!.indices) {
                        if (long_val) {
                            checkBoxState[i] = chkd_val == i
                        } else {
                            checkBoxState[i] = chk_all
                        }
                    }
                    adapter!!.notifyDataSetChanged()
                    return true
                }
                return true

            }
            // Unticks every row and empties checkk_val, so delete does nothing until a row is
            // ticked again.
            R.id.action_no -> {
                val del = _menu!!.findItem(R.id.action_delete)
                val ref = _menu!!.findItem(R.id.action_refresh)
                val no = _menu!!.findItem(R.id.action_no)
                val all = _menu!!.findItem(R.id.action_all)
                del.isVisible = true
                all.isVisible = true
                no.isVisible = false
                ref.isVisible = false
                checkk_val=""
                chk_all=false
                chk_val=true
                long_val=false


                checkBoxState= BooleanArray(players!!.size)
                for (i in players!!.indices) {
                    checkBoxState[i]=false
                }

                adapter!!.notifyDataSetChanged()
                return true
            }

            R.id.action_delete -> {
                // An empty checkk_val means nothing is selected, and the tap is consumed without a
                // dialog.
                if (checkk_val!=""){
                    if (chk_all){
                        // With chk_all set, delet_fun ignores the id list and clears the whole
                        // notification_table.
                        delet_fun(checkk_val,1)

                    }else{
                        delet_fun(checkk_val,0)

                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }







    /**
     * Shows a confirmation dialog and deletes only when yes is tapped. title 0 deletes the rows
     * listed in id, and any other value deletes the whole table.
     */
    fun delet_fun(id:String,title:Int){
        val dialog = Dialog(this,android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.dialog_alert)

        val yes = dialog.findViewById<AppCompatButton>(R.id.yes_btn)
        val no = dialog.findViewById<AppCompatButton>(R.id.no_btn)
        val title_txt = dialog.findViewById<TextView>(R.id.title_txt)
        yes.text = "ஆம்"
        no.text = "இல்லை"
        // The prompt text is chosen by title: one for a selected-rows delete, another for a
        // delete-all.
        if (title==0){
            title_txt.text = "தேர்வு செய்யப்பட்ட பதிவை நீக்க வேண்டுமா?"

        }else{
            title_txt.text = "அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?"

        }


        yes.setOnClickListener {
            val dao = BookmarkDB.getInstance(application).NotificatioDAO()

            var sql = ""
            if (title==0){
                // substring(4) drops the leading " or ". For example, " or id='3' or id='7'"
                // becomes "delete from notification_table where id='3' or id='7'".
                sql = "delete from notification_table where "+id.substring(4)

            }else{
                sql = "delete from notification_table"

            }
            // The raw DELETE is sent through the DAO's Insert_Notes with a SimpleSQLiteQuery,
            // inside Utility.subscribeOnBackground.
            Utility.subscribeOnBackground {
                dao.Insert_Notes( SimpleSQLiteQuery(sql))
                // Reloaded once the rows are gone. The rows are built on the UI thread after
                // selection mode is left below, so getView hides their checkboxes.
                setada("0")
            }


            // This reset runs at once on the UI thread, without waiting for the background delete,
            // so chk_val is already false when the reload draws rows.
            val del = _menu!!.findItem(R.id.action_delete)
            val ref = _menu!!.findItem(R.id.action_refresh)
            val no = _menu!!.findItem(R.id.action_no)
            val all = _menu!!.findItem(R.id.action_all)




            del.isVisible = false
            no.isVisible = false
            all.isVisible = false
            ref.isVisible = true
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
            checkk_val=""
            chk_val=false
            long_val=false
            chk_all=false
            chkd_val=0

            // The dialog closes only after the state reset. The no button just dismisses it and
            // keeps the selection.
            dialog.dismiss()
        }
        no.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()


    }




    /**
     * In selection mode, back leaves selection mode instead of closing the screen. Either way the
     * key is consumed by returning true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (chk_val){
                val del = _menu!!.findItem(R.id.action_delete)
                val ref = _menu!!.findItem(R.id.action_refresh)
                val all = _menu!!.findItem(R.id.action_all)
                val no = _menu!!.findItem(R.id.action_no)
                del.isVisible = false
                all.isVisible = false
                no.isVisible = false
                ref.isVisible = true
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                supportActionBar!!.setDisplayShowHomeEnabled(false)
                checkk_val=""
                chk_val=false
                long_val=false
                chkd_val=0
                chk_all=false
                checkBoxState= BooleanArray(players!!.size)
                adapter!!.notifyDataSetChanged()

            }else{
                finish()
            }



            return true
        }
        return super.onKeyDown(keyCode, event)

    }

    /**
     * A long press starts selection mode with only that row selected. It replaces any earlier
     * checkk_val instead of adding to it.
     */
    override fun onItemLongClicked(position: Int) {
        val del = _menu!!.findItem(R.id.action_delete)
        val ref = _menu!!.findItem(R.id.action_refresh)
        val all = _menu!!.findItem(R.id.action_all)
        val no = _menu!!.findItem(R.id.action_no)
        del.isVisible = true
        all.isVisible = true
        ref.isVisible = false
        no.isVisible = false
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // For a row whose idd is 12, checkk_val becomes " or id='12'".
        checkk_val = " or "+"id='" + players!![position]["idd"] + "'"

        println("noti_del - $checkk_val")

        chk_val=true
        long_val=true
        chk_all=false
        chkd_val=position
        checkBoxState[position]=true
        if (chk_val){
            // long_val was just set, so this loop ticks only the row at chkd_val. The earlier
            // single write at position is overwritten by the new array.
            checkBoxState= BooleanArray(players!!.size)
            for (i in players!!.indices) {
                if (long_val){
                    checkBoxState[i]=chkd_val==i
                }else{
                    checkBoxState[i]=chk_all
                }

            }
        }else{
            checkBoxState= BooleanArray(players!!.size)

        }
        adapter!!.notifyDataSetChanged()
    }



    fun ong_click_fun() {
    }






    /**
     * A nested class without access to the activity. The context passed in must implement
     * OnItemLongClickListener, or the cast in listener throws at construction.
     */
    class CustomAdapter(
        context: Activity?,
        textViewResourceId: Int,
        players: ArrayList<HashMap<String, Any?>>
    ) :
        ArrayAdapter<HashMap<String, Any?>>(context!!, textViewResourceId, players) {


        /**
         * Shared across getView calls, it holds the holder of the row bound most recently.
         */
        var viewHolder:ViewHolder? = null
        var listener: OnItemLongClickListener = context as OnItemLongClickListener

        inner class ViewHolder() {
            var textView1: TextView? = null
            var time_txt: TextView? = null
            var cunt: ImageView? = null

            var chbk: AppCompatCheckBox? = null
        }

        /**
         * Reuses convertView when given and gets its holder from the view tag. Otherwise it
         * inflates notify_item and stores a new holder as the tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val view: View
            if (convertView == null) {
                val inflater =
                    context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                view = inflater.inflate(R.layout.notify_item, null)
                viewHolder = ViewHolder()

                viewHolder!!.textView1 = view.findViewById(R.id.textView1)
                viewHolder!!.time_txt = view.findViewById(R.id.time_txt)
                viewHolder!!.cunt = view.findViewById(R.id.image_view)

                viewHolder!!.chbk = view.findViewById(R.id.checkk)

                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }

            if(!chk_val){
                viewHolder!!.chbk!!.setVisibility(View.GONE)
            }else{
                viewHolder!!.chbk!!.setVisibility(View.VISIBLE)
            }

            // Generate random color
            val color = mColorGenerator!!.randomColor

            // The badge shows the 1-based position. The row at position 0 is labelled "1".
            val drawable = TextDrawable.builder()
                .buildRoundRect("" + (position + 1), color, 15)

            viewHolder!!.cunt?.setImageDrawable(drawable)
            // Set from checkBoxState on every bind, so a recycled view shows this row's tick state
            // instead of the previous row's.
            viewHolder!!.chbk!!.isChecked = checkBoxState[position]
            viewHolder!!.textView1!!.text = "" + players?.get(position)?.get("bm")
            val msgTime: String = players?.get(position)?.get("msgTime").toString()

            // msgTime is read as 24-hour and shown as 12-hour. For example, "14:05" becomes "02:05
            // PM" in an English locale. On a parse error the trace is printed and time_txt is not
            // set.
            try {
                val sdf = SimpleDateFormat("HH:mm")
                val sdff = SimpleDateFormat("hh:mm a")
                val time = sdf.parse(msgTime)
                println(time)
                println(sdff.format(time))
                viewHolder!!.time_txt!!.text =
                    "" + players?.get(position)?.get("msgDate") + "         " + sdff.format(
                        time
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if(!chk_val){
                viewHolder!!.chbk!!.setVisibility(View.GONE)
            }else{
                viewHolder!!.chbk!!.setVisibility(View.VISIBLE)
            }

            // A long press on a row is forwarded to the activity with this position.
            view.setOnLongClickListener {
                listener.onItemLongClicked(position)

                true
            }
            // Ticking appends this row's fragment to checkk_val, and unticking removes it with
            // replace. The closing quote keeps " or id='3'" from matching inside " or id='31'".
            // Either way chk_all is cleared and the toolbar shows delete and select-all.
            viewHolder!!.chbk!!.setOnClickListener { v ->
                chk_all=false
                val del = _menu!!.findItem(R.id.action_delete)
                val ref = _menu!!.findItem(R.id.action_refresh)
                val all = _menu!!.findItem(R.id.action_all)
                val no = _menu!!.findItem(R.id.action_no)
                del.isVisible = true
                no.isVisible = false
                all.isVisible = true
                ref.isVisible = false
                val checkBox: CheckBox = v as CheckBox
                if (checkBox.isChecked) {
                    checkBoxState[position] = true

                    checkk_val = checkk_val + " or "+"id='" + players!![position]["idd"] + "'"
                } else {
                    checkBoxState[position] = false

                    checkk_val = checkk_val.replace(" or "+"id='" + players!![position]["idd"] + "'","")
                }
            }


            // Rows with isclose 1 get one background colour, and all others get a second one.
            if (isclose[position] == 1) {
                view.setBackgroundColor(Color.parseColor("#FFFFFF"))
            } else {
                view.setBackgroundColor(Color.parseColor("#B2DFDB"))
            }

            // A tap in selection mode toggles the tapped row's checkbox and checkk_val, like the
            // checkbox click. Outside selection mode, the tap opens the notification.
            view.setOnClickListener { v ->
                chk_all=false
                if (viewHolder!!.chbk!!.visibility == View.VISIBLE) {
                    val del = _menu!!.findItem(R.id.action_delete)
                    val ref = _menu!!.findItem(R.id.action_refresh)
                    val all = _menu!!.findItem(R.id.action_all)
                    val no = _menu!!.findItem(R.id.action_no)
                    del.isVisible = true
                    no.isVisible = false
                    all.isVisible = true
                    ref.isVisible = false


                    val checkBox = v.findViewById<AppCompatCheckBox>(R.id.checkk)

                    if (!checkBox.isChecked) {
                        checkBox.isChecked = true
                        checkBoxState[position] = true

                        checkk_val = checkk_val + " or "+"id='" + players!![position]["idd"] + "'"
                    } else {
                        checkBox.isChecked = false
                        checkBoxState[position] = false

                        checkk_val = checkk_val.replace(" or "+"id='" + players!![position]["idd"] + "'","")
                    }
                } else {
                    // Marks the row as opened in the in-memory array and redraws the list, so its
                    // background changes at once. It then starts NotificationRead with the row's
                    // message, bm as title, idd and Noti_add 0.
                    isclose[position] = 1
                    adapter!!.notifyDataSetChanged()
                    val mIntent = Intent(context, NotificationRead::class.java)

                    mIntent.putExtra("message", players!![position]["message"] as String)
                    mIntent.putExtra("title", players!![position]["bm"] as String)
                    mIntent.putExtra("idd", players!![position]["idd"] as Int)
                    mIntent.putExtra("Noti_add", 0)
                    context.startActivity(mIntent)
                }
            }
            return view
        }
    }
}
