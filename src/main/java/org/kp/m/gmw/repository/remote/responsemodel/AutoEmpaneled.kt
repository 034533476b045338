/*
 * Gson model holding two buttons, plus a task card title and a step title that share one type.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AutoEmpaneled(
    @SerializedName("button") val button: Button,
    @SerializedName("button2") val buttonTwo: Button,
    @SerializedName("taskCardTitle") val taskCardTitle: TaskCardTitle,
    @SerializedName("stepTitle") val title: TaskCardTitle
)
