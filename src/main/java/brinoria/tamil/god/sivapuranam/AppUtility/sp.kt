/*
 * Stores and reads string, int and boolean values in one private SharedPreferences file, and can
 * remove keys or clear the whole file. Each method reopens the file from the given Context and
 * writes through a fresh editor, so calls need no set-up order. The two nullable fields just keep
 * whatever the latest call opened.
 */
package brinoria.tamil.god.sivapuranam.AppUtility

import android.content.Context
import android.content.SharedPreferences

object sp {

    /**
     * Every method opens the file under this one name, so all keys share a single store.
     */
    val sharedPrefFile: String = ""
    /**
     * Overwritten by each call, so no method relies on its earlier value.
     */
    var prefrence: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    fun putString(context: Context, key: String?, value: String?) {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        editor = prefrence?.edit()
        editor?.putString(key, value)
        // commit writes before returning, so a following getString sees the new value.
        editor?.commit()
    }

    fun getString(context: Context, key: String?): String? {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        // A missing key returns the empty-string default rather than null.
        return prefrence?.getString(key, "")
    }

    /**
     * Removes the key whatever type it holds, just as removeInt and removeBoolean do.
     */
    fun removeString(context: Context, key: String?) {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        editor = prefrence?.edit()
        editor?.remove(key)
        editor?.commit()
    }

    fun putInt(context: Context, key: String?, value: Int) {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        editor = prefrence?.edit()
        editor?.putInt(key, value)
        editor?.commit()
    }

    fun getInt(context: Context, key: String?): Int {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        // A missing key returns 0, and a key stored as another type makes getInt throw
        // ClassCastException.
        return prefrence?.getInt(key, 0)!!
    }

    fun removeInt(context: Context, key: String?) {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        editor = prefrence?.edit()
        editor?.remove(key)
        editor?.commit()
    }

    fun putBoolean(context: Context, key: String?, value: Boolean?) {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        editor = prefrence?.edit()
        // A null value makes !! throw NullPointerException before anything is stored.
        editor?.putBoolean(key, value!!)
        editor?.commit()
    }

    fun getBoolean(context: Context, key: String?): Boolean {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        return prefrence?.getBoolean(key, false)!!
    }

    fun removeBoolean(context: Context, key: String?) {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        editor = prefrence?.edit()
        editor?.remove(key)
        editor?.commit()
    }

    fun clearSharedPreference(context: Context) {
        prefrence = context.getSharedPreferences(
            sharedPrefFile, Context.MODE_PRIVATE
        )
        editor = prefrence?.edit()
        // clear marks every key in the file for removal, and commit applies it.
        editor?.clear()
        editor?.commit()
    }

}
