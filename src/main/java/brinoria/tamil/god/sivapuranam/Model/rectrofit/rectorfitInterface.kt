/*
 * Declares four form-encoded POST endpoints, each sending a string field map. The two registration
 * calls parse their reply as FCMregister and the other two as Feedback.
 * rectrofitServiceBuilder.buildService turns the interface into a working client.
 */
package brinoria.tamil.god.sivapuranam.Model.rectrofit

import brinoria.tamil.god.sivapuranam.Model.DataClass.FCMregister
import brinoria.tamil.god.sivapuranam.Model.DataClass.Feedback

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface rectorfitInterface 
{
    
    @FormUrlEncoded
    @POST("appgcm/gcmsivapuranam/register.php")
    fun getFCMregister (@FieldMap map : Map<String,String>): Call<FCMregister>
    
    
    @FormUrlEncoded
    @POST("appgcm/gcmsivapuranam/update.php")
    fun getFCMupdate (@FieldMap map : Map<String,String>): Call<FCMregister>
    
    
    @FormUrlEncoded
    @POST("apps/appfeedback.php")
    fun getFeedback (@FieldMap  map : Map<String,String>): Call<Feedback>

    // The referrer endpoint reuses the Feedback response type.
    @FormUrlEncoded
    @POST("apps/referrer.php")
    fun getInstallReffer (@FieldMap map : Map<String,String>): Call<Feedback>

    
    }
