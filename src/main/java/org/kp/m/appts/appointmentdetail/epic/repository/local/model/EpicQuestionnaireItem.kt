/*
 * Describes one questionnaire linked to an appointment. Gson's SerializedName maps each property
 * to an m-prefixed JSON key. Equality, hashing and the text form are written by hand over the same
 * nine properties, which gives value semantics while the properties stay mutable.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local.model

import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemStatus
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemType

/**
 * The query property is read from and written to the mDeepLinkUrl key. It is the only optional
 * property, and it defaults to null.
 */
class EpicQuestionnaireItem(
    @com.google.gson.annotations.SerializedName("mAppointmentCSN")
    var appointmentCSN: String,

    @com.google.gson.annotations.SerializedName("mContext")
    var context: String,

    @com.google.gson.annotations.SerializedName("mMode")
    var mode: String,

    @com.google.gson.annotations.SerializedName("mName")
    var name: String,

    @com.google.gson.annotations.SerializedName("mQuestionnaireId")
    var questionnaireId: String,

    @com.google.gson.annotations.SerializedName("mSource")
    var source: String,

    @com.google.gson.annotations.SerializedName("mStatus")
    var status: QuestionnaireItemStatus,

    @com.google.gson.annotations.SerializedName("mType")
    var type: QuestionnaireItemType,

    @com.google.gson.annotations.SerializedName("mDeepLinkUrl")
    var query: String? = null
) {

    /**
     * Items are equal only when all nine properties match, including whether query is null. Any
     * property added to the constructor must also be added here and in hashCode, so that equal
     * items still hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpicQuestionnaireItem) return false

        if (appointmentCSN != other.appointmentCSN) return false
        if (context != other.context) return false
        if (mode != other.mode) return false
        if (name != other.name) return false
        if (questionnaireId != other.questionnaireId) return false
        if (source != other.source) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (query != other.query) return false

        return true
    }

    /**
     * Folds each property hash in the same order as equals, multiplying the running value by 31
     * before adding the next one. A null query adds 0, so the last step is then just 31 times the
     * previous result.
     */
    override fun hashCode(): Int {
        var result = appointmentCSN.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + questionnaireId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (query?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EpicQuestionnaireItem(appointmentCSN=$appointmentCSN, context=$context, mode=$mode, name=$name, questionnaireId=$questionnaireId, source=$source, status=$status, type=$type, query=$query)"
    }
}
