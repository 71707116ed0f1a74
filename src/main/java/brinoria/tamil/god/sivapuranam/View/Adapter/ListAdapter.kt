/*
 * Lists the Table_Siva entries as title rows and marks the row last recorded as read with a tick.
 * setList replaces the entries and redraws. Tapping a row opens ViewerActivity with that entry's
 * stored id, part_id and title.
 */
package brinoria.tamil.god.sivapuranam.View.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva
import brinoria.tamil.god.sivapuranam.View.Activity.ViewerActivity

class ListAdapter(private val mContext: Context) : RecyclerView.Adapter<ListAdapter.MyViewHolder>() {

    private var item_list: List<Table_Siva> = emptyList()

    fun setList(entity: List<Table_Siva>) {
        item_list = entity
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        holder.list_txt.text = item_list[position].title

        // "last_read_position" is stored one-based, and 0 means nothing has been recorded, so
        // every tick is removed. Otherwise only the row at value-1 shows the tick: a stored 3
        // ticks row index 2. All other rows use INVISIBLE, which keeps the tick's space so the
        // titles stay aligned.
        if (sp.getInt(mContext,"last_read_position") == 0){
            holder.tick.visibility = View.GONE
        }else if (holder.adapterPosition == (sp.getInt(mContext,"last_read_position")-1)){
            holder.tick.visibility = View.VISIBLE
        }else{
            holder.tick.visibility = View.INVISIBLE
        }
        
        holder.list_card.setOnClickListener {
            // Unlike the favorites list, this passes the entry's own id and part_id rather than
            // its row position. This activity also stays open underneath.
            mContext.startActivity(
                Intent(mContext, ViewerActivity::class.java)
                    .putExtra("id", item_list[position].id)
                    .putExtra("part_id", item_list[position].part_id)
                    .putExtra("title", item_list[position].title)
            )
        }
    }

    override fun getItemCount(): Int {
        return item_list.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val list_txt: TextView = view.findViewById(R.id.tvItem)
        val list_card: LinearLayout = view.findViewById(R.id.layout)
        val tick: ImageView = view.findViewById(R.id.tick)
    }
}
