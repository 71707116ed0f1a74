/*
 * Exposes sivaDao queries for the full list, the main list, one entry by title and a title search.
 * Title lookups and searches call the dao anew each time. The two list queries are fetched once
 * when the repository is built.
 */
package brinoria.tamil.god.sivapuranam.MVVM.Repository

import androidx.lifecycle.LiveData
import brinoria.tamil.god.sivapuranam.Room.Dao.sivaDao
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva

class MainListRepository(private val data: sivaDao) {

    /**
     * Both are taken once at construction, so every call to their getters returns the same
     * LiveData instances.
     */
    private val getAllData : LiveData<List<Table_Siva>> = data.getAll()
    private val getMainData : LiveData<List<Table_Siva>> = data.getMainList()

    fun getFavMainData(title: String) : LiveData<Table_Siva> {
        return data.getFavList(title)
    }

    /**
     * Returns null when no row matches, unlike the LiveData form above.
     */
    fun getFavMainDataNOLive(title: String) : Table_Siva?{
        return data.getFavListNOLive(title)
    }

    fun getSearchData(title:String) : LiveData<List<Table_Siva>>{
        return data.getSearchList(title)
    }

    fun getGetAllData(): LiveData<List<Table_Siva>> {
        return getAllData
    }

    fun getGetMainData(): LiveData<List<Table_Siva>> {
        return getMainData
    }
}
