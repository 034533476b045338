package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AemContentHelper.getAemFormatData
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.mobile.core.R
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.takeIfNotKpBlank
import org.kp.m.domain.toCapitalWord
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.Address
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.Facility
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.Hospital
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.License
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.MedicalGroup
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.Phone
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.Provider2
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.Referral

/**
 * Builds the complete list of Doctor Detail screen items for the given response.
 *
 * @param details The doctor details response; nothing is produced when it or its provider is null
 * @param injectedDetailsAEMContent CMS content for labels and messages
 * @param isFireBaseControlledOn Feature flag controlling several provider and facility fields
 * @param photoUrl Base URL prepended to the provider photo and NCQA icon paths
 * @param learnMoreBaseURL Base URL for "learn more" and language links
 * @param analyticsManager Used to record hospital screen views
 * @param region Region reported with the analytics events
 * @param isSpecialtyStyle Whether specialty text styling is applied to facilities
 * @param singleProfileToBeShown Whether only a single provider profile is shown
 * @param isExtendedHoursEnabled Whether extended hours and open plans are taken into account
 * @return The list of items for the screen
 */
fun getProviderDetailsList(
    details: DoctorDetailsResponse?, injectedDetailsAEMContent: DoctorDetailsAEMContent?,
    isFireBaseControlledOn: Boolean, photoUrl: String, learnMoreBaseURL: String,
    analyticsManager: AnalyticsManager2, region: String, isSpecialtyStyle: Boolean,
    singleProfileToBeShown: Boolean, isExtendedHoursEnabled: Boolean
): MutableList<ViewTypeItem> {
    val newProviderDetailsUIElementList = mutableListOf<ViewTypeItem>()
    if (details != null) {
        // A null details object or a null provider yields an empty list, not an error.
        details.provider?.let { provider ->
            with(provider) {
                // 1. Provider Header - Basic info (photo, name, specialties)
                newProviderDetailsUIElementList.addAll(
                    getDoctorHeaderItems(
                        this,
                        photoUrl,
                        injectedDetailsAEMContent,
                        isFireBaseControlledOn,
                        singleProfileToBeShown
                    )
                )

                // 2. About Me Section - Biography, practice info
                if (aboutMe.isNotKpBlank() || biography.isNotKpBlank() || aboutMyPractice.isNotKpBlank() || howThrive.isNotKpBlank()) {
                    // The About Me item is added only when at least one of its four texts is not
                    // blank.
                    newProviderDetailsUIElementList.addAll(
                        getAboutMeItems(
                            this,
                            injectedDetailsAEMContent
                        )
                    )
                }
                // 3. My Office Section - Referral, languages, provider type
                if (referral.referralText.isNotKpBlank() || providerType.isNotKpBlank() || providerOfficeInfo.langContent.isNotKpBlank()) {
                    // The office item is added when there is referral text, a provider type or
                    // language content, even if the other two are blank.
                    newProviderDetailsUIElementList.addAll(
                        getProviderOfficeItems(
                            this,
                            learnMoreBaseURL,
                            isFireBaseControlledOn,
                            injectedDetailsAEMContent
                        )
                    )
                }
                // 4. Medical Groups Section - Facilities, offices, groups
                when {
                    // Medical groups take precedence. The flat facility list is used only when the
                    // provider has no medical groups, and the section is omitted when both are
                    // empty.
                    medicalGroups.isNotEmpty() -> addMedicalGroups(
                        medicalGroups, newProviderDetailsUIElementList, details, injectedDetailsAEMContent,
                        learnMoreBaseURL, isFireBaseControlledOn, isSpecialtyStyle, isExtendedHoursEnabled
                    )
                    facilities.isNotEmpty() -> {
                        newProviderDetailsUIElementList.addAll(
                            getSubHeaderItemsForTitle(
                                getValidAemContent(injectedDetailsAEMContent?.medicalGroupsLabel)
                            )
                        )
                        // The provider's own medicalGroup value serves as the group title above
                        // the flat facility list.
                        newProviderDetailsUIElementList.addAll(getHeaderItems(medicalGroup, true))
                        newProviderDetailsUIElementList.addAll(
                            getMedicalGroupItems(
                                this,
                                injectedDetailsAEMContent,
                                learnMoreBaseURL,
                                details.medicalGroupPlanLabels.planContentUrl,
                                isFireBaseControlledOn,
                                isSpecialtyStyle,
                                isExtendedHoursEnabled
                            )
                        )
                    }
                    else -> Unit
                }.exhaustive

                // 5. Trainings Section - Education, credentials, certifications
                newProviderDetailsUIElementList.addAll(getSubHeaderItemsForTitle(getValidAemContent(injectedDetailsAEMContent?.trainingsLabel)))
                if (qualifications.educations.isNotEmpty()) {
                    newProviderDetailsUIElementList.addAll(
                        getHeaderItems(
                            getValidAemContent(qualifications.schoolLabel?.toCapitalWord()),
                            false
                        )
                    )
                    // Only the final education entry is flagged as last, which controls its
                    // divider and body text.
                    qualifications.educations.forEachIndexed { index, trainings ->
                        newProviderDetailsUIElementList.addAll(
                            getDetailItems(
                                null,
                                null,
                                trainings.schoolName,
                                trainings.address,
                                index == qualifications.educations.size - 1,
                                null
                            )
                        )
                    }
                } else {
                    newProviderDetailsUIElementList.addAll(
                        getMessageItems(
                            false,
                            qualifications.schoolLabel?.toCapitalWord(),
                            qualifications.errorMessage
                        )
                    )
                }
                // With no credentials, a message item with a divider stands in for the list. The
                // education message above it has no divider.
                if (qualifications.credentials.isNotEmpty()) {
                    newProviderDetailsUIElementList.addAll(
                        getSubHeaderItems(
                            qualifications.certificationLabel?.toCapitalWord()
                        )
                    )
                    // Every credential receives the same certContent, but getDetailItems shows it
                    // on the last credential only.
                    qualifications.credentials.forEachIndexed { position, credential ->
                        val specialityNAme =
                            if (credential.x12SpecialtyName != null) credential.x12SpecialtyName else null
                        val schoolName =
                            if (credential.boardName != null) credential.boardName else null
                        val isLast = position == qualifications.credentials.size - 1
                        newProviderDetailsUIElementList.addAll(
                            getDetailItems(
                                null,
                                specialityNAme,
                                schoolName,
                                null,
                                isLast,
                                qualifications.certContent?.removeParagraphTags()
                            )
                        )
                    }
                } else {
                    newProviderDetailsUIElementList.addAll(
                        getMessageItems(
                            true,
                            qualifications.certificationLabel?.toCapitalWord(),
                            qualifications.errorMessage
                        )
                    )
                }

                // Unlike the other training lists, an empty QASP list adds nothing, not even a
                // message.
                if (qualifications.qasps.isNotEmpty()) {
                    newProviderDetailsUIElementList.addAll(
                        getSubHeaderItems(
                            qualifications.qaspTitle?.toCapitalWord()
                        )
                    )
                    qualifications.qasps.forEachIndexed { index, qasps ->
                        val addressnumber =
                            if (qasps.certNumber != null) qasps.certNumber else null
                        val schoolNumber =
                            if (qasps.boardName != null) qasps.boardName else null
                        val isLast = index == qualifications.qasps.size - 1
                        newProviderDetailsUIElementList.addAll(
                            getDetailItems(
                                null,
                                addressnumber,
                                schoolNumber,
                                qasps.certState,
                                isLast,
                                null
                            )
                        )
                    }
                }
                if (qualifications.trainings.isNotEmpty()) {
                    newProviderDetailsUIElementList.addAll(
                        getSubHeaderItems(
                            qualifications.trainingLabel?.toCapitalWord()
                        )
                    )
                    qualifications.trainings.forEachIndexed { index, training ->
                        val isLast = index == qualifications.trainings.size - 1
                        newProviderDetailsUIElementList.addAll(
                            getDetailItems(
                                training.professionalEduType,
                                training.specialty,
                                training.schoolName,
                                training.address,
                                isLast,
                                null
                            )
                        )
                    }
                } else {
                    newProviderDetailsUIElementList.addAll(
                        getMessageItems(
                            true,
                            qualifications.trainingLabel?.toCapitalWord(),
                            qualifications.errorMessage
                        )
                    )
                }

                // The "more trainings" button is added even when every training list is empty.
                newProviderDetailsUIElementList.addAll(
                    listOf(
                        ShowMoreItemState(
                            true,
                            getValidAemContent(injectedDetailsAEMContent?.moreTrainingsLabel),
                            getValidAemContent(injectedDetailsAEMContent?.moreTrainingsADA)
                        )
                    )
                )

                // 6. My Hospitals Section - List of affiliated hospitals
                newProviderDetailsUIElementList.addAll(getSubHeaderItemsForTitle(getValidAemContent(injectedDetailsAEMContent?.myHospitalsLabel)))
                // Without hospitals, the section title stays and a message item replaces the list.
                if (hospitals.isNotEmpty()) {
                    newProviderDetailsUIElementList.addAll(getHospitalItems(hospitals, injectedDetailsAEMContent, analyticsManager, region))
                } else {
                    newProviderDetailsUIElementList.addAll(
                        getMessageItems(
                            false, null,
                            getValidAemContent(injectedDetailsAEMContent?.errorMessage)
                        )
                    )
                }
                // The last update item must be added last, since it is the final item on the
                // screen.
                if (lastUpdate.isNotKpBlank()) {
                    newProviderDetailsUIElementList.addAll(getLastUpdateList(lastUpdate))
                }

            }
        }
    }
    return newProviderDetailsUIElementList
}

/**
 * Builds the facility and contact items for each facility of a provider without medical groups.
 *
 * @param provider The provider data containing the facilities
 * @param injectedDetailsAEMContent CMS content for labels and messages
 * @return Flat list of facility items, each followed by its contact information items
 */
fun getMedicalGroupItems(
    provider: Provider2,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?,
    learnMoreUrl: String,
    planListFromGrantAPi: String?,
    isFireBaseControlledOn: Boolean,
    isSpecialtyStyle: Boolean,
    isExtendedHoursEnabled: Boolean
): List<ViewTypeItem> {
    val elementList = mutableListOf<ViewTypeItem>()
    provider.facilities.forEachIndexed { index, facility ->
        val showMoreDetailsLabel =
            if (isExtendedHoursEnabled) injectedDetailsAEMContent?.showMoreDetailsLabel
            else injectedDetailsAEMContent?.showMoreContactInfo
        val hasExtendedHours = isExtendedHoursEnabled && facility.hasExtendedHoursData()
        val phoneTestData = if (facility.phones.containsValidNumber()) {
            getHeaderItems(getValidAemContent(injectedDetailsAEMContent?.contactInformation), false)
            // More than one phone, or extended hours data, collapses contact info to the first
            // number plus a "show more" button. Otherwise there is at most one phone, and it is
            // listed on its own.
            val showSingleContact = hasExtendedHours || (facility.phones.size > 1)
            addContactInfoItems(
                facility.phones, showSingleContact,
                showMoreDetailsLabel, showMoreDetailsLabel,
                null,
                index,
                index != provider.facilities.size - 1
            )
        } else {
            getContactInformationItemStateList(hasExtendedHours, showMoreDetailsLabel, index)
        }

        val facilityTestData = getFacilityItems(
            facility,
            injectedDetailsAEMContent,
            learnMoreUrl,
            planListFromGrantAPi,
            isFireBaseControlledOn,
            index,
            index != provider.facilities.size - 1 && !hasExtendedHours,
            isSpecialtyStyle,
            isExtendedHoursEnabled
        )
        // The facility item must come before its contact items, because the screen renders them as
        // one block in list order.
        elementList.addAll(facilityTestData)
        elementList.addAll(phoneTestData)
    }
    return elementList
}

/**
 * Builds the items for one affiliate facility of a medical group.
 *
 * @param injectedDetailsAEMContent CMS content for labels and messages
 * @param showDivider Whether to show a divider after this facility
 * @return The facility details item followed by its contact information items
 */
@VisibleForTesting
fun Facility.addAffiliatedFacilities(
    injectedDetailsAEMContent: DoctorDetailsAEMContent?,
    showDivider: Boolean, learnMoreBaseURL: String,
    planListFromGrantAPi: String?,
    medicalGroupIndex: Int?, index: Int,
    isFireBaseControlledOn: Boolean, isSpecialtyStyle: Boolean, isExtendedHoursEnabled: Boolean
): List<ViewTypeItem> {
    val showMoreDetailsLabel =
        if (isExtendedHoursEnabled) injectedDetailsAEMContent?.showMoreDetailsLabel
        else injectedDetailsAEMContent?.showMoreContactInfo
    val hasExtendedHours = isExtendedHoursEnabled && hasExtendedHoursData()
    val itemList = mutableListOf<ViewTypeItem>()
    val contactInfoItems = if (phones.containsValidNumber()) {
        getHeaderItems(getValidAemContent(injectedDetailsAEMContent?.contactInformation), false)
        // Same rule as for facilities without medical groups: more than one phone, or extended
        // hours data, shows only the first number with "show more".
        val showSingleContact = hasExtendedHours || (phones.size > 1)
        addContactInfoItems(
            phones, showSingleContact,
            showMoreDetailsLabel, showMoreDetailsLabel, medicalGroupIndex, index,
            showDivider && !hasExtendedHours
        )
    } else {
        getContactInformationItemStateList(hasExtendedHours, showMoreDetailsLabel, index, medicalGroupIndex)
    }

    val facilityItems = getFacilityItems(
        this,
        injectedDetailsAEMContent,
        learnMoreBaseURL,
        planListFromGrantAPi,
        isFireBaseControlledOn,
        index,
        showDivider && !hasExtendedHours,
        isSpecialtyStyle,
        isExtendedHoursEnabled
    )
    itemList.addAll(facilityItems)
    itemList.addAll(contactInfoItems)
    return itemList
}


/**
 * Converts phone contact information to UI item state objects.
 *
 * Phone numbers containing "--" are skipped.
 *
 * @param phones List of phone contact information from the domain model
 * @param showSingleContact Whether to show only the first phone number
 * @param showContactInfo CTA text for showing additional contact info
 * @param showMoreContactInfoADA ADA content for the show more button
 * @param medicalGroupIndex Medical group index, or null outside medical groups
 * @param facilityIndex Facility index within its group
 * @param showDivider Whether the last phone item shows a divider
 * @return List of ContactInformationItemState objects ready for UI display
 */
fun addContactInfoItems(
    phones: List<Phone>,
    showSingleContact: Boolean,
    showContactInfo: String?,
    showMoreContactInfoADA: String?,
    medicalGroupIndex: Int?,
    facilityIndex: Int,
    showDivider: Boolean
): List<ViewTypeItem> {
    val itemList = mutableListOf<ViewTypeItem>()

    // Callers pass showSingleContact only when containsValidNumber holds, which guarantees a
    // non-empty list. Any other caller must also ensure at least one phone, or this index throws.
    if (showSingleContact) {
        // Show only the first phone number with a "show more" option
        phones[0].let { phone ->
            if (!phone.formattedNumber.contains("--")) {
                itemList.add(
                    ContactInformationItemState(
                        phone.label,
                        phone.formattedNumber,
                        true,
                        getValidAemContent(showContactInfo),
                        getValidAemContent(showMoreContactInfoADA),
                        medicalGroupIndex,
                        facilityIndex,
                        false
                    )
                )
            }
        }
    } else {
        // Show all valid phone numbers; only the last one may carry a divider
        phones.forEachIndexed { index, phone ->
            if (!phone.formattedNumber.contains("--")) {
                itemList.add(
                    ContactInformationItemState(
                        phone.label,
                        phone.formattedNumber,
                        false,
                        getValidAemContent(showContactInfo),
                        getValidAemContent(showMoreContactInfoADA),
                        medicalGroupIndex,
                        facilityIndex,
                        showDivider && index == phones.lastIndex
                    )
                )
            }
        }
    }
    return itemList
}


fun Facility.hasExtendedHoursData(): Boolean {
    // Any one of the three fields is enough. A weekday or weekend flag counts even if it is not
    // "Y", and so does a non-empty staff language list.
    return isFacilityExtendedHours != null || isFacilityWeekendHours != null || !facilityStaffLanguages.isNullOrEmpty()
}

fun List<Phone>.containsValidNumber(): Boolean {
    // This is false for an empty list. It is also false when any single number contains "--", so
    // one placeholder number hides the contact section of the whole facility.
    return isNotEmpty() && none { it.formattedNumber.contains("--") }
}

fun Facility.addExtendedHoursState(
    newProviderDetailsUIElementList: MutableList<ViewTypeItem>,
    showExtendedHours: Boolean,
    showDivider: Boolean,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?
) {
    if (showExtendedHours) {
        // The item is appended only when asked for. Otherwise the list is left unchanged.
        newProviderDetailsUIElementList.add(getExtendedHoursState(this, injectedDetailsAEMContent, showDivider))
    }
}

fun getContactInformationItemStateList(
    hasExtendedHours: Boolean,
    showMoreContactInfo: String?,
    facilityIndex: Int,
    medicalGroupIndex: Int? = null
) : List<ContactInformationItemState> {
    // When no phone can be shown but extended hours data exists, a placeholder item with no label
    // or number still gives the user the "show more" entry point. Without extended hours data,
    // nothing is added.
    return if (hasExtendedHours) {
        listOf(
            ContactInformationItemState(
                contactInfoType = null,
                phoneNumber = null,
                showSingleContact = true,
                showMoreContactInfo = getValidAemContent(showMoreContactInfo),
                showMoreContactInfoADA = getValidAemContent(showMoreContactInfo),
                medicalGroupIndex = medicalGroupIndex,
                facilityIndex = facilityIndex,
                showDivider = false
            )
        )
    } else {
        emptyList()
    }
}

// --- ExtendedHours State ---
fun getExtendedHoursState(
    facility: Facility,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?,
    showDivider: Boolean
): ExtendedHoursItemState {
    // The code is matched case-insensitively, so "y" and "Y" are the same. Null or any other value
    // gives an empty status rather than a label.
    val weekdayHoursStatus = when (facility.isFacilityExtendedHours?.uppercase()) {
        "Y" -> injectedDetailsAEMContent?.offersWeekdayHoursLabel
        "N" -> injectedDetailsAEMContent?.noWeekdayHoursLabel
        "U" -> injectedDetailsAEMContent?.unknownWeekdayHoursLabel
        else -> ""
    }
    val weekendHoursStatus = when (facility.isFacilityWeekendHours?.uppercase()) {
        "Y" -> injectedDetailsAEMContent?.offersWeekendHoursLabel
        "N" -> injectedDetailsAEMContent?.noWeekendHoursLabel
        "U" -> injectedDetailsAEMContent?.unknownWeekendHoursLabel
        else -> ""
    }
    return ExtendedHoursItemState(
        hoursLabel = injectedDetailsAEMContent?.hoursTitle.orEmpty(),
        weekDayHoursStatus = weekdayHoursStatus.orEmpty(),
        weekendHoursStatus = weekendHoursStatus.orEmpty(),
        callLocationForAvailability = injectedDetailsAEMContent?.callLocationLabel.orEmpty(),
        facilityDetails = injectedDetailsAEMContent?.seeFacilityDetailsLabel.orEmpty(),
        shouldShowCallLocationForAvailability = facility.facilityId == null,
        frontOfficeHeading = injectedDetailsAEMContent?.frontOfficeLanguageTitle.orEmpty(),
        languages = facility.facilityStaffLanguages?.joinToString().orEmpty(),
        facilityId = facility.facilityId,
        showDivider = showDivider
    )
}

/**
 * Transforms individual facility data into UI item states.
 *
 * Covers location, directions, facility details, accepted or open plans,
 * contact information label, plans not accepted and plans available only if referred.
 */
fun getFacilityItems(
    facility: Facility,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?,
    learnMoreUrl: String,
    planListFromGrantAPi: String?,
    isFireBaseControlledOn: Boolean,
    index: Int,
    showDivider: Boolean,
    isSpecialtyStyle: Boolean,
    isExtendedHoursEnabled: Boolean,
): List<MedicalGroupsItemState> {
    // The open-plans layout needs both the flag and at least one open, closed or conditional plan.
    // The content, however, comes only from openPlans. A facility with closed plans but no open
    // plans still gets the open-plans label.
    val hasOpenPlans = isExtendedHoursEnabled && facility.hasAnyPlans()
    return facility.let { facility2 ->
        listOf(
            MedicalGroupsItemState(
                facilityName = facility2.address.locationName,
                facilityDistance = facility2.distance?.let { "$it ${getValidAemContent(injectedDetailsAEMContent?.miles)}" },
                facilityDistanceADA = facility2.distance?.let { "$it ${getValidAemContent(injectedDetailsAEMContent?.milesADA)}" },
                address = facility2.address.formatAddress(),
                direction = getValidAemContent(injectedDetailsAEMContent?.directionLabel),
                directionADA = getValidAemContent(injectedDetailsAEMContent?.directionsADALabel),
                facilityDetails = getValidAemContent(injectedDetailsAEMContent?.facilityDetailsLabel),
                facilityId = facility2.facilityId,
                facilityDetailsADA = getValidAemContent(injectedDetailsAEMContent?.faciltiyDetailsADALabel),

                plansAcceptedLabel = if (hasOpenPlans) getValidAemContent(injectedDetailsAEMContent?.openPlansLabel)
                else getValidAemContent(injectedDetailsAEMContent?.plansAcceptedLabel),

                plansAccepted = if (hasOpenPlans) facility.openPlans?.joinToString().takeIfNotKpBlank() else setPlansAccpetedText(
                    facility.plans,
                    facility.planContent,
                    planListFromGrantAPi,
                    learnMoreUrl,
                    injectedDetailsAEMContent?.languageSpokenLink,
                    injectedDetailsAEMContent?.learnMore
                ),

                contactInfoHeading = getValidContactInformation(
                    facility.phones.containsValidNumber(),
                    injectedDetailsAEMContent?.contactInformation
                ),
                showDivider = if (!facility.phones.containsValidNumber()) showDivider else false,
                primaryDepartment = facility.primaryDepartment,
                isRegionSCAL = isFireBaseControlledOn,
                showPlansAcceptedForSCAL = isFireBaseControlledOn && index == 0,
                scalPanelStatusText = facility.panelStatusText,
                textStyle = getTextStyle(
                    facility.affiliated,
                    isFireBaseControlledOn,
                    isSpecialtyStyle
                ),
                plansNotAcceptedLabel = getValidAemContent(injectedDetailsAEMContent?.plansNotAcceptedLabel),
                plansNotAccepted = facility.closedPlans?.joinToString(),
                plansAvailableLabel = getValidAemContent(injectedDetailsAEMContent?.plansAvailableLabel),
                plansAvailable = facility.conditionalPlans?.joinToString(),
                isRegionColorado = isExtendedHoursEnabled
            )
        )
    }
}

/**
 * Picks the text style of a facility: affiliated facilities get the location name style
 * when the flag is on, otherwise the specialty style when it applies.
 */
fun getTextStyle(isAffiliated: Boolean, isFireBaseControlledOn: Boolean, isSpecialtyStyle: Boolean): Int {
    // Facilities that are not affiliated always get the sub-header style. The location name style
    // wins over the specialty style when both apply.
    var textStyle = R.style.Kp_TextAppearance_TextSubHeader
    if (isAffiliated) {
        if (isFireBaseControlledOn) {
            textStyle = org.kp.m.finddoctor.R.style.location_name
        } else if (isSpecialtyStyle) {
            textStyle = org.kp.m.finddoctor.R.style.specialities_text
        }
    }
    return textStyle
}

private fun Facility.hasAnyPlans(): Boolean {
    return !openPlans.isNullOrEmpty()  || !closedPlans.isNullOrEmpty()
            || !conditionalPlans.isNullOrEmpty()
}


fun getValidContactInformation(showContactInfo: Boolean, title: String?): String? {
    // No contact information title is given when no phone number can be shown.
    return if (showContactInfo) getValidAemContent(title) else null
}

/**
 * Adds the medical groups section: the section title, then for each medical group
 * its name followed by the items of all its affiliate facilities.
 *
 * @param medicalGroups The provider's medical groups
 * @param newProviderDetailsUIElementList The list the items are added to
 * @param details The doctor details response holding the plan content URL
 * @param injectedDetailsAEMContent CMS content for labels and messages
 */
private fun addMedicalGroups(
    medicalGroups: List<MedicalGroup>,
    newProviderDetailsUIElementList: MutableList<ViewTypeItem>,
    details: DoctorDetailsResponse,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?,
    learnMoreUrl: String,
    isFireBaseControlledOn: Boolean,
    isSpecialtyStyle: Boolean,
    isExtendedHoursEnabled: Boolean
) {
    newProviderDetailsUIElementList.addAll(
        getSubHeaderItemsForTitle(getValidAemContent(injectedDetailsAEMContent?.medicalGroupsLabel))
    )
    medicalGroups.forEachIndexed { medicalGroupIndex, medicalGroup ->
        newProviderDetailsUIElementList.addAll(getHeaderItems(medicalGroup.name, true))
        medicalGroup.affiliates.forEachIndexed { affiliateIndex, affiliate ->
            val showDivider = affiliateIndex != medicalGroup.affiliates.lastIndex || medicalGroupIndex != medicalGroups.lastIndex
            newProviderDetailsUIElementList.addAll(
                affiliate.addAffiliatedFacilities(
                    injectedDetailsAEMContent,
                    showDivider,
                    learnMoreUrl,
                    details.medicalGroupPlanLabels.planContentUrl,
                    medicalGroupIndex,
                    affiliateIndex,
                    isFireBaseControlledOn,
                    isSpecialtyStyle,
                    isExtendedHoursEnabled
                )
            )
        }
    }
}

/**
 * Transforms about me information into UI item states.
 *
 * Combines the About Me, Biography, About My Practice and How I Thrive labels and texts
 * into a single item.
 *
 * @param provider The provider data containing personal information
 * @param injectedDetailsAEMContent CMS content for labels and messages
 * @return List containing one AboutMeItemState
 */
fun getAboutMeItems(
    provider: Provider2,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?
): List<AboutMeItemState> {
    return with(provider) {
        // All four sections go into one item, so blank texts still travel with their labels.
        listOf(
            AboutMeItemState(
                aboutMeTitle = getValidAemContent(injectedDetailsAEMContent?.aboutMeLabel),
                aboutMeText = aboutMe,
                biographyTitle = getValidAemContent(injectedDetailsAEMContent?.biographyLabel),
                biography = biography,
                aboutMyPracticeTitle = getValidAemContent(injectedDetailsAEMContent?.aboutMyPracticeLabel),
                aboutMyPractice = aboutMyPractice,
                howIThriveTitle = getValidAemContent(injectedDetailsAEMContent?.howIThriveLabel),
                howIThrive = howThrive,
                showMoreText = getValidAemContent(injectedDetailsAEMContent?.showMoreAbout)
            )
        )
    }
}

/**
 * Transforms provider office information into UI item states.
 *
 * Covers the referral requirement, the languages spoken with their link and the provider type.
 *
 * @param provider The provider data containing office information
 * @param learnMoreUrl Base URL prepended to the languages link
 * @param isFireBaseControlledOn The provider type is only shown when this flag is on
 * @param injectedDetailsAEMContent CMS content for labels and messages
 * @return List containing one MyOfficeItemState with all office details
 */
fun getProviderOfficeItems(
    provider: Provider2,
    learnMoreUrl: String,
    isFireBaseControlledOn: Boolean,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?
): List<MyOfficeItemState> {
    return with(provider) {
        listOf(
            MyOfficeItemState(
                myOfficeText = getValidAemContent(injectedDetailsAEMContent?.myOfficeLabel),
                referralLabel = getValidAemContent(injectedDetailsAEMContent?.referralRequirementLabel),
                referralText = setReferralMessage(referral, injectedDetailsAEMContent?.referralLink),
                languageLabel = providerOfficeInfo.langLabel.toCapitalWord(),
                languageSpoken = getAemFormatData(
                    injectedDetailsAEMContent?.languageSpokenLink,
                    listOf(
                        providerOfficeInfo.langContent,
                        "$learnMoreUrl${providerOfficeInfo.langUrl}"
                    )
                ),
                languageSpokenADA = getValidAemContent(injectedDetailsAEMContent?.languageSpokenLinkADA),
                providerTypeLabel = getValidAemContent(injectedDetailsAEMContent?.providerTypeLabel),
                providerType = getTextIfFlagOff(!isFireBaseControlledOn, provCategory)
            )
        )
    }
}

/**
 * Builds the referral requirement text.
 *
 * Uses the referral link formatted with the referral text when both are present,
 * else the referral text, else the key details referral text.
 *
 * @param referral The provider's referral information
 * @param referralLink AEM format string for the referral link
 * @return The referral message, or null when no referral text is available
 */
@VisibleForTesting
fun setReferralMessage(
    referral: Referral,
    referralLink: String?
): String? {
    return with(referral) {
        // Priority is the referral link formatted with the referral text, then the plain referral
        // text, then the key details text, and null when all are blank.
        if (referralText.isNotKpBlank() && referralLink.isNotKpBlank()) {
            getAemFormatData(referralLink, listOf(referralText))
        } else if (referralText.isNotKpBlank()) {
            referralText
        } else if (keyDetailsReferralText.isNotKpBlank()) {
            keyDetailsReferralText
        } else {
            null
        }
    }.exhaustive
}



/**
 * Transforms hospital affiliation data into UI item states.
 *
 * Each hospital item carries its address, distance, the first quality URL and a divider
 * except for the last hospital. A screen view is recorded for each hospital.
 *
 * @param hospitalList The provider's hospital affiliations
 * @param injectedDetailsAEMContent CMS content for labels and messages
 * @param analyticsManager Used to record the hospital screen views
 * @param region Region reported with the analytics events
 * @return List of hospital items
 */
private fun getHospitalItems(
    hospitalList: List<Hospital>,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?,
    analyticsManager: AnalyticsManager2,
    region: String,
): List<MyHospitalAddressItemState> {
    return mutableListOf<MyHospitalAddressItemState>().apply {
        hospitalList.forEachIndexed { index, hospital ->
            val baseUrl = hospital.qualityURLs.qualityURL.firstOrNull()?.qualityURL
            add(
                MyHospitalAddressItemState(
                    facilityName = hospital.name,
                    address = hospital.address.formatAddress(),
                    distance = hospital.distance?.let { "$it ${
                        getValidAemContent(injectedDetailsAEMContent?.miles)
                    }" },
                    distanceADA = hospital.distance?.let { "$it ${
                        getValidAemContent(injectedDetailsAEMContent?.milesADA)
                    }" },
                    settingStandardText = getAemFormatData(
                        getValidAemContent(injectedDetailsAEMContent?.settingStandardText),
                        listOf(baseUrl)
                    ),
                    qualityUrl = baseUrl,
                    directionLabel = getValidAemContent(injectedDetailsAEMContent?.directionLabel),

                    directionsADALabel = getValidAemContent(injectedDetailsAEMContent?.directionsADALabel),
                    showDivider = index != hospitalList.lastIndex
                )
            )
            // Analytics: record a screen view with the hospital's full name and with its address
            recordAnalyticForHospitalsWithRegion(analyticsManager, region, hospital.name)
            recordAnalyticForHospitalsWithRegion(analyticsManager, region, hospital.address.formatAddress())
        }
    }
}

/**
 * Extension function to format an address into a single formatted string.
 *
 * Combines address components into a standard address format:
 * - Line 1: Street address + Line 2 (if present)
 * - Line 2: City, State ZIP
 *
 * @return Formatted address string with line breaks
 */
fun Address.formatAddress(): String {
    // For example, "1 Main St", "Ste 2", "Springfield", "IL", "62701" becomes "1 Main St Ste
    // 2\nSpringfield, IL 62701". When the city is null, no line break is added, and the state
    // follows ", " on the first line.
    val addressString = StringBuilder()

    // First line: Street address (line1 + optional line2)
    addressString.append(addressLine1 ?: "")
    addressLine2?.let {
        addressString.append(" ")
        addressString.append(it)
    }

    // Second line: City, State ZIP
    city?.let {
        addressString.append("\n")
        addressString.append(it)
    }
    state?.let {
        addressString.append(", ")
        addressString.append(it)
    }
    zip?.let {
        addressString.append(" ")
        addressString.append(it)
    }

    return addressString.toString()
}

/**
 * Extension function to remove HTML tags from text content.
 *
 * Uses regex to strip all HTML elements while preserving the text content.
 * Also removes newline characters for clean single-line display.
 *
 * @return Clean text without HTML tags or newlines
 */
fun String.stripHtmlTags(): String =
    this.replace("\\<.*?\\>".toRegex(), "").replace("\n", "")

/**
 * Extension function to remove paragraph HTML tags and CRLF line breaks from text.
 *
 * Other tags are kept, unlike stripHtmlTags().
 *
 * @return Text with paragraph tags removed
 */
fun String.removeParagraphTags(): String {
    // Only exact lowercase "<p>" and "</p>" are removed. A tag with attributes or in uppercase
    // remains, as does a lone "\n".
    return this.replace("\r\n", "").replace("<p>", "").replace("</p>", "")
}

/**
 * Generates a "last updated" item, which appears as the final item in the screen content.
 *
 * @param lastUpdatedDate The last update text to display
 * @return List containing a single PageUpdateItemState
 */
fun getLastUpdateList(lastUpdatedDate: String): List<PageUpdateItemState> {
    return listOf(
        PageUpdateItemState(lastUpdatedDate))
}

/**
 * Creates a header item; the flag marks the name of a medical group.
 */
fun getHeaderItems(text: String?, isMedicalGroupTitle: Boolean): List<SubHeaderItemState> {
    // Header text is used as given, while getSubHeaderItems passes its text through
    // getValidAemContent. The first flag tells the two kinds apart.
    return listOf(
        SubHeaderItemState(false, text, isMedicalGroupTitle)
    )
}

fun getSubHeaderItems(text: String?): List<SubHeaderItemState> {
    return listOf(
        SubHeaderItemState(true, getValidAemContent(text), false)
    )
}

fun getMessageItems(
    showDivider: Boolean,
    programType: String?,
    title: String?
): List<SingleTrainingItemState> {
    return listOf(
        SingleTrainingItemState(
            programType,
            title,
            showDivider
        )
    )
}

fun getDetailItems(
    programType: String?,
    trainingArea: String?,
    title: String?,
    description: String?,
    isLast: Boolean,
    bodyDescription: String?
): List<TrainingsItemState> {
    // The body text appears only on the last item of a list, and only when it is not blank. So
    // certContent shows once, below the final credential.
    val showBodyDescription = isLast && bodyDescription.isNotKpBlank()
    return listOf(
        TrainingsItemState(
            programType,
            trainingArea,
            title,
            description,
            bodyDescription,
            showBodyDescription,
            isLast
        )
    )
}

fun getSubHeaderItemsForTitle(title: String): List<SectionHeaderItemState> {
    return listOf(SectionHeaderItemState(sectionName = title))
}

private fun getDoctorHeaderItems(
    provider: Provider2,
    logoPath: String,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?,
    isFirebaseControlledOn: Boolean,
    singleProfileToBeShown: Boolean
) = listOf(
    DoctorInfoItemState(
        imageURL = provider.photoUri?.run { "$logoPath$this" },
        imageADA = getValidAemContent(injectedDetailsAEMContent?.doctorPhotoADA),
        ratingText = provider.setRatingsText(injectedDetailsAEMContent),
        displayName = provider.displayName,
        overallRating = provider.providerRating.overallRating,
        departmentHeading = getValidAemContent(injectedDetailsAEMContent?.departmentLabel),
        department = provider.primaryDepartments,
        medicalSpecialtyHeading = provider.getSpecialtyLabel(injectedDetailsAEMContent),
        medicalSpecialty = provider.getSpecialtyValues(),
        affiliationHeading = getValidAemContent(injectedDetailsAEMContent?.affiliationLabel),
        affiliation = provider.providerType,
        empanelmentMessage = getTextIfFlagOff(
            isFirebaseControlledOn,
            provider.panelStatusText
        ),
        referralMessage = provider.referral.referralText,
        isChooseMeEnabled = provider.acceptingPatients,
        chooseDoctorButtonText = getValidAemContent(injectedDetailsAEMContent?.chooseDoctorLabel),
        goToMedicalGroupsText = if (provider.medicalGroups.isNotEmpty() || provider.facilities.isNotEmpty())
            getValidAemContent(injectedDetailsAEMContent?.goToMedicalGroupsLabel) else null,
        resourceId = provider.resourceId,
        genderHeading = getValidAemContent(injectedDetailsAEMContent?.genderLabel),
        gender = provider.genderText.orEmpty(),
        languageHeading = getValidAemContent(injectedDetailsAEMContent?.languageLabel),
        language = provider.spokenLanguages,
        singleProfileToBeShown = singleProfileToBeShown
    )
)

/**
 * The text is returned only when the flag is false. The office item passes the negated flag, so
 * the provider type shows only with the flag on, while the header shows panel status only with it
 * off.
 */
fun getTextIfFlagOff(isFirebaseControlledOn: Boolean, text: String?): String? {
    return if (isFirebaseControlledOn) null else text
}

fun Provider2.getSpecialtyValues(): String? {
    var ProviderSpecialities = specialties
    // A non-blank primarySpecialty replaces specialties, with each specialtiesList entry appended
    // after "; ". For example, "Cardiology" with ["A", "B"] gives "Cardiology; A; B". Otherwise
    // specialties is returned unchanged and specialtiesList is ignored.
    if (!primarySpecialty.isNullOrBlank()) {
        ProviderSpecialities = primarySpecialty
        if (specialtiesList.isNotEmpty()) {
            specialtiesList.forEach {
                ProviderSpecialities += "; $it"
            }
        }
    }
    return ProviderSpecialities
}

fun Provider2.getSpecialtyLabel(
    injectedDetails: DoctorDetailsAEMContent?,
    isMedGrp: Boolean = false
): String {
    var specialtyLabel = injectedDetails?.specialtyLabel
    var specialitiesLabel = injectedDetails?.specialtiesLabel

    if (isMedGrp) {
        specialtyLabel = injectedDetails?.medicalGroupSpecialtyLabel
        specialitiesLabel = injectedDetails?.medicalGroupSpecialtiesLabel
    }
    // The plural label is chosen when specialtiesList has entries. isMedGrp switches both choices
    // to the medical group labels.
    return if (specialtiesList.isNotEmpty())
        getValidAemContent(specialitiesLabel) else
        getValidAemContent(specialtyLabel)
}

fun showTrainingItems(
    provider: Provider2?,
    injectedDetails: DoctorDetailsAEMContent?,
    photoUrl: String
): List<ViewTypeItem> {
    val trainingDetailItemStateList = mutableListOf<ViewTypeItem>()
    provider?.let {
        // The employment item is always added for a non-null provider. It falls back to the
        // qualifications error message when no year is present.
        it.employmentDateObj.also { item ->
            trainingDetailItemStateList.addAll(
                getMessageItems(true,
                    item.yearLabel?.toCapitalWord(),
                    item.yearJoined ?: provider.qualifications.errorMessage))
        }
        it.npi.npiNumber?.let { number ->
            trainingDetailItemStateList.addAll(
                getMessageItems(true,
                    it.npi.npiLabel?.toCapitalWord(),
                    number)
            )
        }

        // The NPI number and the NPI content each add an item under the same label, so both can
        // appear.
        it.npi.npiContent?.let { content ->
            trainingDetailItemStateList.addAll(
                getMessageItems(true,
                    it.npi.npiLabel?.toCapitalWord(),
                    content)
            )
        }
        it.providerIdDetails.localProviderId?.let { id ->
            trainingDetailItemStateList.addAll(
                getMessageItems(true,
                    it.providerIdDetails.providerIdLabel?.toCapitalWord(),
                    id)
            )
        }
        val licenses = it.qualifications.licenses
        val showLicenses = it.qualifications.showLicenses
        // Licenses are listed only when the qualifications allow it and there is at least one
        // license.
        if (showLicenses && licenses.isNotEmpty()) {
            trainingDetailItemStateList.addAll(
                getSubHeaderItems(it.qualifications.licenseLabel?.toCapitalWord())
            )
            licenses.forEach { license ->
                val licenseNumber = getValidAemContent(injectedDetails?.licenceNumberLabel)
                val licenseStatus = getValidAemContent(injectedDetails?.licenceStatusLabel)
                val licenseType = getValidAemContent(injectedDetails?.licenceTypeLabel)
                val licenseState = getValidAemContent(injectedDetails?.licenceStateLabel)
                trainingDetailItemStateList.addAll(
                    license.addLicenseInfoItem(
                        licenseNumber, licenseStatus, licenseType, licenseState)
                )
            }
        }
        // License content is a fallback used only when licenses are not listed, so the two never
        // appear together.
        if (it.qualifications.showLicenseContent && !it.qualifications.showLicenses && it.qualifications.licenseContent.isNotKpBlank()) {
            trainingDetailItemStateList.addAll(
                getMessageItems(true,
                    it.qualifications.licenseLabel?.toCapitalWord(),
                    it.qualifications.licenseContent.removeParagraphTags())
            )
        }

        val ncqaIcons = it.ncqa.ncqaIcons
        if (ncqaIcons.isNotEmpty()) {
            trainingDetailItemStateList.addAll(
                getSubHeaderItems(it.ncqa.ncqaTitle?.uppercase())
            )
            ncqaIcons.forEach { ncqaIcon ->
                trainingDetailItemStateList.addAll(
                    addNCQAItem(photoUrl, ncqaIcon)
                )
            }
        }
        it.culturalCompetencyCd?.let { item ->
            trainingDetailItemStateList.addAll(
                getMessageItems(true, getValidAemContent(injectedDetails?.cctSubHead),
                    setCCTStatus(item, injectedDetails)))
        }

    }
    return trainingDetailItemStateList
}

@VisibleForTesting
fun setCCTStatus(
    cctValue: String,
    injectedDetailsAEMContent: DoctorDetailsAEMContent?
): String {
    // Codes are matched case-insensitively. An unknown code is shown as it is rather than as a
    // label.
    return when (cctValue.uppercase()) {
        "C" -> getValidAemContent(injectedDetailsAEMContent?.cctComplete)
        "P" -> getValidAemContent(injectedDetailsAEMContent?.cctPending)
        "NC" -> getValidAemContent(injectedDetailsAEMContent?.cctNotComplete)
        else -> cctValue
    }.exhaustive
}

// NCQA Methods
/**
 * Creates an NCQA quality item with a combined URL.
 *
 * Combines a base URL with an icon path to create the full NCQA icon URL.
 *
 * @param baseUrl Base URL for the icon
 * @param iconUrl Icon-specific URL portion
 * @return List containing single NCQAItemState with combined URL
 */
@VisibleForTesting
fun addNCQAItem(baseUrl: String, iconUrl: String): List<ViewTypeItem> {
    // The two parts are joined with no separator, so the base URL must end where the icon path
    // begins.
    return listOf(NCQAItemState(baseUrl + iconUrl))
}

// License Methods
/**
 * Creates a license information item with number, status, type and state.
 */
@VisibleForTesting
fun License.addLicenseInfoItem(
    licenseNumberLabel: String, licenseStatusLabel: String,
    licenseTypeLabel: String, licenseStateLabel: String
): List<ViewTypeItem> {
    return listOf(
        LicenseItemState(
            licenseNumber = getAemFormatData(licenseNumberLabel, listOf(dsplText)),
            licenseStatus = getAemFormatData(licenseStatusLabel, listOf(status)),
            licenseType = getAemFormatData(licenseTypeLabel, listOf(type)),
            licenseState = getAemFormatData(licenseStateLabel, listOf(state))
        )
    )
}

fun Provider2.setRatingsText(injectedDetails: DoctorDetailsAEMContent?): String {
    // Missing or non-numeric counts are treated as 0. For example, reviewCount "12" with
    // commentCount "0" selects the ratings-only format with "12". Both counts at 0 yield an empty
    // string.
    val displayRatings = providerRating.reviewCount?.toIntOrNull() ?: 0
    val displayReviews = providerRating.commentCount?.toIntOrNull() ?: 0
    return when {
        displayRatings > 0 && displayReviews > 0 -> getAemFormatData(
            injectedDetails?.displayRatingsReviews,
            listOf(displayRatings.toString(), displayReviews.toString())
        )
        displayRatings > 0 -> getAemFormatData(
            injectedDetails?.displayRatings,
            listOf(displayRatings.toString())
        )
        displayReviews > 0 -> getAemFormatData(
            injectedDetails?.displayReviews,
            listOf(displayReviews.toString())
        )
        else -> ""
    }.exhaustive
}

@VisibleForTesting
fun setPlansAccpetedText(
    plans: List<String>?,
    planContent: String?,
    planContentUrl: String?,   // all plans content Url
    learnMoreBaseURL: String,
    languageSpokenLink: String?,
    learnMoreText: String?              // "Learn more" link text
): String? {
    return when {
        // Case 1: Plans list available
        (!plans.isNullOrEmpty()) && !(plans.contains("")) -> {
            plans.joinToString()
        }
        // Case 2: Plan content with "Learn more" link
        (planContent != null && planContent.contains(getValidAemContent(learnMoreText))) -> {
            planContent.setLearnMoreLink(
                learnMoreBaseURL,
                planContentUrl,
                languageSpokenLink,
                getValidAemContent(learnMoreText)
            )
        }
        // Case 3: Plain text content
        else -> {
            planContent?.stripHtmlTags()
        }
    }.exhaustive
}

fun String.setLearnMoreLink(
    learnMoreUrl: String,
    planContentUrl: String?,   // all plans content Url
    languageSpokenLink: String?,
    learnMoreText: String                // "Learn more" link text
): String? {
    return getValidAemContent(
        getAemFormatData(
            languageSpokenLink,
            listOf(
                this.stripHtmlTags().substringBefore(learnMoreText),
                "$learnMoreUrl$planContentUrl"
            )
        )
    )
}

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun recordAnalyticForHospitalsWithRegion(
    analyticsManager: AnalyticsManager2,
    region: String,
    event: String) {
    // The event name is the fixed detail-screen path followed by the given text, reported under
    // the given region.
    analyticsManager.recordScreenViewWithRegion(region, "FDL:Doctor Search", "fdl:doctor search:results screen:detail screen:$event")
}
