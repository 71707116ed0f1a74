package brinoria.tamil.god.sivapuranam.AppUtility

import android.app.Application
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import brinoria.tamil.god.sivapuranam.ViewModel.FCMregisterViewModel

object ServerUtility {
    /**
     * Sends the stored push token with the device's Android ID (as email), the version name and
     * code and the Android version, to register.php for "Register" and update.php otherwise. The
     * reply's isvalid is stored, and fcm_update takes the current version code, so MainActivity's
     * checks register once and update once per new version.
     */
    fun fcmRegister(application: Application, activity: AppCompatActivity, mode: String) {
        val fcmRegisterViewModel = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(application)).get(FCMregisterViewModel::class.java)
        fcmRegisterViewModel.FCMregisterOutput().observe(activity, Observer { fcmRegister ->
            if (fcmRegister != null && fcmRegister.size > 0) {
                sp.putInt(activity, "isvalid", fcmRegister.get(0).isvalid)
                sp.putInt(activity, "fcm_update", Utility.getversionCode(activity))
            }
        })
        fcmRegisterViewModel.FCMregisterInput(
            mode,
            Utility.getAndroidId(activity),
            sp.getString(activity, "regId")!!,
            Utility.getversionName(activity),
            Utility.getversionCode(activity).toString(),
            Build.VERSION.RELEASE
        )
    }
}
