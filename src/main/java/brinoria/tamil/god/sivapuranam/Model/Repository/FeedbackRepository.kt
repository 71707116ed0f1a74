/*
 * Submits user feedback to the backend through Retrofit and republishes a successful reply on
 * mutableLiveData, which feedbackAPIresponse hands to observers. The call is asynchronous, and
 * failures or unsuccessful HTTP codes are only printed, so nothing is posted for them.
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

class FeedbackRepository {
    var instance: FeedbackRepository? = null
    var mutableLiveData: MutableLiveData<Feedback> = MutableLiveData()


    /**
     * Cached in a field of this object, so each FeedbackRepository yields its own separate
     * instance with its own LiveData.
     */
    val instance1: FeedbackRepository
        get() {
            if (instance == null) {
                instance = FeedbackRepository()
            }
            return instance!!
        }

    fun feedbackAPI(type: String, feedback: String, email: String, vcode: Int, model: String) {
        val ri = rectrofitServiceBuilder.buildService(rectorfitInterface::class.java)
        val map: MutableMap<String, String> = HashMap()
        map["type"] = type
        map["feedback"] = feedback
        map["email"] = email
        // The form map holds strings only, so the version code is sent as its decimal text; 15
        // becomes "15".
        map["vcode"] = vcode.toString()
        map["model"] = model
        ri.getFeedback(map).enqueue(object: Callback<Feedback>{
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

    fun feedbackAPIresponse(): MutableLiveData<Feedback> {
        return mutableLiveData
    }
}
