package org.kp.mdk.kpconsumerauth.model

import com.google.gson.JsonObject
import java.io.Serializable
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class SecretQuestion : Serializable {
    var questionId // the question id
            : String? = null
    var groupId // the question group id
            : String? = null
    var questionText // the question text or text for the user
            : String? = null
    /**
     * parseJSON never sets answerText.
     */
    var answerText // the answer text
            : String? = null

    /**
     * Parse JSON object and set the data for this object
     *
     * @param question JsonObject representing the secret question
     */
    fun parseJSON(question: JsonObject) {
        // A missing key makes asString throw NullPointerException and the parse stops there.
        questionId = question[JsonMap.QUESTION_ID].asString
        groupId = question[JsonMap.GROUP_ID].asString
        // Only "en" and "es" set questionText; for any other app language it stays unchanged, so
        // null on a fresh object.
        if (LocaleUtils.getAppLanguage() == "en") questionText =
            question[JsonMap.QUESTION_TEXT].asString else if (LocaleUtils.getAppLanguage() == "es") questionText =
            question[JsonMap.QUESTION_TEXT_SPANISH].asString
    }

    interface JsonMap {
        companion object {
            val QUESTION_ID = "questionId"
            val GROUP_ID = "groupId"
            val QUESTION_TEXT = "text"
            val ANSWER_TEXT = "answer"
            val QUESTION_TEXT_SPANISH = "textSp"
            val SECRET_QUESTIONS = "secretQuestions"
        }
    }
}
