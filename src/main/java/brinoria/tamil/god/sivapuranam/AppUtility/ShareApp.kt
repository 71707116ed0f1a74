package brinoria.tamil.god.sivapuranam.AppUtility

import android.content.Context
import android.content.Intent

import brinoria.tamil.god.sivapuranam.View.Activity.ShareActivity

object ShareApp {
    /**
     * Opens ShareActivity, which reads "title" and "message" and sends them to the app picked
     * from its list.
     */
    fun shareDialog(context: Context, title: String, message: String) {
        val intent = Intent(context, ShareActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        context.startActivity(intent)
    }
}
