/*
 * Wraps a notification DAO: inserts, updates, deletes and delete-all are passed as lambdas to
 * Utility.subscribeOnBackground, while reads return the DAO's LiveData directly. The shared
 * getAllData field starts as the full list, and getNotification overwrites it, so
 * getAllNotification afterwards returns that per-id query.
 */
package brinoria.tamil.god.sivapuranam.Model.Repository

import androidx.lifecycle.LiveData

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity
import brinoria.tamil.god.sivapuranam.Room.Dao.notificatioDao

class NotificationListRepository(
        var notificatioDAO: notificatioDao) {

    /**
     * Set once at construction from allNotification; it is nullable, so the !! in the getters
     * throws if the DAO gave null.
     */
    var getAllData: LiveData<List<NotificationEntity>>? = notificatioDAO.allNotification


    fun insert(note: NotificationEntity) {
        Utility.subscribeOnBackground { notificatioDAO.insert(note) }
    }

    fun update(note: NotificationEntity) {
        Utility.subscribeOnBackground { notificatioDAO.update(note) }
    }

    fun delete(note: NotificationEntity) {
        Utility.subscribeOnBackground { notificatioDAO.delete(note) }
    }

    fun deleteAllNotification() {
        Utility.subscribeOnBackground { notificatioDAO.deleteAllNotification() }
    }

    fun getAllNotification(): LiveData<List<NotificationEntity>> {
        return this.getAllData!!
    }

    // Replaces the held list with the notifications for the given id
    fun getNotification(id: Int): LiveData<List<NotificationEntity>> {
        getAllData = notificatioDAO.getNotification(id)
        return getAllData!!
    }
}
