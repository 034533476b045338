/*
 * Holds the immutable UI state of the locator screens: the loading flag, regional alert content,
 * facility, urgent care, emergency and appointment hours as TextResource values, at-a-glance
 * models, phone numbers, and map and search flags. Nearly every field has a null, false or empty
 * default. Callers set only what applies and derive later states with copy. The members below the
 * constructor turn these fields into display decisions, such as whether hours, phone numbers or
 * the regional notice show, and into the alert data passed on.
 */
package org.kp.m.locator.viewmodel

import androidx.annotation.DrawableRes
import kotlin.Pair
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.locator.R
import org.kp.m.locator.alertMessage.usecase.RegionalMessageContent
import org.kp.m.locator.data.model.GlanceModel
import org.kp.m.locator.data.model.RegionalAlertData
import org.kp.m.locator.repository.local.ServiceAtGlanceData
import org.kp.m.locator.view.LocatorNoResultFilterData

/**
 * Only showLoader, regionalMessage, regionId and isExpandViewOnScreenLoad lack defaults, so every
 * construction must supply them. mapExpandableIcon starts as the expand drawable.
 */
data class LocationViewState(
    val showLoader: Boolean,
    val regionalMessage: RegionalMessageContent?,
    val regionId: String?,
    val isExpandViewOnScreenLoad: Boolean,
    val facilityStatus: TextResource? = null,
    val generalHours: TextResource? = null,
    val closedHours: TextResource? = null,
    val facilityExceptionHours: TextResource? = null,
    val urgentCareData: Pair<TextResource?, TextResource?>? = null,
    val urgentCareExceptionHours: TextResource? = null,
    val emergencyStatus: TextResource? = null,
    val emergencyHours: TextResource? = null,
    val emergencyExceptionHours: TextResource? = null,
    val appointmentStatus: TextResource? = null,
    val appointmentHours: TextResource? = null,
    val appointmentExceptionHours: TextResource? = null,
    val showDivider: Boolean = false,
    val closed: Boolean = false,
    val exceptionHours: ExceptionHours? = null,
    val showHourOfOperationLabel: Boolean = false,
    val serviceAtGlanceDataList: List<ServiceAtGlanceData> = emptyList(),
    val serviceAtGlanceStringList: List<String> = emptyList(),
    val emergencyGlanceModel: GlanceModel? = null,
    val urgentCareGlanceModel: GlanceModel? = null,
    val afterHoursGlanceModel: GlanceModel? = null,
    val pharmacyGlanceModel: GlanceModel? = null,
    val facilityId: Int? = null,
    val shouldShowRegionalMessage: Boolean = true,
    val coloradoFilterHelper: DepartmentCache = DepartmentCache(),
    val locatorNoResultFilterData: LocatorNoResultFilterData? = null,
    val cignaUrlPath: String = "",
    val isFacilityTemporarilyClosed: Boolean = false,
    val isOnFacilityDetailsScreen: Boolean = false,
    val shouldShowMapAsFullScreen: Boolean = false,
    val phoneNumbersList: List<ViewTypeItem> = emptyList(),
    @DrawableRes val mapExpandableIcon: Int = R.drawable.icon_expand,
    val generalHoursDescription: String? = null,
    val facilityGeneralHours: TextResource? = null,
    val facilityRegionId: String? = null,
    val isMapAnimatedToSearchLocation: Boolean = false,
    val isSearchThisAreaButtonClicked: Boolean = false,
    val shouldShowSearchThisAreaButton: Boolean = false,
    val searchedText: String? = null,
    val shouldShowRequestFocus: Boolean = false,
    val shouldShowService: Boolean = false,
    val facilityOperatingHours: TextResource? = null
) {

    // Any one of the three fields is enough to show the section. For example, a state with only
    // closedHours set returns true. A state with only generalHours or facilityOperatingHours set
    // returns false.
    fun shouldShowHoursOfOperation(): Boolean =
        this.emergencyStatus != null || this.closedHours != null ||
            facilityGeneralHours != null

    // Recomputed on every read from the current list, so a copy with a new list updates it.
    val isPhoneNumbersAvailable get() = phoneNumbersList.isNotEmpty()

    // Only the facility-details flag is set; the other fields keep their defaults.
    fun getRegionalAlertData(): RegionalAlertData {
        return RegionalAlertData(
            isOnFacilityDetailsScreen = isOnFacilityDetailsScreen
        )
    }

    // Both parts must hold: the alert text must pass isNotKpBlank, and shouldShowRegionalMessage,
    // which defaults to true, must not have been cleared. When regionalMessage is null, the safe
    // call hands null to isNotKpBlank.
    fun shouldShowRegionalNotice(): Boolean {
        return regionalMessage?.alertText.isNotKpBlank() && shouldShowRegionalMessage
    }
}
