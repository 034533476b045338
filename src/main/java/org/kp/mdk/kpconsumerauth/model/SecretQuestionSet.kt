/*
 * Holds one numbered group of secret questions parsed from a JSON array, ordered and compared only
 * by sequence number.
 */
package org.kp.mdk.kpconsumerauth.model

import com.google.gson.JsonArray

class SecretQuestionSet : Comparable<SecretQuestionSet> {
    var sequenceNo = 0
        private set
    /**
     * A publicly writable alias for sequenceNo, whose own setter is private.
     */
    var seqNo: Int
        get() = sequenceNo
        set(value) {
            sequenceNo = value
        }
    /**
     * Starts at -1, which lies outside any list index.
     */
    var selectedIndex = -1
    private var mQuestions: MutableList<SecretQuestion> = ArrayList()

    val questionSet: List<SecretQuestion>
        get() = mQuestions

    override fun compareTo(other: SecretQuestionSet): Int {
        return if (sequenceNo == other.sequenceNo) 0 else if (sequenceNo > other.sequenceNo) 1 else -1
    }

    /**
     * Two sets with the same sequenceNo are equal whatever their questions are.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SecretQuestionSet) {
            sequenceNo == other.sequenceNo
        } else false
    }

    /**
     * Equality depends only on sequenceNo, so every instance returns the same constant hash, and
     * equal sets hash alike.
     */
    override fun hashCode(): Int {
        return SecretQuestionSet::class.java.hashCode()
    }

    /**
     * Parse JSON array and add question set to questions list
     *
     * @param questions JsonArray representing questions and answers
     */
    fun parseJSON(questions: JsonArray) {
        // Replaces any earlier parsed list instead of adding to it; each array element must be a
        // JSON object.
        mQuestions = ArrayList()
        for (i in 0 until questions.size()) {
            val question = questions[i]
            val secretQuestion = SecretQuestion()
            secretQuestion.parseJSON(question.asJsonObject)
            mQuestions.add(secretQuestion)
        }
    }
}
