/*
 * Sends device registration and update requests to the backend through Retrofit and publishes the
 * parsed reply on one MutableLiveData. FCMregisterAPI and FCMupdateAPI build the same form map:
 * five caller values plus five keys sent as empty strings. The two differ only in the endpoint
 * they call. Both enqueue asynchronously and post only successful bodies, so HTTP errors and
 * network failures are logged and observers receive nothing.
 */
package brinoria.tamil.god.sivapuranam.Model.Repository

import androidx.lifecycle.MutableLiveData

import java.util.HashMap

import brinoria.tamil.god.sivapuranam.Model.DataClass.FCMregister
import brinoria.tamil.god.sivapuranam.Model.rectrofit.rectorfitInterface
import brinoria.tamil.god.sivapuranam.Model.rectrofit.rectrofitServiceBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FCMregisterRepository {
    var instance: FCMregisterRepository? = null
    var mutableLiveData: MutableLiveData<FCMregister> = MutableLiveData()


    /**
     * Creates an object on first access and returns it afterwards, but the cache is a field of
     * this object, so the returned object is a different one with its own LiveData; replies appear
     * only on the LiveData of the object whose API method was called.
     */
    val instance1: FCMregisterRepository
        get() {
            if (instance == null) {
                instance = FCMregisterRepository()
            }
            return instance!!
        }

    fun FCMregisterAPI(
        email: String,
        regId: String,
        vname: String,
        vcode: String,
        andver: String
    ) {
        val ri = rectrofitServiceBuilder.buildService(rectorfitInterface::class.java)
        val map: MutableMap<String, String> = HashMap()
        map["email"] = email
        map["regId"] = regId
        map["vname"] = vname
        map["vcode"] = vcode
        map["andver"] = andver
        // These five keys always go out as empty strings, whatever the caller passes.
        map["sw"] = ""
        map["asw"] = ""
        map["w"] = ""
        map["h"] = ""
        map["d"] = ""
        // enqueue returns immediately; the result arrives later in one of the two callbacks below.
        ri.getFCMregister(map).enqueue(object: Callback<FCMregister>{
            override fun onResponse(call: Call<FCMregister>, response: Response<FCMregister>) {
                if(response.isSuccessful)
                {
                    println("======FCM " +"register isSuccessful:"+ response.isSuccessful)
                    println("======FCM " +"register isvalid:"+ response.body()!!.get(0).isvalid)
                    // postValue may be called from any thread; if two replies are posted before
                    // the main thread runs, observers see only the later one.
                    mutableLiveData.postValue(response.body())
                }

            }

            override fun onFailure(call: Call<FCMregister>, t: Throwable) {
                println("=====response t:" + t.message)
            }
        })


    }

    /**
     * Same form as FCMregisterAPI but sent to getFCMupdate; replies land on the same LiveData, so
     * an observer cannot tell an update reply from a register reply.
     */
    fun FCMupdateAPI(email: String, regId: String, vname: String, vcode: String, andver: String) {
        val ri = rectrofitServiceBuilder.buildService(rectorfitInterface::class.java)
        val map: MutableMap<String, String> = HashMap()
        map["email"] = email
        map["regId"] = regId
        map["vname"] = vname
        map["vcode"] = vcode
        map["andver"] = andver
        map["sw"] = ""
        map["asw"] = ""
        map["w"] = ""
        map["h"] = ""
        map["d"] = ""
        ri.getFCMupdate(map).enqueue(object: Callback<FCMregister>{
            override fun onResponse(call: Call<FCMregister>, response: Response<FCMregister>) {
                if(response.isSuccessful)
                {
                    println("======FCM " +"register isSuccessful:"+ response.isSuccessful)
                    println("======FCM " +"register isvalid:"+ response.body()!!.get(0).isvalid)
                    mutableLiveData.postValue(response.body())
                }

            }

            override fun onFailure(call: Call<FCMregister>, t: Throwable) {
                println("=====response t:" + t.message)
            }
        })


    }

    /**
     * Returns the live object itself rather than a read-only view, so callers can observe it and
     * also post to it.
     */
    fun FCMregisterAPIAPIresponse(): MutableLiveData<FCMregister> {
        println("======FCM " +"register FCMregisterAPIAPIresponse:")
        return mutableLiveData
    }
}
