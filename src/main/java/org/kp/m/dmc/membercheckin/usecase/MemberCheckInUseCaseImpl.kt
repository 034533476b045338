/*
 * Builds the data for a member check-in screen for one relationship id, using the QR content and
 * membership card list held by the local data source. populateMemberCheckInDetails is the entry
 * point. It fails early when the QR content is missing, then calls buildMemberCheckInDetails,
 * which picks one card, checks that it is eligible and maps it to a MemberCheckInDetails. An
 * ineligible card throws an IllegalArgumentException, which populateMemberCheckInDetails turns
 * into a DataResult.Error. A success is returned with the title and instructions replaced by the
 * QR content's text.
 */
package org.kp.m.dmc.membercheckin.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.R
import org.kp.m.dmc.membercheckin.view.QrCodeBitmapUtil
import org.kp.m.dmc.membercheckin.viewmodel.MrnLabelType
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberName
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription
import org.kp.m.dmc.repository.local.DmcLocalDataSource
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog

class MemberCheckInUseCaseImpl(private val memberCardIdCardLocalRepository: DmcLocalDataSource,
                               private val dmcUtilityUseCase: DmcUseCase,
                               private val sessionManager: UserSessionManager,
                               private val logger: KaiserDeviceLog) : MemberCheckInUseCase {

    override fun populateMemberCheckInDetails(relId: String): Single<DataResult<MemberCheckInDetails>> {
        // QR content is checked before any card data is read, so a missing value returns an Error
        // without touching the card list.
        val qrCodeContent = memberCardIdCardLocalRepository.qrCodeContent
                ?: return Single.just(DataResult.Error(IllegalArgumentException("Qr code content was missing")))

        // Only IllegalArgumentException is caught. Any other exception is thrown straight out of
        // this call, because the work runs eagerly before Single.just wraps the result.
        try {
            val memberCheckInDetails = buildMemberCheckInDetails(relId)
            logger.i(TAG, "User Details Populated Successfully.")
            // copy replaces the string-resource title and instructions set by
            // buildMemberCheckInDetails, including in the no-card fallback.
            return Single.just(
                    DataResult.Success(
                            memberCheckInDetails.copy(
                                    screenTitle = TextResource.fromString(qrCodeContent.qrCodeTitle),
                                    instructions = TextResource.fromString(qrCodeContent.qrCodeInstructionText))))
        } catch (e: IllegalArgumentException) {
            logger.e(TAG, "Failed to Populate User Details with Error: ${e.message}.")
            return Single.just(DataResult.Error(e))
        }
    }

    private fun buildMemberCheckInDetails(relId: String): MemberCheckInDetails {
        val membershipCardDataList = memberCardIdCardLocalRepository.getMembershipCardData()
        // The first matching card wins. A null list or no match falls through to the fallback
        // details below.
        val membershipCardData = membershipCardDataList?.firstOrNull { membershipCardData ->
            val membershipAccountDetails = membershipCardData.membershipAccountDetails
            // The signed-in user's own card carries no relationship id
            when {
                // Example: relId "" or equal to userGUID selects the card whose relationshipID is
                // null, while relId "abc" (not the user's GUID) selects the card whose
                // relationshipID is "abc".
                relId != sessionManager.userGUID && relId.isNotEmpty() -> membershipAccountDetails?.relationshipID == relId
                else -> membershipAccountDetails?.relationshipID == null
            }
        }

        membershipCardData?.let {
            // This throw is caught in populateMemberCheckInDetails and reported as an Error
            // result.
            if (!isCheckInEligible(it, relId)) {
                throw IllegalArgumentException("User is not eligible to visit Check In Screen")
            }

            val memberDisplayName = getMemberDisplayName(it)
            // A missing template id is passed to getTemplate as an empty string.
            val templateDescription = TemplateDescription.getTemplate(it.configDetails?.userInterface?.templateId
                    ?: "")
            return MemberCheckInDetails(
                    screenTitle = TextResource.fromStringId(R.string.dmc_qrcode_activity_title),
                    qrCodeBitmap = QrCodeBitmapUtil.getQrCodeBitmap(
                            it.membershipAccountDetails?.barcodeContent?.toByteArray(), false),
                    memberName = memberDisplayName,
                    mrnLabel = when (templateDescription.mrnLabelType) {
                        // The template's record-number type maps to its label variant. Any other
                        // type gives NONE.
                        MrnLabelType.MEDICAL_RECORD_NUMBER -> MrnLabelType.MEDICAL_RECORD_NUMBER_LABEL
                        MrnLabelType.HEALTH_RECORD_NUMBER -> MrnLabelType.HEALTH_RECORD_NUMBER_LABEL
                        else -> MrnLabelType.NONE
                    }.exhaustive,
                    mrnNumber = it.membershipAccountDetails?.formattedMedicalRecordNumber ?: "",
                    instructions = TextResource.fromStringId(R.string.dmc_qrcode_instruction_text))
        }
        // When no card matches, this is not an error. The details carry a title, instructions and
        // label NONE, with every other field at its default.
        return MemberCheckInDetails(
                screenTitle = TextResource.fromStringId(R.string.dmc_qrcode_activity_title),
                mrnLabel = MrnLabelType.NONE,
                instructions = TextResource.fromStringId(R.string.dmc_qrcode_instruction_text))
    }

    private fun isCheckInEligible(membershipCardData: MembershipCardData, relId: String): Boolean {
        // The non-short-circuit `and` evaluates all four checks, so hasEntitlementForRelId is
        // always called, even when an earlier check is already false.
        return membershipCardData.validTemplate and
                (membershipCardData.errorDetails == null) and
                dmcUtilityUseCase.hasEntitlementForRelId(relId) and
                membershipCardData.membershipAccountDetails?.barcodeContent.isNotKpBlank()
    }

    private fun getMemberDisplayName(memberCardData: MembershipCardData): MemberName {
        // Missing demographics or name fall back to a MemberName of three empty strings.
        return memberCardData.memberDemographics?.memberName?.createWithAllUpperCase()
                ?: MemberName("", "", "")
    }

    companion object {
        private const val TAG: String = "dmc:MemberCheckInUseCaseImpl"
    }
}
