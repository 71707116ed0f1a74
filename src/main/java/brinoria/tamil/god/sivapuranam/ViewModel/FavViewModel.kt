/*
 * Exposes favourites stored through FavDB's DAO via a FavListRepository, passing titles, image
 * names and content straight through to it.
 */
package brinoria.tamil.god.sivapuranam.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import brinoria.tamil.god.sivapuranam.MVVM.Repository.FavListRepository
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.FavDB
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite

class FavViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * This is declared before getMain because property initializers run in order and getMain reads
     * repository. getMain is fetched once, while getFavMain2 asks the repository again on each
     * call.
     */
    private val repository: FavListRepository = FavListRepository(FavDB.getInstance(application).query())
    val getMain: LiveData<List<Favorite>> = repository.getAllFavData()

    fun getFavMain2() = repository.getAllFavData2()
    fun getFavCheck(title: String) = repository.getCheckFavData(title)
    fun delFav ( title: String) = repository.delFavData(title)
    fun insertFav ( title: String, image:String, content: String) = repository.insertFavData(title, image, content)



}
