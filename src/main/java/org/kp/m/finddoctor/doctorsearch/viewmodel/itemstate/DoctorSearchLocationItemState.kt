/*
 * Describes one location row in a doctor search result, shown under the HOSPITAL_INFO view type.
 * It holds office and contact details, ADA texts, plan lists, and flags for region and list
 * position. Its four methods work out display choices from these fields: two plan checks for
 * Colorado and two location-name checks for SCAL and non-SCAL regions.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DoctorSearchLocationItemState(
    val officeName: String?,
    val officeDescription: String?,
    val briefPanelMessage: String?,
    val facilityDistance: String?,
    val phoneNumber:String?,
    val dialInNumber:String?,
    val doctorResourceId:String?,
    val showPlanText:String?,
    val hidePlans:String?,
    val hasPlans:Boolean,
    var isShowPlan: Boolean,
    val acceptingPlanTitle: String?,
    val acceptingPlanList:String?,
    val notAcceptingPlanTitle:String?,
    val mapPinADA:String?,
    val phoneCallADA:String?,
    val showMapPin:Boolean,
    val isLastItem:Boolean,
    val directions: String,
    val directionsADA: String,
    val isRegionSCAL:Boolean,
    val isBriefPanelForOtherRegion: Boolean,
    val isBriefPanelForSCAL: Boolean,
    val isAffiliate: Boolean,
    val isFirstItem: Boolean,
    val isMoreLocationsAvailable: Boolean,
    val moreLocationsCount: Int,
    val isLastUIItem: Boolean,
    val totalLocationsCount: Int,
    val plansNotAccepted: String?,
    val plansAvailableLabel:String,
    val plansAvailable: String?,
    val isRegionColorado:Boolean
): ViewTypeItem {
    override val viewType: DoctorSearchResultViewType
        get() = DoctorSearchResultViewType.HOSPITAL_INFO

    // Colorado only: available plans are shown when there is no accepting plan list
    fun isPlansDataAvailable():Boolean{
        return (!plansAvailable.isNullOrEmpty() && isRegionColorado && acceptingPlanList.isNullOrEmpty())
    }

    // Colorado only: not accepted plans are shown alongside an accepting plan list
    fun isPlansNotAcceptedDataAvailable():Boolean{
        // The accepting-list condition here is the opposite of the one in isPlansDataAvailable, so
        // both checks never return true for the same item.
        return (!plansNotAccepted.isNullOrEmpty() && isRegionColorado && !acceptingPlanList.isNullOrEmpty())
    }

    /**
     * This check and showSCalLocationName never both return true, since one needs isRegionSCAL and
     * the other needs it false. Affiliates get neither.
     */
    fun showNonSCalLocationName():Boolean{
        return !isRegionSCAL && officeName != null && !isAffiliate
    }

    fun showSCalLocationName():Boolean{
        return isRegionSCAL && !isAffiliate
    }
}
