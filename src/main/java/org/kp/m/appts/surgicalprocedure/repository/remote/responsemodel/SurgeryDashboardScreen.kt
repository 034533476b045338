package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*This class contains all the data model for the surgery dashboard screen*/
data class SurgeryDashboardScreen(
    @SerializedName("surgeryTile")
    val surgeryTile: SurgeryTile? = SurgeryTile(),
    @SerializedName("learningAndSupportTile")
    val learningAndSupportTile: LearningAndSupportTile? = LearningAndSupportTile()
)
