// Stand-in for the Anko library (org.jetbrains.anko), which no registry here serves. Only what
// the app calls is written, from its callers.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context

import org.jetbrains.anko.internals.AnkoInternals

/**
 * startActivity<SearchActivity>() starts SearchActivity, with the pairs as its extras.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    AnkoInternals.internalStartActivity(this, T::class.java, params)
}
