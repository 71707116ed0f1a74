/*
 * Sends feedback through the repository instance and returns the LiveData that carries the reply.
 */
package brinoria.tamil.god.sivapuranam.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import brinoria.tamil.god.sivapuranam.Model.DataClass.Feedback
import brinoria.tamil.god.sivapuranam.Model.Repository.FeedbackRepository

class FeedbackViewModel : ViewModel() {

    var FeedbackRepository: FeedbackRepository? = FeedbackRepository().instance1

    fun feedbackInput(type: String, feedback: String, email: String, vcode: Int, model: String) {

        FeedbackRepository!!.feedbackAPI(type, feedback, email, vcode, model)


    }

    /**
     * The value is set to null first, so observers must accept null. Because it calls setValue,
     * this method has to run on the main thread.
     */
    fun feedbackOutput(): MutableLiveData<Feedback> {
        FeedbackRepository!!.feedbackAPIresponse().value = null
        return FeedbackRepository!!.feedbackAPIresponse()
    }
}
