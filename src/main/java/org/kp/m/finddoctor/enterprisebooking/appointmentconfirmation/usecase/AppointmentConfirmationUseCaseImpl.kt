/*
 * Builds the ordered list of rows for an appointment confirmation screen.
 * getConfirmationAppointmentViewTypes reads the default confirmation page content from the
 * care-team use case and passes it, with the caller's inputs, to buildConfirmationStates. If that
 * content is null, buildConfirmationStates returns an error result. Otherwise it always adds slot,
 * proxy, clinician and slot-detail rows, adds a visit row for office, video or phone appointments,
 * and adds cost, reminder, comment and confidential rows only when their conditions hold. The
 * result is an already-completed Single pairing the page content with the rows, so all the work
 * runs when the method is called, not on subscription.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.AppointmentConfirmCostShareDetailItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.EnterpriseBookingConfirmationConfidentialItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AdditionalCommentsItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentRemainderItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentSlotDetailsItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.ClinicianDetailItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.OfficeVisitItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.PhoneVisitItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.ProxyDetailItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.SlotsVisitItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.VideoVisitItemState
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getNextAvailableDay
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getNextAvailableTime
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getADADayAndDate
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Uses MyCareTeamUseCase only to read default content pages, the access provider for the
 * cost-estimate flag, and the device log, which it hands to getADADayAndDate.
 */
class AppointmentConfirmationUseCaseImpl(
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog,
) : ConfirmationViewTypesUseCase {
    /**
     * The non-null reminder and instruction strings are passed on to the nullable parameters of
     * buildConfirmationStates. The page content is read on each call, so a null default page
     * yields DataResult.Error.
     */
    override fun getConfirmationAppointmentViewTypes(
        careTeamMemberItem: AppointmentData,
        officeAddress: String?,
        additionalComments: String?,
        appointmentReminderTxt: String,
        patientInstructions: String,
        appointmentConfirmationData: AppointmentConfirmationData?,
        isConfidential: Boolean?,
        confirmationAdaLabel: String,
        confirmationTitle: String,
        confirmationDesc: String,
    ) = buildConfirmationStates(
        careTeamMemberItem = careTeamMemberItem,
        officeAddress = officeAddress,
        additionalComments = additionalComments,
        appointmentReminderTxt = appointmentReminderTxt,
        patientInstructions = patientInstructions,
        appointmentConfirmationData = appointmentConfirmationData,
        aemConfirmationPage = enterpriseBookingAemUseCase.getDefaultAemConfirmationPage(),
        isConfidential = isConfidential,
        confirmationAdaLabel = confirmationAdaLabel,
        confirmationTitle = confirmationTitle,
        confirmationDesc = confirmationDesc,
    )

    /**
     * This method is public, so page content can be supplied directly. Row order in the returned
     * list is display order: slots, proxy, clinician, optional visit type, slot details, then
     * optional cost, reminder, comment and confidential rows.
     */
    @Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
    fun buildConfirmationStates(
        careTeamMemberItem: AppointmentData,
        officeAddress: String?,
        additionalComments: String?,
        appointmentReminderTxt: String?,
        patientInstructions: String?,
        appointmentConfirmationData: AppointmentConfirmationData?,
        aemConfirmationPage: AemConfirmationPage?,
        isConfidential: Boolean?,
        confirmationAdaLabel: String?,
        confirmationTitle: String?,
        confirmationDesc: String?,
    ): Single<DataResult<Pair<AemConfirmationPage?, List<ViewTypeItem>>>> {
        // Every row needs the confirmation page content, so a null page ends the method with an
        // empty Error and no partial list.
        aemConfirmationPage ?: return Single.just(DataResult.Error())
        val viewTypeItemList = mutableListOf<ViewTypeItem>()
        val defaultSlottingPage = enterpriseBookingAemUseCase.getDefaultSlottingPage()
        val defaultLandingPageCommonContent = enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()
        // Missing slotting content gives an empty today label, and that empty label is what the
        // accessible date text is built with.
        val todayLabel = defaultSlottingPage?.todayLabel.orEmpty()

        viewTypeItemList.add(
            SlotsVisitItemState(
                aemConfirmationPage = aemConfirmationPage,
                careTeamMemberItem = careTeamMemberItem,
                patientInstructions = patientInstructions.orEmpty(),
            ),
        )
        // The proxy name is the first and last name from the confirmation data, joined by one
        // space.
        viewTypeItemList.add(
            ProxyDetailItemState(
                selectedProxyName = "${appointmentConfirmationData?.firstName} ${appointmentConfirmationData?.lastName}",
                aemConfirmationPage = aemConfirmationPage,
            ),
        )

        // The copy takes its imageUrl from the confirmation data's photoUrl for the clinician row
        // only. A null photoUrl leaves the copy without an image, while the original item keeps
        // its URL for the other rows.
        val profileCareTeamItem = careTeamMemberItem.copy(imageUrl = appointmentConfirmationData?.photoUrl)
        viewTypeItemList.add(
            ClinicianDetailItemState(
                careTeamMemberItem = profileCareTeamItem,
                enterpriseBookingCommon = enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon(),
            ),
        )

        // The raw type string is mapped by AppointmentType's getAppointmentType. Any result other
        // than office, video or phone falls to the else branch and adds no visit row.
        when (
            with(AppointmentType) {
                getAppointmentType(careTeamMemberItem.appointmentType)
            }
        ) {
            // The office address is applied only to in-person appointments
            AppointmentType.OFFICE_APPOINTMENT ->
                viewTypeItemList.add(
                    OfficeVisitItemState(
                        careTeamMembersItem = careTeamMemberItem.copy(
                            address = careTeamMemberItem.address?.copy(address = officeAddress),
                        ),
                        aemConfirmationPage = aemConfirmationPage,
                    ),
                )

            AppointmentType.VIDEO_APPOINTMENT -> {
                viewTypeItemList.add(
                    VideoVisitItemState(
                        aemConfirmationPage = aemConfirmationPage,
                    ),
                )
            }
            AppointmentType.PHONE_APPOINTMENT -> {
                viewTypeItemList.add(
                    PhoneVisitItemState(
                        aemConfirmationPage = aemConfirmationPage,
                    ),
                )
            }

            else -> {
                // Do nothing
            }
        }
        // The shown date and time come from extension helpers on the item. The accessible text is
        // built separately from apptDate and appointmentStartTime with " , " between them: a day
        // text D and a start time of 10:30 give "D , 10:30".
        val nextAvailableDay = careTeamMemberItem.getNextAvailableDay()
        viewTypeItemList.add(
            AppointmentSlotDetailsItemState(
                careTeamMemberItem = careTeamMemberItem,
                appointmentDate = nextAvailableDay,
                appointmentTime = careTeamMemberItem.getNextAvailableTime(),
                appointmentDateAndTimeADAText = getADADayAndDate(
                    careTeamMemberItem.apptDate,
                    todayLabel,
                    kaiserDeviceLog,
                ) +
                    " , ${careTeamMemberItem.appointmentStartTime}",
            ),
        )

        // The cost row needs both a granted feature flag and estimate data on the item. The flag
        // is checked first, so access is looked up on every build.
        if (isCostAndEstimateFeatureFlagEnabled() && careTeamMemberItem.costEstimateItemData != null) {
            viewTypeItemList.add(
                AppointmentConfirmCostShareDetailItemState(
                    aemContent = defaultLandingPageCommonContent,
                    costEstimateItemData = careTeamMemberItem.costEstimateItemData,
                    showMoreEstimateDetailsView = false,
                ),
            )
        }

        // The reminder shows only when isConfidential is exactly false. A null flag hides both the
        // reminder and the confidential row.
        if (!appointmentReminderTxt.isNullOrEmpty() && isConfidential == false) {
            viewTypeItemList.add(
                AppointmentRemainderItemState(
                    reminderTime = appointmentReminderTxt,
                    aemConfirmationPage = aemConfirmationPage,
                ),
            )
        }

        // Null or empty comments add no row.
        if (!additionalComments.isNullOrEmpty()) {
            viewTypeItemList.add(
                AdditionalCommentsItemState(
                    addtionalComments = additionalComments,
                    aemConfirmationPage = aemConfirmationPage,
                ),
            )
        }
        // A true flag adds the confidential notice as the last row, with the caller's title,
        // description and accessibility label passed as given, even when null.
        if (isConfidential == true) {
            viewTypeItemList.add(
                EnterpriseBookingConfirmationConfidentialItemState(
                    confirmationTitle = confirmationTitle,
                    confirmationDesc = confirmationDesc,
                    confidentialAppointmentAdaLabel = confirmationAdaLabel,
                ),
            )
        }
        // The page content is paired with the mutable list, which is returned as a List, inside a
        // Success result.
        return Single.just(DataResult.Success(Pair(aemConfirmationPage, viewTypeItemList)))
    }

    /**
     * Only an access level of GRANTED counts as enabled; any other level leaves the cost row out.
     */
    fun isCostAndEstimateFeatureFlagEnabled(): Boolean =
        featureAccessManager.getAccessLevel(Feature.COST_AND_COVERAGE_ESTIMATES) == FeatureAccessLevel.GRANTED
}
