/*
 * Wraps a NotificationListRepository built on BookmarkDB's notification DAO and forwards insert,
 * update, delete and query calls to it. The list of all notifications is fetched once in init and
 * reused, while getNotification asks the repository again for each id.
 */
package brinoria.tamil.god.sivapuranam.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import brinoria.tamil.god.sivapuranam.Model.Repository.NotificationListRepository
import brinoria.tamil.god.sivapuranam.Model.Room.DBHelper.BookmarkDB
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity

class NotificationListViewModel(application: Application) : AndroidViewModel(application) {

    var notificationListRepository: NotificationListRepository
    val getAll: LiveData<List<NotificationEntity>>

    /**
     * Both properties are assigned here, and the repository must exist before getAll is read from
     * it.
     */
    init {

        val dao = BookmarkDB.getInstance(application).NotificatioDAO()
        notificationListRepository = NotificationListRepository(dao)
        getAll = notificationListRepository.getAllNotification()

    }

    fun insert(note: NotificationEntity) {

        notificationListRepository.insert(note)
    }

    fun update(note: NotificationEntity) {

        notificationListRepository.update(note)
    }

    fun delete(note: NotificationEntity) {

        notificationListRepository.delete(note)
    }

    fun deleteAllNotification() {
        notificationListRepository.deleteAllNotification()
    }

    fun getNotification(id: Int): LiveData<List<NotificationEntity>> {

        return notificationListRepository.getNotification(id)
    }

    /**
     * Returns the LiveData cached in init instead of querying again, so it is the same object as
     * getAll.
     */
    fun getAllNotification(): LiveData<List<NotificationEntity>> {

        return getAll
    }

}
