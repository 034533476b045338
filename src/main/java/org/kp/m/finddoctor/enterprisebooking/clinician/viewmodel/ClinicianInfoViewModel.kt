/*
 * Builds the clinician info sheet's state from booking appointment data plus page labels fetched
 * through MyCareTeamUseCase. initViewModel is the entry point: it reads the labels and common
 * strings, runs buildItems to turn the appointment into an ordered row list, and publishes
 * everything as one ClinicianInfoViewState. The private formatting extensions shape the gender,
 * address and phone text for those rows. dismissBottomSheet only posts an event and changes no
 * state.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel

import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.domain.toCapitalWord
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getSpeciality
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate.InfoItemState
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate.SeparatorItemState
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.CareTeamClinicianInfoPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class ClinicianInfoViewModel(private val enterpriseBookingAemUseCase: MyCareTeamUseCase) :
    BaseViewModel2<ClinicianInfoViewState, ClinicianInfoEvent>() {

    /**
     * Returns six rows in fixed order: separator, specialty, gender, languages, separator,
     * location; each row's view type picks its view holder. A null aemData leaves every title null
     * while the subtitles still fill in. Each language goes through toCapitalWord and the results
     * are joined with ", "; a null language list gives a null subtitle.
     */
    private fun buildItems(
        aemData: CareTeamClinicianInfoPage?,
        appointmentData: AppointmentData
    ): MutableList<ViewTypeItem> {
        val list = mutableListOf<ViewTypeItem>()

        list.add(SeparatorItemState())

        // Specialty section
        list.add(
            InfoItemState(
                title = aemData?.specialtyTitle,
                subtitle = appointmentData.getSpeciality(),
                footerText = EMPTY_STRING
            )
        )

        // Gender section
        list.add(
            InfoItemState(
                title = aemData?.genderTitle,
                subtitle = appointmentData.providerGender.formatGender(),
                footerText = EMPTY_STRING
            )
        )

        // Languages section
        list.add(
            InfoItemState(
                title = aemData?.languagesTitle,
                subtitle = appointmentData.providerLanguage?.joinToString { it.toCapitalWord() },
                footerText = EMPTY_STRING
            )
        )

        list.add(SeparatorItemState())

        // location section
        list.add(
            InfoItemState(
                title = aemData?.locationTitle,
                subtitle = appointmentData.careTeamMemberData?.address?.facilityName,
                footerText = appointmentData.careTeamMemberData?.address.formatAddress()
            )
        )

        return list
    }

    /**
     * Returns null when there is no address; otherwise three lines: street, then "city, state
     * zip", then the phone. Missing fields become empty strings, so the punctuation stays; with
     * only a zip the middle line is a comma, two spaces and the zip.
     */
    private fun Address?.formatAddress(): String? {
        return this?.let { address ->
            val formattedAddress = address.address.orEmpty()
            val formattedCity = address.city.orEmpty()
            val formattedState = address.state.orEmpty()
            val formattedZip = address.zip.orEmpty()
            // If phone formatting gives null, the third line is empty and the text ends in a
            // newline.
            val formattedPhone = address.phone.formatPhone().orEmpty()
            "$formattedAddress\n$formattedCity, $formattedState $formattedZip\n$formattedPhone"
        }
    }

    /**
     * Delegates to PhoneNumberFormatter with a pattern that puts the first part in parentheses and
     * joins the second and third with a hyphen.
     */
    fun String?.formatPhone(): String? =
        PhoneNumberFormatter.formatPhoneNumber(this, "({0}) {1}-{2}")

    /**
     * Maps the codes "M" and "F" to full words; any other value goes through toCapitalWord, and
     * null stays null.
     */
    private fun String?.formatGender(): String? {
        return when (this) {
            "M" -> "Male"
            "F" -> "Female"
            else -> this?.toCapitalWord()
        }
    }

    fun dismissBottomSheet() {
        // Posts DismissEvent, wrapped in SingleEvent, on the events stream.
        mutableViewEvents.value = SingleEvent(ClinicianInfoEvent.DismissEvent)
    }

    /**
     * With null appointment data nothing is published and the previous state stays; the common
     * strings are still fetched first.
     */
    fun initViewModel(appointmentData: AppointmentData?) {
        val enterpriseBookingDataCommonData = enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()

        appointmentData?.let {
            // The same clinician info page result supplies the row titles and is also stored
            // whole; close and clinicianPhotoADA come from the common strings and are null when
            // those are missing.
            mutableViewState.value = ClinicianInfoViewState(
                buildItems(enterpriseBookingAemUseCase.getAemClinicianInfoPage(),appointmentData),
                enterpriseBookingAemUseCase.getAemClinicianInfoPage(),
                appointmentData,
                enterpriseBookingDataCommonData?.close,
                enterpriseBookingDataCommonData?.clinicianPhotoADA
            )
        }
    }

    companion object {
        /**
         * Footer for rows that have none, so InfoItemState gets a non-null blank string.
         */
        private const val EMPTY_STRING = ""
    }
}
