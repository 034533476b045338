/*
 * Holds the top-level sections of one JSON content document. Gson maps each section from the key
 * in its @SerializedName annotation, not from the Kotlin property name. Callers read the section
 * for a feature from a single parsed instance, and no section here refers to another.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Only dualChoiceContent and killswitchContent are declared non-null, and every other section may
 * be absent and read as null. Gson fills fields without running Kotlin null checks, so a missing
 * key can still leave a non-null field null at runtime. Each key must match exactly, including
 * case and a suffix such as the one on the app center list key.
 */
data class AemContent(
    @SerializedName("DualChoiceContent")
    val dualChoiceContent: DualChoiceContent,
    @SerializedName("mobileAppCenters5-4")
    val appCenterList: List<MobileAppCenter>?,
    @SerializedName("KillswitchContent")
    val killswitchContent: KillswitchContent,
    @SerializedName("OffPremCareGaps")
    val offPremCareGapContent: OffPremCareGapContent?,
    @SerializedName("OnPremCareGaps")
    val onPremCareGapContent: OnPremCareGapContent?,
    @SerializedName("Itinerary")
    val itineraryContent: ItineraryContent?,
    @SerializedName("Immunizations")
    val immunizations: Immunizations?,
    @SerializedName("ThreeTierPlanContent")
    val threeTierPlanContent: ThreeTierPlanContent?,
    @SerializedName("loginInterrupts")
    val loginInterrupts: LoginInterrupts?,
    @SerializedName("CodeOfConduct")
    val codeOfConduct: CodeOfConduct?,
    @SerializedName("LocationPermissions")
    val locationPermissions: LocationPermissions?,
    @SerializedName("BedsideContent")
    val bedsideContent: BedsideContent?,
    @SerializedName("appointmentModePVI")
    val pviContent: PVIContent?,
    @SerializedName("GetMoreDone")
    val getMoreDone: GetMoreDone?,
    @SerializedName("wayfinding")
    val wayfinding: WayfindingContent?,
    @SerializedName("GeolocationPermissions")
    val geolocationPermissions: GeolocationPermissions?,
    @SerializedName("evisit")
    val eVisitPage: EVisitPage?,
    @SerializedName("EnterpriseBooking")
    val enterPriseBooking: EnterpriseBookingAemResponse?,
    @SerializedName("medicaidRenewal")
    val medicaidRenewal: MedicaidRenewal?,
    @SerializedName("preventiveCareGaps")
    val preventiveCareGaps: PreventiveCareGaps?,
    @SerializedName("permissionBanner")
    val permissionBanner: PermissionBannerContent?,
    @SerializedName("WaitTime")
    val waitTime: WaitTimeContent?
)
