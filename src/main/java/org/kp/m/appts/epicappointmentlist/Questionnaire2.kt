/*
 * Describes one questionnaire task from capitalized JSON keys, where Context maps to session and
 * IDs maps to id, with nested Session2 and Ids objects.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class Questionnaire2(
    @SerializedName("Context")
    val session: Session2,
    @SerializedName("Description")
    val description: String,
    @SerializedName("IDs")
    val id: Ids,
    @SerializedName("LastAnsweredDate")
    val lastAnsweredDate: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("TaskIndex")
    val taskIndex: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("DeepLinkUrl")
    val deepLinkUrl: String
) {
    /**
     * Replaces the data class default so the printed name is Questionnaire, not Questionnaire2,
     * and the nested session and id print through their own toString overrides.
     */
    override fun toString(): String =
        "Questionnaire(session=$session, description=$description, id=$id, lastAnsweredDate=$lastAnsweredDate" +
            ", name=$name, status=$status, taskIndex=$taskIndex, type=$type, deepLinkUrl=$deepLinkUrl)"
}
