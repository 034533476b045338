/*
 * Wraps a center and clinician name as a list item whose view type defaults to CLINICIAN_NAMES, so
 * callers usually pass only the strings.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder.SlottingPageFilterClinicianNameViewType

data class ClinicianNameItemState(
    override val viewType: SlottingPageFilterClinicianNameViewType = SlottingPageFilterClinicianNameViewType.CLINICIAN_NAMES,
    val center: String?,
    val clinicianName: String?
) : ViewTypeItem
