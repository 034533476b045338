/*
 * Holds one page of display text parsed from JSON with Gson, where each JSON key fills the
 * matching nullable string property. Gson writes the fields directly, so any key absent from the
 * payload, or sent as JSON null, leaves its property null, and callers must supply their own
 * fallback text. Public properties are read by the screens that show appointment, reminder,
 * reschedule and cost-estimate wording. Private properties are still filled on parsing but have no
 * getter outside the class.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class EnterpriseAemPage(
    @SerializedName("cancel")
    private val cancel: String?,
    @SerializedName("memberTitle")
    val memberTitle: String?,
    @SerializedName("videoLabel")
    val videoLabel: String?,
    @SerializedName("changeMember")
    private val changeMember: String?,
    @SerializedName("buttonTitle")
    val buttonTitle: String?,
    @SerializedName("editTitle")
    val editTitle: String?,
    @SerializedName("back")
    private val back: String?,
    @SerializedName("detailsTitle")
    val detailsTitle: String?,
    @SerializedName("editReminderTitle")
    private val editReminderTitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("phoneLabel")
    val phoneLabel: String?,
    @SerializedName("availabilityTitle")
    private val availabilityTitle: String?,
    @SerializedName("officeLabel")
    val officeLabel: String?,
    @SerializedName("reminderMode")
    private val reminderMode: String?,
    @SerializedName("detailsText")
    val detailsText: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("reminderTitle")
    val reminderTitle: String?,
    @SerializedName("unavailableTitle")
    private val unavailableTitle: String?,
    @SerializedName("unavailableText")
    private val unavailableText: String?,
    @SerializedName("scheduleWith")
    private val scheduleWith: String?,
    @SerializedName("selectedADA")
    private val selectedADA: String?,
    @SerializedName("notSelectedADA")
    private val notSelectedADA: String?,
    @SerializedName("distanceLabel")
    private val distanceLabel: String?,
    @SerializedName("geolocationOff")
    private val geolocationOff: String?,
    @SerializedName("reminderModeEmail")
    val reminderModeEmail: String?,
    @SerializedName("reminderModePhone")
    val reminderModePhone: String?,
    @SerializedName("rescheduleDetailsTitle")
    val rescheduleDetailsTitle: String?,
    @SerializedName("rescheduleInfoLabel")
    private val rescheduleInfoLabel: String?,
    @SerializedName("rescheduleInfoText")
    val rescheduleInfoText: String?,
    @SerializedName("rescheduleInfoTitle")
    val rescheduleInfoTitle: String?,
    @SerializedName("rescheduleLabel")
    private val rescheduleLabel: String?,
    @SerializedName("rescheduleTitle")
    val rescheduleTitle: String?,
    @SerializedName("todayLabel")
    private val todayLabel: String?,
    @SerializedName("trackPhoneNumberPhoneOrVideoVisitLabel")
    val trackPhoneNumberPhoneOrVideoVisitLabel: String?,
    @SerializedName("trackPhoneNumberOfficeVisitLabel")
    val trackPhoneNumberOfficeVisitLabel: String?,
    @SerializedName("trackPhoneNumberNotes")
    val trackPhoneNumberNotes: String?,
    @SerializedName("phoneNumberRequired")
    val phoneNumberRequired: String?,
    @SerializedName("enterTenDigitNumber")
    val enterTenDigitNumber: String?,
    @SerializedName("withText")
    val withText: String?,
    @SerializedName("rescheduleButtonTitle")
    val rescheduleButtonTitle: String?,
    @SerializedName("estimatedCostShareText")
    val estimatedCostShareText: String?,
    @SerializedName("showMoreDetails")
    val showMoreDetails: String?,
    @SerializedName("showLessDetails")
    val showLessDetails: String?,
    @SerializedName("copayText")
    val copayText: String?,
    @SerializedName("coinsuranceText")
    val coinsuranceText: String?,
    @SerializedName("deductibleText")
    val deductibleText: String?,
    @SerializedName("viewYourDeductibleText")
    val viewYourDeductibleText: String?,
    @SerializedName("actualChargesText")
    val actualChargesText: String?,
    @SerializedName("viewDisclaimerText")
    val viewDisclaimerText: String?,
    @SerializedName("closeText")
    private val closeText: String?,
    @SerializedName("deductibleFirstPhrase")
    val deductibleFirstPhrase: String?,
    @SerializedName("deductibleSecondPhrase")
    val deductibleSecondPhrase: String?,
    @SerializedName("deductibleThirdPhrase")
    val deductibleThirdPhrase: String?,
    @SerializedName("costEstimateDisclaimerText")
    val costEstimateDisclaimerText: String?,
    @SerializedName("disclaimerFirstPhrase")
    val disclaimerFirstPhrase: String?,
    @SerializedName("disclaimerSecondPhrase")
    val disclaimerSecondPhrase: String?,
    @SerializedName("disclaimerThirdPhrase")
    val disclaimerThirdPhrase: String?,
    @SerializedName("disclaimerWebLink")
    private val disclaimerWebLink: String?,
    @SerializedName("paidText")
    val paidText: String?,
    @SerializedName("limitText")
    val limitText: String?,
    @SerializedName("appliesTowardsdeductibleText")
    val appliesTowardsdeductibleText: String?,
    @SerializedName("medicalCostEstimator")
    val medicalCostEstimator: String?,
    @SerializedName("costShareInfo")
    private val costShareInfo: String?
)
