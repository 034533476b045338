/*
 * Turns doctor search use-case models and AEM content into item states for the search results
 * list: header, doctor profile, office location, load-more, end-of-results, no-results and footer
 * items. Most text comes from passing an AEM template and a list of values to
 * AemContentHelper.getAemFormatData, with nullable content first passed through
 * getValidAemContent. setSearchCriteria is shared by the header summary and the no-result distance
 * filter, so both choose between current location and typed criteria the same way. The profile and
 * location builders reuse the specialty, phone, address, photo and brief-panel helpers defined
 * here. No state is kept between calls; the language check is read again on every call.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel

import androidx.core.text.HtmlCompat
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.configuration.isAppLanguageSpanish
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent
import org.kp.m.finddoctor.doctorsearch.usecase.model.ConsolidatedDoctorDetails
import org.kp.m.finddoctor.doctorsearch.usecase.model.DoctorLocation
import org.kp.m.finddoctor.doctorsearch.usecase.model.DoctorSearchNoResults
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchAdditionalInfoItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchEndResultItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchHeaderItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLoadMoreItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLocationItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultHeaderItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultItemsItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchProfileItemState
import org.kp.m.finddoctor.model.DoctorSearchResultsContent
import org.kp.m.finddoctor.model.FindDoctorAEMContent
import org.kp.mobile.core.ExhaustiveHelper
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Reads the app language flag on every call, so a language switch changes the status on the next
 * item build.
 */
internal fun DoctorLocation.getBriefPanelStatus() =
    if (isAppLanguageSpanish) this.locationEsBriefPanelStatus else this.locationEnBriefPanelStatus

/**
 * Same language choice as the DoctorLocation version, but it reads the doctor-level status fields.
 */
fun ConsolidatedDoctorDetails.getBriefPanelStatus() =
    if (isAppLanguageSpanish) this.esBriefPanelStatus else this.enBriefPanelStatus

/**
 * Null parts are skipped together with their separator, but empty strings are not. Example:
 * address1 "1 Main St", address2 null, city "Oakland", state "CA", zip "94612" gives "1 Main
 * St\nOakland, CA 94612". If city is null, state and zip stay on the first line.
 */
internal fun formatOfficeAddress(location: DoctorLocation) = buildString {
    // A null first line becomes empty, so the result can begin with a separator such as " " or
    // "\n".
    append(location.officeAddress1 ?: "")
    if (location.officeAddress2 != null) {
        append(" ").append(location.officeAddress2)
    }
    if (location.city != null) {
        append("\n").append(location.city)
    }
    if (location.state != null) {
        append(", ").append(location.state)
    }
    if (location.zipCode != null) {
        append(" ").append(location.zipCode)
    }
}
/**
 * Falls back to medicalSpecialtyDisplay, which may be null, when the primary specialty is null or
 * blank. Otherwise each secondary specialty is appended after "; ". Example: primary "Cardiology"
 * and secondaries ["Internal Medicine", "Sports"] give "Cardiology; Internal Medicine; Sports".
 */
internal fun getSpecialtyDisplay(doctor: ConsolidatedDoctorDetails): String? {
    return if (doctor.primarySpecialty.isNullOrBlank()) {
        doctor.medicalSpecialtyDisplay
    } else {
        var specialtyInfo = doctor.primarySpecialty
        if (!doctor.secondarySpecialty.isNullOrEmpty()) {
            doctor.secondarySpecialty?.forEach { specialty ->
                specialtyInfo = "$specialtyInfo; $specialty"
            }
        }
        specialtyInfo
    }
}

/**
 * True when any of the three plan sources has content. setPlanAndLocationDetails uses this to
 * decide which set of plan labels to show.
 */
internal fun hasAnyPlan(location: DoctorLocation): Boolean {
    return !location.planList.isNullOrEmpty() ||
            !location.closedHealthPlanStatus.isNullOrEmpty() ||
            !location.conditionalHealthPlanStatus.isNullOrEmpty()
}

/**
 * Returns true only when the flag is set and the value is not kp-blank. setPlanAndLocationDetails
 * uses it on the brief-panel status with opposite flags.
 */
internal fun shouldShowDistance(showDistance: Boolean, distance: String?) =
    showDistance && !distance.isKpBlank()

/**
 * The summary depends on the search criteria that setSearchCriteria resolves, so current location
 * replaces typed criteria when useCurrentLocation is true.
 */
internal fun doctorSearchHeaderItem(totalResultCount: String, useCurrentLocation: Boolean,
                                    searchCriteria: String?, distance: String?,resultsContent: DoctorSearchResultsContent?): DoctorSearchHeaderItemState {
    val resultsSummaryText = buildResultsSummaryText(
        totalResultCount,
        setSearchCriteria(useCurrentLocation,resultsContent?.currentLocation,searchCriteria),
        distance,
        resultsContent
    )
    return DoctorSearchHeaderItemState(
        resultsSummaryText,
        AemContentHelper.getValidAemContent(resultsContent?.filterText)
    )
}

/**
 * The header item always comes first, followed by one item for each filter that
 * buildNoResultFilterItems keeps.
 */
internal fun doctorSearchNoResultsItems(
    noResults: DoctorSearchNoResults,
    searchCriteria: String?,
    useCurrentLocation: Boolean
): List<ViewTypeItem> {
    val items: MutableList<ViewTypeItem> = ArrayList()
    val content = noResults.noResultsFoundContents
    val headerText = AemContentHelper.getValidAemContent(content?.headerText)
    val secondaryText = AemContentHelper.getValidAemContent(content?.secondaryText)
    val searchCriteriaText = AemContentHelper.getValidAemContent(content?.searchCriteriaText)
    items.add(DoctorSearchNoResultHeaderItemState(headerText, secondaryText, searchCriteriaText))
    items.addAll(buildNoResultFilterItems(noResults.noResultFilters, noResults.currentLocation, searchCriteria, useCurrentLocation,noResults.distanceLabel))
    return items
}

/**
 * Each map key is passed as the format template and its value as the single argument. Entries
 * whose value contains "distance_label" are formatted with the distance label and the resolved
 * search criteria instead. Those entries are dropped when no label is present. Items follow the
 * map's iteration order.
 */
internal fun buildNoResultFilterItems(
    filters: Map<String, String>,
    currentLocation: String?,
    searchCriteria: String?,
    useCurrentLocation: Boolean,
    distanceLabel: String?
): List<DoctorSearchNoResultItemsItemState> {
    val noResultFilters: MutableList<DoctorSearchNoResultItemsItemState> = ArrayList()
    for ((key, value) in filters) {
        if (!value.contains("distance_label")) {
            val formattedValue = AemContentHelper.getAemFormatData(key, listOf(value))
            noResultFilters.add(DoctorSearchNoResultItemsItemState(formattedValue))
        } else if (distanceLabel.isNotKpBlank()) {
            // Distance filters are only shown when a distance label is available
            val formattedValue = AemContentHelper.getAemFormatData(key,
                listOf(
                    distanceLabel,
                    setSearchCriteria(useCurrentLocation, currentLocation, searchCriteria)
                )
            )
            noResultFilters.add(DoctorSearchNoResultItemsItemState(formattedValue))
        }
    }
    return noResultFilters
}
/**
 * Takes the text before the first space of the display number. It is empty when no number is
 * shown, because splitting "" yields [""].
 */
internal fun DoctorLocation.getPhoneNumberPrefix(): String {
    return getDisplayPhoneNumber().split(" ")[0]
}
internal fun DoctorLocation.getDisplayPhoneNumber(): String {
    // A blank or null number, or the placeholder "--", produces an empty string, which callers use
    // as the "no phone" value.
    if (!this.phoneNumber.isNotKpBlank() || this.phoneNumber == null || this.phoneNumber == "--") {
        return ""
    }
    // Only the first of several "|"-separated numbers is shown
    return this.phoneNumber!!.split("|")[0]
}
 /**
  * Only relative paths that start with "/" are joined to the base URL. Absolute URLs, blank paths
  * and null paths give null.
  */
 fun ConsolidatedDoctorDetails.buildPhotoUrl(findDoctorBasePhotoUrl: String?): String? {
    return if (this.photoUrl.isNotKpBlank() && this.photoUrl?.startsWith("/") == true) {
        findDoctorBasePhotoUrl + this.photoUrl
    } else null
}
/**
 * Chooses the template by priority. A non-blank distance uses the "within miles" text. Otherwise
 * non-blank criteria use the "found in" text. Otherwise only the count is shown.
 */
private fun buildResultsSummaryText(
    totalResultCount: String, searchCriteria: String?, distance: String?,
    resultsContent: DoctorSearchResultsContent?
): String {
    var resultsSummaryText: String
    resultsSummaryText = if (distance.isNotKpBlank()) {
        setDistanceTextWhenProximityAvailable(resultsContent,distance,totalResultCount,searchCriteria)
    } else if (searchCriteria.isNotKpBlank()) {
        setDistanceTextWhenNoProximityAvailable(resultsContent,totalResultCount,searchCriteria)
    } else {
        AemContentHelper.getAemFormatData(resultsContent?.resultsFound, listOf(totalResultCount))
    }
    return resultsSummaryText
}


/**
 * The footer content is parsed as HTML with flag 0, the legacy mode, so the item holds styled text
 * rather than raw markup.
 */
fun setAdditionalInfoItem(findDoctorContent: FindDoctorAEMContent?): DoctorSearchAdditionalInfoItemState {
    val footerText = AemContentHelper.getValidAemContent(findDoctorContent?.searchResultsFooterText)
    return DoctorSearchAdditionalInfoItemState(HtmlCompat.fromHtml(footerText,0))
}

/**
 * The count and the criteria fill the resultsFoundIn template in that order, so the template's
 * placeholders must match that order.
 */
fun setDistanceTextWhenNoProximityAvailable(
    resultsContent: DoctorSearchResultsContent?, totalResultCount: String,
    searchCriteria: String?
): String {
    return AemContentHelper.getAemFormatData(
        AemContentHelper.getValidAemContent(resultsContent?.resultsFoundIn),
        listOf(totalResultCount, searchCriteria)
    )
}

/**
 * Example: a distance of "10 miles" becomes "10", which fills the second placeholder after the
 * count.
 */
fun setDistanceTextWhenProximityAvailable(
    resultsContent: DoctorSearchResultsContent?, distance: String?,
    totalResultCount: String, searchCriteria: String?
): String {
    // Only the part of the distance before the first space is used
    return AemContentHelper.getAemFormatData(AemContentHelper.getValidAemContent(
                resultsContent?.resultsFoundWithinMiles
            ), listOf(totalResultCount, distance?.substringBefore(" "),
                AemContentHelper.getValidAemContent(searchCriteria)))
}

/**
 * showProvider is true only when providerSort equals "affiliate", ignoring case. The rating ADA
 * text puts the title directly in front of the formatted rating with no separator. hasPlans
 * depends only on planList, not on the closed or conditional plan statuses.
 */
internal fun ConsolidatedDoctorDetails.setDoctorProfileDetails(resultsContent: DoctorSearchResultsContent?,
    findDoctorBasePhotoUrl: String,position: Int,isShowPlan: Boolean): DoctorSearchProfileItemState {

    // The fifth constructor parameter keeps its default value
    return DoctorSearchProfileItemState(this.title,getSpecialtyDisplay(this),
        this.overallRating,buildPhotoUrl(findDoctorBasePhotoUrl),
        resourceId = this.resourceId,position = position,
        doctorDetailsADA = AemContentHelper.getAemFormatData(
            AemContentHelper.getValidAemContent(
                resultsContent?.getDoctorDetailsADA
            ),
            listOf(this.title)
        ),
        doctorRatingADA = this.title + AemContentHelper.getAemFormatData(
            AemContentHelper.getValidAemContent(
                resultsContent?.getDoctorRatingADA
            ),
            listOf(this.overallRating)
        ),
        gotoDoctorDetailsADA = AemContentHelper.getAemFormatData(
            resultsContent?.goToDoctorDetailsAda,
            listOf(this.title)
        ),
        provider = this.provider,
        showProvider = this.providerSort.equals("affiliate", ignoreCase = true),
        hasPlans = this.planList.isNotKpBlank(),
        acceptingPlanTitle = AemContentHelper.getValidAemContent(resultsContent?.plansAccepted),
        acceptingPlanList = this.planList, briefPanelMessage = getBriefPanelStatus(), isRegionHAWorKNW = isShowPlan)
}
/**
 * The same endOfResults text, which may be null, fills both constructor fields.
 */
internal fun setEndOfResultItem(resultsContent: DoctorSearchResultsContent?): DoctorSearchEndResultItemState {
    return DoctorSearchEndResultItemState(resultsContent?.endOfResults ,
        resultsContent?.endOfResults)
}

/**
 * Both the visible label and its accessibility text pass through getValidAemContent before use.
 */
internal fun setLoadMoreItem(resultsContent: DoctorSearchResultsContent?): DoctorSearchLoadMoreItemState {
    val more =  AemContentHelper.getValidAemContent(resultsContent?.more)
    val moreAda = AemContentHelper.getValidAemContent(resultsContent?.moreADA)
    return DoctorSearchLoadMoreItemState(more, moreAda)
}

/**
 * When plans are checked and any plan information exists, the accepted and not-accepted labels
 * come from planContent. Otherwise they come from resultsContent. The plansAvailableLabel always
 * comes from planContent. showDistance and showBriefPanelStatus both test the brief-panel status,
 * with !isShowPlan and isShowPlan respectively, so at most one of them is true.
 */
internal fun DoctorLocation.setPlanAndLocationDetails(
                                       resultsContent: DoctorSearchResultsContent?,
                                       isMoreLocationsAvailable: Boolean,isShowPlan: Boolean,
                                       isPlanAvailable: Boolean,isPlanNotAvailable: Boolean,
                                       isAvailableAtLocation: Boolean,locationIndex: Int,
                                       locationCount: Int,planContent: DoctorDetailsAEMContent?,
                                       checkPlans: Boolean) : DoctorSearchLocationItemState {
    // Plan labels come from the doctor detail content when plans are checked and any plan info exists
    val showOpenPlansLabels: Boolean = checkPlans && hasAnyPlan(this)

    val officeName = this.officeName
    val closedPlanStatus = this.closedHealthPlanStatus
    val formattedOfficeAddress = formatOfficeAddress(this)
    val briefPanelStatus = getBriefPanelStatus()
    // Despite its name, this holds the ADA-formatted distance string, not the raw distance.
    val facilityDistance = AemContentHelper.getAemFormatData(AemContentHelper.getValidAemContent(
                resultsContent?.miADA
            ), listOf(this.facilityDistance))
    val displayPhoneNumber = getDisplayPhoneNumber()
    val phoneNumberPrefix = getPhoneNumberPrefix()
    val providerId = this.providerId
    val reviewPlans = AemContentHelper.getValidAemContent(resultsContent?.reviewPlans)
    val hidePlans = AemContentHelper.getValidAemContent(resultsContent?.hidePlans)
    val hasPlanList = this.planList.isNotKpBlank()
    val plansAcceptedAemContent =
        if (showOpenPlansLabels) {
            AemContentHelper.getValidAemContent(
                 planContent?.openPlansLabel,
            )
        } else {
            AemContentHelper.getValidAemContent(resultsContent?.plansAccepted)
        }
        val planList = this.planList
        val plansNotAcceptedLabel = if (showOpenPlansLabels) {
            AemContentHelper.getValidAemContent(
                planContent?.plansNotAcceptedLabel
            )
        } else {
            AemContentHelper.getValidAemContent(resultsContent?.plansNotAcceptingNewPatient)
        }
        val mapPinAdaData = AemContentHelper.getAemFormatData(AemContentHelper.getValidAemContent(
                resultsContent?.mapPinADA
            ), listOf(this.facilityDistance))
        val phoneAdaData = AemContentHelper.getAemFormatData(AemContentHelper.getValidAemContent(
                resultsContent?.phoneADA
            ), listOf(getDisplayPhoneNumber()))
        // hasDistance checks the raw facility distance, not the formatted string above.
        val hasDistance = this.facilityDistance.isNotKpBlank()
        val showDistance = shouldShowDistance(
            !isShowPlan, getBriefPanelStatus()
        )
        val directions = AemContentHelper.getValidAemContent(
            resultsContent?.directions
        )
        val showBriefPanelStatus = shouldShowDistance(isShowPlan, getBriefPanelStatus())
        val aemContentAffiliate =
            this.providerSort.equals("affiliate", ignoreCase = true)
        val plansAvailableLabel = AemContentHelper.getValidAemContent(
            planContent?.plansAvailableLabel
        )
    // The arguments are positional, so their order must match the DoctorSearchLocationItemState
    // constructor exactly. formattedOfficeAddress and isShowPlan are each passed in two positions.
    return DoctorSearchLocationItemState(officeName,
        formattedOfficeAddress,briefPanelStatus,
        facilityDistance,displayPhoneNumber,
        phoneNumberPrefix,providerId,
        reviewPlans,hidePlans,
        hasPlanList,isShowPlan,plansAcceptedAemContent,
        planList,plansNotAcceptedLabel, mapPinAdaData,
        phoneAdaData,hasDistance,isMoreLocationsAvailable,
        directions,formattedOfficeAddress,isShowPlan,
        showDistance,showBriefPanelStatus,aemContentAffiliate,
        isPlanAvailable,isPlanNotAvailable,locationIndex,isAvailableAtLocation,
        locationCount,closedPlanStatus,plansAvailableLabel,
        this.conditionalHealthPlanStatus,checkPlans)
}

/**
 * With useCurrentLocation true, the current location wins even if criteria were typed. Otherwise
 * non-blank criteria are returned, and blank or null criteria give null.
 */
fun setSearchCriteria(useCurrentLocation: Boolean, currentLocation: String?, searchCriteria: String?): String? {
  return ExhaustiveHelper.getExhaustive(
     if (useCurrentLocation) AemContentHelper.getValidAemContent(currentLocation)
     else if (searchCriteria.isNotKpBlank()) {searchCriteria } else {null}
 )
}
