/*
 * Holds one mutable icon number and title pair, with data-class equality and copy.
 */
package brinoria.tamil.god.sivapuranam.AppUtility.DataClass

data class NaviList(
    var icon: Int,
    var title: String
)
