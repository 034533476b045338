package org.kp.mdk.kpconsumerauth.model

import com.google.gson.JsonParser
import java.util.ArrayList

class SecretQuestionsListResult(json: String) {
    private var mQuestions: MutableList<SecretQuestionSet> = ArrayList()

    val questions: List<SecretQuestionSet>
        get() = mQuestions

    /**
     * Parse JSON string and save entries for quick lookup
     *
     * @param json JSON string with a list of secure questions for challenge/response
     */
    fun parseJSON(json: String) {
        val rootObj = JsonParser().parse(json).asJsonObject
        mQuestions = ArrayList()
        // Sets are keyed "1" to "10"; with keys "1", "2" and "4" only two sets load, and keys
        // above "10" are ignored.
        for (i in 1..MAX_ENTRIES) {
            // iterate the sequence numbers of the sets, stopping at the first missing one
            val element = rootObj[i.toString()] ?: break
            val questionSet = SecretQuestionSet()
            questionSet.seqNo = i
            val array = element.asJsonArray
            questionSet.parseJSON(array)
            mQuestions.add(questionSet)
        }
    }

    companion object {
        private val TAG = SecretQuestionsListResult::class.java.name
        private const val MAX_ENTRIES = 10
    }

    /**
     * Parse retrieved secret questions and add to list for challenge/response authentication
     *
     * @param json order & set representation of secure questions
     */
    init {
        // Parsing runs during construction, so malformed JSON or a non-object root throws from the
        // constructor.
        parseJSON(json)
    }
}
