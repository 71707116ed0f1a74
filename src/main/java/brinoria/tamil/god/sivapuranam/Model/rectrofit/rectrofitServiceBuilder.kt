/*
 * Holds one shared Retrofit client with Gson conversion and 100-second connect and read timeouts,
 * and creates API implementations from it.
 */
package brinoria.tamil.god.sivapuranam.Model.rectrofit

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object rectrofitServiceBuilder
{
    // Retrofit reads this only when the object is first initialised, so changing it later does not
    // redirect requests.
    var baseURl = System.getProperty("app.server", "https://app-server.example/");

    val client = OkHttpClient.Builder()
        .connectTimeout(100L, TimeUnit.SECONDS)
        .readTimeout(100L,TimeUnit.SECONDS).build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseURl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()
    fun<T> buildService(service: Class<T>) : T
    {
        return retrofit.create(service)
    }

}
