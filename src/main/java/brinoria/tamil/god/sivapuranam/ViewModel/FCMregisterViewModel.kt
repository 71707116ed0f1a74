/*
 * Routes FCM registration calls to the repository instance and hands back its response LiveData.
 * FCMregisterInput picks the register or the update call from the mode, and FCMregisterOutput
 * exposes the result to observers.
 */
package brinoria.tamil.god.sivapuranam.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import brinoria.tamil.god.sivapuranam.Model.DataClass.FCMregister
import brinoria.tamil.god.sivapuranam.Model.Repository.FCMregisterRepository

class FCMregisterViewModel : ViewModel() {

    var FCMregisterRepository: FCMregisterRepository? = FCMregisterRepository().instance1

    /**
     * Only the exact, case-sensitive string Register selects the register call; any other mode
     * sends an update.
     */
    fun FCMregisterInput(FCMmode: String, email: String, regId: String,vname: String, vcode: String, andver: String) {
        if (FCMmode== "Register") {

            FCMregisterRepository!!.FCMregisterAPI(email, regId,vname, vcode, andver)
        } else {

            FCMregisterRepository!!.FCMupdateAPI(email, regId,vname, vcode, andver)

        }
    }

    fun FCMregisterOutput(): MutableLiveData<FCMregister> {
        println("======FCM register FCMregisterOutput:")
        return FCMregisterRepository!!.FCMregisterAPIAPIresponse()
    }
}
