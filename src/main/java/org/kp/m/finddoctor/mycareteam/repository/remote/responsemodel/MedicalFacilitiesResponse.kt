package org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel

import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityData

/**
 * The medical facilities the slotting filter offers for the chosen providers and visit type.
 */
data class MedicalFacilitiesResponse(
    val facilities: List<MedicalFacilityData>? = null
)
