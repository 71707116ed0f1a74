/*
 * Gives screens the Table_Siva list from AppDatabase through a MainListRepository, along with
 * lookups by title and by search text.
 */
package brinoria.tamil.god.sivapuranam.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import brinoria.tamil.god.sivapuranam.MVVM.Repository.MainListRepository
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.AppDatabase
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva

class MainViewModel(application: Application) : AndroidViewModel(application) {


    private val repository: MainListRepository = MainListRepository(AppDatabase.getInstance(application).query())
    /**
     * Obtained once when the ViewModel is built, so every observer shares this one LiveData. The
     * three functions below ask the repository again on each call.
     */
    val getMain: LiveData<List<Table_Siva>> = repository.getGetMainData()

    fun getFavListMain(title: String) = repository.getFavMainData(title)

    fun getFavListMainNOLive(title: String) = repository.getFavMainDataNOLive(title)

    fun getSearchListMain(title: String) = repository.getSearchData(title)

}
