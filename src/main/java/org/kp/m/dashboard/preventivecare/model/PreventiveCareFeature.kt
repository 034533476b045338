package org.kp.m.dashboard.preventivecare.model

/**
 * Model class for Additional Items in the Preventive Care surface
 */
data class PreventiveCareFeature(
    val id: String,
    var title: String = "",
    var header: Int?,
    val linkInfo: String = "",
    val immunizationKeys: List<String>?,
    val endPoint: String?,
    val description: String?,
    var destinationButtonText: String = ""
)
