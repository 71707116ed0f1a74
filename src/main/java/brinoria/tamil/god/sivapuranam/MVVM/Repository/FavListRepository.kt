/*
 * Passes favorite reads, the title check, inserts and deletes straight to the injected favDao
 * without changing them. getAllFavData returns LiveData for observers, while getAllFavData2 and
 * getCheckFavData return a plain list once per call.
 */
package brinoria.tamil.god.sivapuranam.MVVM.Repository

import androidx.lifecycle.LiveData
import brinoria.tamil.god.sivapuranam.Model.Room.Dao.favDao
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite

class FavListRepository(private val data: favDao) {

    fun getAllFavData() : LiveData<List<Favorite>> {
        return data.getFav()
    }

    fun getAllFavData2() : List<Favorite> {
        return data.getFav2()
    }

    fun getCheckFavData(title:String) : List<Favorite> {
        return data.getCheckFav(title)
    }

    fun insertFavData(title: String,image: String,content: String){
        return data.insertFav(title,image,content)
    }

    fun delFavData(title: String){
        return data.delFav(title)
    }

}
