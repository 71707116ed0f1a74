/*
 * Passes install referral details to the repository and returns its response LiveData, which is
 * typed with the Feedback class.
 */
package brinoria.tamil.god.sivapuranam.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import brinoria.tamil.god.sivapuranam.Model.DataClass.Feedback
import brinoria.tamil.god.sivapuranam.Model.Repository.InstallRefferRepository

class InstallRefferViewModel : ViewModel() {

    var installRefferRepository: InstallRefferRepository? = InstallRefferRepository().instance1

    fun installRefferInput(app: String, ref: String, mm: String, cn: String, email: String) {

        installRefferRepository!!.InstallRefferAPI(app, ref, mm, cn, email)


    }

    /**
     * The response value is cleared to null before it is returned, so observers must handle null.
     * This must be called on the main thread because it uses setValue.
     */
    fun installRefferOutput(): MutableLiveData<Feedback> {
        installRefferRepository!!.InstallRefferAPIresponse().value = null
        return installRefferRepository!!.InstallRefferAPIresponse()
    }
}
