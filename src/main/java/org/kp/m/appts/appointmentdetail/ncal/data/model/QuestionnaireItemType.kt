/*
 * Gson maps a serialized 2 or 3 to a constant, and value keeps that number.
 */
package org.kp.m.appts.appointmentdetail.ncal.data.model

import com.google.gson.annotations.SerializedName

enum class QuestionnaireItemType(val value:Int) {
    @SerializedName("2")
    GENERAL(2),
    @SerializedName("3")
    HISTORY(3)
}
