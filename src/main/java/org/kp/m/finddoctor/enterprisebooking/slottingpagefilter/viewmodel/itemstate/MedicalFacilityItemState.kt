/*
 * Wraps a center and facility ID as a list item whose view type defaults to MEDICAL_FACILITY, so
 * callers usually pass only the two strings.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder.SlottingPageFilterMedicalFacilityViewType

data class MedicalFacilityItemState(
    override val viewType: SlottingPageFilterMedicalFacilityViewType = SlottingPageFilterMedicalFacilityViewType.MEDICAL_FACILITY,
    val center: String?,
    val facilityID: String?
) : ViewTypeItem
