/*
 * A list type whose items each carry one string status field.
 */
package brinoria.tamil.god.sivapuranam.Model.DataClass

import java.util.ArrayList

class Feedback : ArrayList<Feedback.FeedbackItem>(){
    data class FeedbackItem(
        val status: String
    )
}
