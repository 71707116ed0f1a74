/*
 * Callback that receives the position of a long-pressed item.
 */
package brinoria.tamil.god.sivapuranam.Model.DataClass

interface OnItemLongClickListener {
    fun onItemLongClicked(position: Int)
}
