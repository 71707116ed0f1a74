/*
 * Shows the stored notifications in a list and lets the user select some or all of them for
 * deletion. The ViewModel's getAll observer refills the top-level allnotiList, which the adapter
 * holds as its data, and notifyDataSetChanged redraws the rows. Selection state is shared through
 * top-level values: checkall marks selection mode, notiList holds the selected entities, and each
 * entity's ischecked mirrors its row checkbox. The delete icon first enters selection mode and on
 * a later tap opens a confirmation dialog. Back leaves selection mode before it closes the screen.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import brinoria.tamil.god.sivapuranam.AppUtility.ColorGenerator
import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.ViewModel.NotificationListViewModel
import brinoria.tamil.god.sivapuranam.databinding.ActivityNotificationListBinding

import org.jetbrains.anko.startActivity

class NotificationListActivity : AppCompatActivity() {
    /**
     * Created in onCreate after the adapter is set up; every later use relies on that through !!.
     */
    var notificationListViewModel: NotificationListViewModel? = null
    lateinit var binding: ActivityNotificationListBinding
    /**
     * Select-all box, shown only by the delete icon or a long press and hidden again on every list
     * reload and when back leaves selection mode.
     */
    var allCheckBox: AppCompatCheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        allCheckBox = findViewById(R.id.allCheckBox)
        // Rewrites every entity's ischecked to match the box and rebuilds notiList: empty when
        // unchecked, every entity when checked. It also sets checkall so rows show their
        // checkboxes.
        allCheckBox!!.setOnClickListener {
            notiList.clear()
            for (i in allnotiList.indices) {
                if (!allCheckBox!!.isChecked) {
                    allnotiList[i].ischecked = 0
                } else {
                    allnotiList[i].ischecked = 1
                }
            }

            if (allCheckBox!!.isChecked) {
                notiList.addAll(allnotiList)
            }
            checkall = true
            // Posting runs the refresh on a later pass of the main thread's queue instead of
            // inside the click callback.
            binding.recyclerView.post {
                recylerAdapter!!.notifyDataSetChanged()
            }
        }

        // The adapter receives allnotiList itself, so clearing and refilling that list in the
        // observer changes what the adapter shows after notifyDataSetChanged.
        recylerAdapter = recylerAdapter(context = this, allnotiList, allCheckBox!!)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = recylerAdapter
        }

        notificationListViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            NotificationListViewModel::class.java)

        // Each emission replaces the whole list and drops the current selection in notiList. For
        // example, 3 items hide the empty view and show the delete bar, while 0 items do the
        // reverse.
        notificationListViewModel!!.getAll.observe(this) { finalList ->
            println("=======noti size:${finalList.size}")
            notiList.clear()
            allnotiList.clear()
            allnotiList.addAll(finalList)
            allCheckBox!!.visibility = View.GONE

            if (finalList != null && finalList.size > 0) {
                binding.noListrecord.visibility = View.GONE
                binding.deleteLay.visibility = View.VISIBLE
                if (Utility.isNetworkAvailable(this)) {
                    binding.adsLayview.visibility = View.GONE
                } else {
                    binding.adsLayview.visibility = View.GONE
                }
            } else {
                binding.noListrecord.visibility = View.VISIBLE
                binding.deleteLay.visibility = View.GONE
            }
            recylerAdapter!!.notifyDataSetChanged()
            // Kept for onResume, which reads the last list size.
            sizee = finalList.size
        }

        // With checkall false, the first tap only reveals select-all and the row checkboxes. Later
        // taps open the dialog if at least one row is selected; otherwise they show a toast.
        binding.deleteImg.setOnClickListener {
            if (!checkall) {
                allCheckBox!!.visibility = View.VISIBLE
                checkall = true
                recylerAdapter!!.notifyDataSetChanged()
            } else {
                if (notiList.size == 0) {
                    Utility.toast_normal(this, "ஏதேனும் ஒரு அறிவிப்பை தேர்ந்தெடுக்கவும்")
                } else {
                    deleteNotification()
                }
            }
        }

        binding.backImg.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationListViewModel!!.getAll.removeObserver {
        }
    }

    /**
     * The first back press while selecting clears every mark and leaves selection mode. Only a
     * press with checkall false closes the activity through the dispatcher.
     */
    override fun onBackPressed() {
        if (checkall) {
            allCheckBox!!.visibility = View.GONE
            checkall = false
            notiList.clear()
            for (i in allnotiList.indices) {
                allnotiList[i].ischecked = 0
            }
            recylerAdapter!!.notifyDataSetChanged()
        } else {
            super.onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Nothing is deleted until the yes button is pressed; no only closes the dialog.
     */
    fun deleteNotification() {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.show()
        println("========ss--${notiList.size}")
        println("========ss--${allnotiList.size}")

        // true when every notification is selected, so all of them are deleted at once
        var deleteMode = false
        var msg = "தேர்வு செய்யப்பட்ட பதிவை நீக்க வேண்டுமா?" //"Do you want to delete the selected record?"
        // Equal sizes mean every row is selected. For example, 4 of 4 selected makes one
        // deleteAllNotification call, while 2 of 4 makes two delete calls.
        if (notiList.size == allnotiList.size) {
            msg = "அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?" //"Do you want to delete all notifications?"
            deleteMode = true
        }

        val posi_btn = dialog.findViewById<Button>(R.id.yes_btn)
        val title_txt = dialog.findViewById<TextView>(R.id.title_txt)
        val nega_btn = dialog.findViewById<Button>(R.id.no_btn)

        title_txt.text = msg
        posi_btn.setOnClickListener {
            if (deleteMode) {
                notificationListViewModel!!.deleteAllNotification()
            } else {
                for (item in notiList) {
                    notificationListViewModel!!.delete(item)
                }
            }
            // The rows are not touched here; their contents change only when the getAll observer
            // receives new data.
            allCheckBox!!.isChecked = false
            checkall = false
            dialog.dismiss()
        }
        nega_btn.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Holds one row's views; bind reads the top-level checkall to decide whether the checkbox is
     * visible.
     */
    class recylerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bm_txt: TextView = itemView.findViewById(R.id.bm_txt)
        private val time_txt: TextView = itemView.findViewById(R.id.time_txt)
        val root_cardview: CardView = itemView.findViewById(R.id.root_cardview)
        private val count_cardview: CardView = itemView.findViewById(R.id.count_cardview)
        private val count_txt: TextView = itemView.findViewById(R.id.count_txt)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)


        @SuppressLint("SetTextI18n")
        fun bind(tableData: NotificationEntity, context: Context) {
            // Both date and time are forced non-null, so every entity shown must carry them.
            val date = Utility.convert_str(tableData.date!!, tableData.time)!!
            val finalTime = Utility.getFriendlyTime(date, tableData.time!!)
            if (checkall) {
                checkBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
            }
            println("=======bbb ischecked:${tableData.ischecked}")

            // Any nonzero ischecked counts as checked. Because onBindViewHolder attaches the
            // change listener before calling bind, this assignment runs that listener whenever it
            // changes the recycled checkbox's state.
            if (tableData.ischecked == 0) {
                checkBox.isChecked = false
            } else {
                checkBox.isChecked = true
            }

            bm_txt.text = tableData.bm
            time_txt.text = finalTime
            // A new random color is picked on every bind, so a row's badge color can change when
            // it is redrawn or scrolled back into view.
            val rnd = ColorGenerator.getRandomColor()
            count_cardview.setCardBackgroundColor(rnd)
            // The badge shows the 1-based position, so the third row shows 3.
            count_txt.text = "${this.position.plus(1)}"

            // Both branches use the read color when isclose is 1 and the unread color otherwise;
            // only the color lookup differs by SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (tableData.isclose == 1) {
                    root_cardview.setCardBackgroundColor(context.resources.getColor(R.color.read))
                } else {
                    root_cardview.setCardBackgroundColor(context.resources.getColor(R.color.unread))
                }
            } else {
                if (tableData.isclose == 1) {
                    root_cardview.setCardBackgroundColor(ContextCompat.getColor(context, R.color.read))
                } else {
                    root_cardview.setCardBackgroundColor(ContextCompat.getColor(context, R.color.unread))
                }
            }
        }
    }

    /**
     * Reads and writes the same top-level notiList and checkall as the activity, and updates the
     * select-all box passed in.
     */
    class recylerAdapter(val context: Context, val notifications: MutableList<NotificationEntity>, val allCheckBox: AppCompatCheckBox) :
        RecyclerView.Adapter<recylerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): recylerViewHolder {
            return recylerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.design_noti_list,
                    parent,
                    false))
        }

        override fun getItemCount(): Int {
            return notifications.size
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: recylerViewHolder, position: Int) {

             // The listeners capture position from this bind. In selection mode a tap flips the
             // checkbox, and the change listener then updates the selection. Otherwise the tap
             // opens NotificationViewActivity with the entity and via set to notiList.
             holder.root_cardview.setOnClickListener {
                if (checkall) {
                    if (notifications[position].ischecked != 1) {
                        holder.checkBox.isChecked = true
                    } else {
                        holder.checkBox.isChecked = false
                    }
                } else {
                    val entity = notifications[position]
                    context.startActivity<NotificationViewActivity>("contentData" to entity, "via" to "notiList")
                }
            }

            // Outside selection mode, a long press enters it and marks only the pressed entity.
            // The full refresh then binds that row as checked; when this changes the checkbox
            // state, the change listener adds the entity to notiList.
            holder.root_cardview.setOnLongClickListener {
                if (checkall) {
                    if (notifications[position].ischecked != 1) {
                        holder.checkBox.isChecked = true
                    } else {
                        holder.checkBox.isChecked = false
                    }
                } else {
                    checkall = true
                    notiList.clear()
                    allCheckBox.visibility = View.VISIBLE
                    notifications[position].ischecked = 1
                    recylerAdapter!!.notifyDataSetChanged()
                }

                // Returning true consumes the long press, so lifting the finger does not also run
                // the click listener, which would uncheck the row again.
                return@setOnLongClickListener true
            }

            // Keeps notiList, each entity's ischecked and the select-all box in step. For example,
            // with 3 rows and 1 selected, checking a second row makes notiList 2 and leaves
            // select-all unchecked, while checking the third reaches 3 == 3 and checks it. Setting
            // allCheckBox.isChecked from code does not run its click listener, so select-all is
            // not reapplied to the rows.
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                println("========ss bef notiList.size${notiList.size}")
                println("========ss bef notifications.size${notifications.size}")
                // Removal runs first, so unchecking a row while every row is selected drops
                // notiList below notifications.size and the block below still runs. A check while
                // all rows are already selected changes nothing.
                if (!isChecked) {
                    notiList.remove(notifications[position])
                }
                if (notiList.size != notifications.size) {
                    if (isChecked) {
                        if (!notiList.contains(notifications[position])) {
                            notiList.add(notifications[position])
                        }
                    }

                    if (!isChecked) {
                        notifications[position].ischecked = 0
                    } else {
                        notifications[position].ischecked = 1
                    }

                    if (notiList.size == notifications.size) {
                        allCheckBox.isChecked = true
                    } else {
                        allCheckBox.isChecked = false
                    }
                }
                println("========ss aft notiList.size${notiList.size}")
                println("========ss aft notifications.size${notifications.size}")
            }
            holder.bind(notifications[position], context)
        }
    }

    /**
     * Hides the ad area when the last list was empty or no network is available.
     */
    override fun onResume() {
        super.onResume()
        if (sizee != 0) {
            if (!Utility.isNetworkAvailable(this)) {
                binding.adsLayview.visibility = View.GONE
            }
        } else {
            binding.adsLayview.visibility = View.GONE
        }
    }
}

/**
 * Top-level so the adapter's long-press handler can refresh itself; it is assigned in onCreate.
 */
var recylerAdapter: NotificationListActivity.recylerAdapter? = null

/**
 * Selection-mode flag, read by bind and by every row listener.
 */
var checkall = false
/**
 * Count from the most recent getAll emission.
 */
var sizee = 0
/**
 * Entities currently selected for deletion.
 */
val notiList = ArrayList<NotificationEntity>()
/**
 * All entities from the latest emission; it is the same list the adapter displays and edits.
 */
val allnotiList = ArrayList<NotificationEntity>()

