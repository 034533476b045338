/*
 * Gathers everything the slotting-page filter screen shows into one snapshot: the facility,
 * language and clinician option lists, the time and date bounds, the day rows, the three
 * visit-type flags, the loading and validation flags, the selectedAda, notSelectedAda and closeAda
 * text, and the current selections. The day rows reuse SlottingPageFilterDaysViewState. Every
 * property is a val, so a changed state is a new instance, typically built with the data class
 * copy.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate

import org.kp.mobile.core.aem.FilterAemPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Only daysOfTheWeek, filtersPage and the flags are non-null. selectedGender has no default, so
 * callers must pass it even when null, while the trailing flags default to false and position to
 * 0. isTempAddedElement and position are private, so outside code cannot read them, yet they still
 * count in equals, hashCode and copy.
 */
data class SlottingPageFilterViewState(
        val medicalFacilityItems: List<ViewTypeItem>?,
        val languageItems: List<ViewTypeItem>?,
        val clinicianNames: List<ViewTypeItem>?,
        val startTime: String?,
        val endTime: String?,
        val startDateTime: String?,
        val endDateTime: String?,
        val daysOfTheWeek: List<SlottingPageFilterDaysViewState>,
        val isPhoneVisitTypeSelected: Boolean,
        val isOfficeVisitTypeSelected: Boolean,
        val isVideoVisitTypeSelected: Boolean,
        val loading: Boolean,
        val filtersPage: FilterAemPage,
        val selectedAda: String?,
        val notSelectedAda: String?,
        val validationError: Boolean,
        val closeAda: String?,
        val selectedMedicalFacility: MedicalFacilityData?,
        val selectedLanguage: LanguageData?,
        val selectedClinicianName: ClinicianNameData?,
        private val isTempAddedElement: Boolean = false,
        private val position: Int = 0,
        val isNameButtonSelected: Boolean = false,
        val isGenderButtonSelected: Boolean = false,
        val isNWUser: Boolean = false,
        val selectedGender: String?,
        val isClinicianDetailsFilterEnabled: Boolean = false
) {
        /**
         * Lists every constructor property in declaration order, the two private ones included, so
         * a logged state shows all of its fields.
         */
        override fun toString(): String {
                return "SlottingPageFilterViewState(medicalFacilityItems=$medicalFacilityItems, languageItems=$languageItems, " +
                        "clinicianNames=$clinicianNames, startTime=$startTime, endTime=$endTime, startDateTime=$startDateTime, " +
                        "endDateTime=$endDateTime, daysOfTheWeek=$daysOfTheWeek, isPhoneVisitTypeSelected=$isPhoneVisitTypeSelected, " +
                        "isOfficeVisitTypeSelected=$isOfficeVisitTypeSelected, isVideoVisitTypeSelected=$isVideoVisitTypeSelected, " +
                        "loading=$loading, filtersPage=$filtersPage, selectedAda=$selectedAda, notSelectedAda=$notSelectedAda, " +
                        "validationError=$validationError, closeAda=$closeAda, selectedMedicalFacility=$selectedMedicalFacility, " +
                        "selectedLanguage=$selectedLanguage, selectedClinicianName=$selectedClinicianName, isTempAddedElement=$isTempAddedElement, " +
                        "position=$position, isNameButtonSelected=$isNameButtonSelected, isGenderButtonSelected=$isGenderButtonSelected, " +
                        "isNWUser=$isNWUser, selectedGender=$selectedGender, isClinicianDetailsFilterEnabled=$isClinicianDetailsFilterEnabled)"
        }
}
