/*
 * Fills the navigation list, one row per NaviList entry, showing an icon resource and a title.
 * getView inflates a new row view on every call and sets both fields from the entry at that
 * position. The item id is simply the position.
 */
package brinoria.tamil.god.sivapuranam.View.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import brinoria.tamil.god.sivapuranam.AppUtility.DataClass.NaviList
import brinoria.tamil.god.sivapuranam.R

class NaviListAdapter(var context: Context, var data:ArrayList<NaviList>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.list_view_item_row, parent, false)

        val imageView: ImageView = view.findViewById(R.id.imgIcon)
        val textView: TextView = view.findViewById(R.id.txtTitle)

        val rowItem = data[position]

        // Destructuring takes NaviList's first two components in order, an image resource id and
        // then a title.
        val (image, title) = rowItem

        textView.text=title // set title name in text view
        imageView.setImageResource(image)  // set the resource in image view
        return view
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
