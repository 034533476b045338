/*
 * Holds the display text for a doctor detail screen, read from a JSON content payload through
 * Gson, which fills each property from the key named in its SerializedName annotation. It has no
 * methods of its own. Code elsewhere can only read these strings, so screen copy changes in the
 * content source and not here. A key that is renamed in the payload must be changed in its
 * annotation, not in the Kotlin property, or the value stops arriving. Most keys match their
 * property names, but four do not: directionLable, openPlansHeader, closedPlansHeader and
 * conditionalPlansHeader, which fill directionLabel, openPlansLabel, plansNotAcceptedLabel and
 * plansAvailableLabel.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Gson creates this object by reflection, so the String? properties can come back null and each
 * reader must handle that, for example by falling back to other text. The non-null String types
 * are not checked when Gson parses, so a missing key can still leave one of them null. Being a
 * data class, it gets equals, hashCode, copy and toString over every property. Any property may be
 * renamed safely as long as its annotation still names the JSON key. A new field needs its own
 * annotation, or Gson will look for the property name itself. The comma after the last parameter
 * is legal Kotlin.
 */
data class DoctorDetailsAEMContent(
    @SerializedName("doctorDetailsTitle")
    val doctorDetailsTitle: String,
    @SerializedName("paginationBack")
    val paginationBack: String,
    @SerializedName("paginationNext")
    val paginationNext: String,
    @SerializedName("paginationCountText")
    val paginationCountText: String,
    @SerializedName("endOfResultsText")
    val endOfResultsText: String,
    @SerializedName("doctorPhotoADA")
    val doctorPhotoADA: String,
    @SerializedName("displayRatingsReviews")
    val displayRatingsReviews: String,
    @SerializedName("displayRatings")
    val displayRatings: String,
    @SerializedName("displayReviews")
    val displayReviews: String,
    @SerializedName("specialtyLabel")
    val specialtyLabel: String?,
    @SerializedName("departmentLabel")
    val departmentLabel: String,
    @SerializedName("affiliationLabel")
    val affiliationLabel: String,
    @SerializedName("chooseDoctorLabel")
    val chooseDoctorLabel: String,
    @SerializedName("goToMedicalGroupsLabel")
    val goToMedicalGroupsLabel: String,
    @SerializedName("genderLabel")
    val genderLabel: String,
    @SerializedName("languageLabel")
    val languageLabel: String,
    @SerializedName("aboutMeLabel")
    val aboutMeLabel: String,
    @SerializedName("biographyLabel")
    val biographyLabel: String,
    @SerializedName("aboutMyPracticeLabel")
    val aboutMyPracticeLabel: String,
    @SerializedName("howIThriveLabel")
    val howIThriveLabel: String,
    @SerializedName("showMoreAbout")
    val showMoreAbout: String,
    @SerializedName("myOfficeLabel")
    val myOfficeLabel: String,
    @SerializedName("providerTypeLabel")
    val providerTypeLabel: String,
    @SerializedName("referralRequirementLabel")
    val referralRequirementLabel: String,
    @SerializedName("languageSpokenLink")
    val languageSpokenLink: String,
    @SerializedName("medicalGroupsLabel")
    val medicalGroupsLabel: String,
    @SerializedName("directionLable")
    val directionLabel: String,
    @SerializedName("facilityDetailsLabel")
    val facilityDetailsLabel: String,
    @SerializedName("plansAcceptedLabel")
    val plansAcceptedLabel: String,
    @SerializedName("directionsADALabel")
    val directionsADALabel: String,
    @SerializedName("faciltiyDetailsADALabel")
    val faciltiyDetailsADALabel: String,
    @SerializedName("languageSpokenLinkADA")
    val languageSpokenLinkADA: String,
    @SerializedName("showMoreAboutADA")
    val showMoreAboutADA: String,
    @SerializedName("trainingsLabel")
    val trainingsLabel: String,
    @SerializedName("moreTrainingsLabel")
    val moreTrainingsLabel: String,
    @SerializedName("moreTrainingsADA")
    val moreTrainingsADA: String,
    @SerializedName("myHospitalsLabel")
    val myHospitalsLabel: String,
    @SerializedName("contactInformation")
    val contactInformation: String,
    @SerializedName("showMoreContactInfo")
    val showMoreContactInfo: String,
    @SerializedName("referralLink")
    val referralLink: String,
    @SerializedName("faciltyDetailsErrorHeading")
    val faciltyDetailsErrorHeading: String,
    @SerializedName("faciltyDetailsErrorBody")
    val faciltyDetailsErrorBody: String,
    @SerializedName("miles")
    val miles: String,
    @SerializedName("licenceNumberLabel")
    val licenceNumberLabel: String,
    @SerializedName("licenceStatusLabel")
    val licenceStatusLabel: String,
    @SerializedName("licenceTypeLabel")
    val licenceTypeLabel: String,
    @SerializedName("licenceStateLabel")
    val licenceStateLabel: String,
    @SerializedName("cctSubHead")
    val cctSubHead: String,
    @SerializedName("cctComplete")
    val cctComplete: String,
    @SerializedName("cctNotComplete")
    val cctNotComplete: String,
    @SerializedName("cctPending")
    val cctPending: String,
    @SerializedName("settingStandardText")
    val settingStandardText: String,
    @SerializedName("learnMore")
    val learnMore: String,
    @SerializedName("milesADA")
    val milesADA: String,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("specialtiesLabel")
    val specialtiesLabel: String?,
    @SerializedName("medicalGroupSpecialtyLabel")
    val medicalGroupSpecialtyLabel: String?,
    @SerializedName("medicalGroupSpecialtiesLabel")
    val medicalGroupSpecialtiesLabel: String?,
    @SerializedName("hoursTitle")
    val hoursTitle: String?,
    @SerializedName("offersWeekdayHoursLabel")
    val offersWeekdayHoursLabel: String?,
    @SerializedName("noWeekdayHoursLabel")
    val noWeekdayHoursLabel: String?,
    @SerializedName("unknownWeekdayHoursLabel")
    val unknownWeekdayHoursLabel: String?,
    @SerializedName("offersWeekendHoursLabel")
    val offersWeekendHoursLabel: String?,
    @SerializedName("noWeekendHoursLabel")
    val noWeekendHoursLabel: String?,
    @SerializedName("unknownWeekendHoursLabel")
    val unknownWeekendHoursLabel: String?,
    @SerializedName("callLocationLabel")
    val callLocationLabel: String?,
    @SerializedName("seeFacilityDetailsLabel")
    val seeFacilityDetailsLabel: String?,
    @SerializedName("frontOfficeLanguageTitle")
    val frontOfficeLanguageTitle: String?,
    @SerializedName("showMoreDetailsLabel")
    val showMoreDetailsLabel: String?,
    @SerializedName("openPlansHeader")
    val openPlansLabel: String?,
    @SerializedName("closedPlansHeader")
    val plansNotAcceptedLabel: String?,
    @SerializedName("conditionalPlansHeader")
    val plansAvailableLabel: String?,

    )
