/*
 * Shows the saved favorites as a list of title rows. The activity hands over the list through
 * setList, which replaces it and redraws every row. Tapping a row closes the favorites screen and
 * opens FavViewerActivity for that entry.
 */
package brinoria.tamil.god.sivapuranam.View.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite
import brinoria.tamil.god.sivapuranam.View.Activity.FavViewerActivity
import brinoria.tamil.god.sivapuranam.View.Activity.FavoriteActivity

/**
 * The adapter holds FavoriteActivity itself, not just a Context, because a row click has to finish
 * that activity.
 */
class FavListAdapter(private val mContext: FavoriteActivity) : RecyclerView.Adapter<FavListAdapter.MyViewHolder>() {

    private var item_list: List<Favorite> = emptyList()

    fun setList(entity: List<Favorite>) {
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
        // Only the title is shown here; the rest of the Favorite is read later by the viewer.
        holder.list_txt.text = item_list[position].title

        holder.list_card.setOnClickListener {
            // The favorites screen is finished before the viewer starts, so it is not left on the
            // back stack under it.
            mContext.finishAfterTransition()
            mContext.startActivity(
                Intent(mContext, FavViewerActivity::class.java)
                    .putExtra("id", position)
                    .putExtra("part_id", 0)
                    .putExtra("title", item_list[position].title)
                    .putExtra("from", "fav")
            )
        }
    }

    override fun getItemCount(): Int {
        return item_list.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val list_txt: TextView = view.findViewById(R.id.tvItem)
        val list_card: LinearLayout = view.findViewById(R.id.layout)
    }
}
