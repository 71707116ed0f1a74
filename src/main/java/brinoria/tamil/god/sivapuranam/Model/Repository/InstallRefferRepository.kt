/*
 * Sends the app, ref, mm, cn and email values through getInstallReffer and republishes a
 * successful reply, typed as Feedback, on mutableLiveData for observers obtained via
 * InstallRefferAPIresponse. The request is asynchronous; failed or unsuccessful calls are only
 * printed and post nothing.
 */
package brinoria.tamil.god.sivapuranam.Model.Repository

import androidx.lifecycle.MutableLiveData

import java.util.HashMap

import brinoria.tamil.god.sivapuranam.Model.DataClass.Feedback
import brinoria.tamil.god.sivapuranam.Model.rectrofit.rectorfitInterface
import brinoria.tamil.god.sivapuranam.Model.rectrofit.rectrofitServiceBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstallRefferRepository {
    var instance: InstallRefferRepository? = null
    var mutableLiveData: MutableLiveData<Feedback> = MutableLiveData()


    /**
     * The cached object lives in a field of this instance, so it is not shared across
     * InstallRefferRepository objects and has a separate LiveData.
     */
    val instance1: InstallRefferRepository
        get() {
            if (instance == null) {
                instance = InstallRefferRepository()
            }
            return instance!!
        }

    fun InstallRefferAPI(app: String, ref: String, mm: String, cn: String, email: String) {
        val ri = rectrofitServiceBuilder.buildService(rectorfitInterface::class.java)
        val map: MutableMap<String, String> = HashMap()
        map["app"] = app
        map["ref"] = ref
        map["mm"] = mm
        map["cn"] = cn
        map["email"] = email
        // Results are posted with postValue, so a quick second reply can replace the first before
        // observers see it.
        ri.getInstallReffer(map).enqueue(object: Callback<Feedback>{
            override fun onResponse(call: Call<Feedback>, response: Response<Feedback>) {
                if(response.isSuccessful)
                {
                    println("=====response1:"+response)
                    println("=====response2:"+response.body()!!.get(0).status)
                    mutableLiveData.postValue(response.body())
                }

            }

            override fun onFailure(call: Call<Feedback>, t: Throwable) {
                println("=====response t:" + t.message)
            }
        })
    }

    fun InstallRefferAPIresponse(): MutableLiveData<Feedback> {
        return mutableLiveData
    }
}
