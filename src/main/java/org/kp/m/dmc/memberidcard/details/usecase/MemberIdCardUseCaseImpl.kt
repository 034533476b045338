/*
 * Builds the front-of-card model for a member's ID card from cached membership data.
 * fetchTemplateIdAndErrorState finds the card by relId and picks one outcome in a fixed order. The
 * first outcome is no entitlement, then a valid template with error details. Otherwise the
 * template counts as unsupported. Only an entitled card with a valid template and no error details
 * goes through buildCardDetails. That method resolves the template and builds the KP and co-brand
 * logo URLs from the configured base URL and a dpi folder. Every branch wraps its model in
 * DataResult.Success, so problems reach the caller as MemberIDCardErrorState values rather than
 * failures.
 */
package org.kp.m.dmc.memberidcard.details.usecase

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.dmc.memberidcard.details.usecase.models.MemberIdDetailsFrontModel
import org.kp.m.dmc.memberidcard.details.view.CardDisplayUtils
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.getMembershipCardByRelId
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription
import org.kp.m.dmc.repository.local.DmcLocalDataSource
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog

class MemberIdCardUseCaseImpl(
    private val memberIdCardLocalRepository: DmcLocalDataSource,
    private val dmcUtilityUseCase: DmcUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val logger: KaiserDeviceLog,
    private var traceManager: TraceManager
) : MemberIdCardDetailsUseCase {

    companion object {
        private const val TAG = "dmc:DmcFrontCardUseCaseImpl"
        /**
         * The path segment placed between a logo's root and the dpi folder in every logo URL.
         */
        private const val IMAGES_LOCATION = "/android/"
    }

    /**
     * Reads the cached cards from the local data source and lets getMembershipCardByRelId choose
     * the one for relId.
     */
    override fun fetchMembershipCachedDataByRelId(relId: String?): MembershipCardData? {
        return getMembershipCardByRelId(
            memberIdCardLocalRepository.getMembershipCardData(),
            relId
        )
    }

    override fun fetchTemplateIdAndErrorState(
        relId: String,
        dpi: Int
    ): Single<DataResult<MemberIdDetailsFrontModel>> {

        // The card is read before any check, so even the not-entitled model carries the cached
        // data, which may be null.
        val membershipCardData = fetchMembershipCachedDataByRelId(relId)
        logger.i(TAG, "MembershipCard Data, Template Id and Error State Fetched.")

        val activeDataResult = when {
            // Entitlement is checked first, so it wins over any problem with the card itself.
            !dmcUtilityUseCase.hasEntitlementForRelId(relId) -> {
                logger.e(TAG, "Member Not Entitled Error Fetched.")
                traceManager.reportAction("KPM - DmcFrontCardUseCaseImpl - fetchTemplateIdAndErrorState - Member Not Entitled Error Fetched.")
                DataResult.Success(
                    MemberIdDetailsFrontModel(
                        TemplateDescription.UNDEFINED,
                        MemberIDCardErrorState.MEMBER_NOT_ENTITLED,
                        membershipCardData
                    )
                )
            }
            // A null card or a card with validTemplate false falls through to the else branch.
            membershipCardData != null && isValidTemplate(membershipCardData) -> {
                // Any non-null errorDetails gives HAS_ERROR_CURRENT_CARD, whatever the template id
                // is.
                if (hasErrorDetails(membershipCardData)) {
                    logger.e(TAG, "Has Error For Current Card Error Fetched.")
                    traceManager.reportAction("KPM - DmcFrontCardUseCaseImpl - fetchTemplateIdAndErrorState - Has Error For Current Card Error Fetched.")
                    DataResult.Success(
                        MemberIdDetailsFrontModel(
                            TemplateDescription.UNDEFINED,
                            MemberIDCardErrorState.HAS_ERROR_CURRENT_CARD,
                            membershipCardData
                        )
                    )
                } else {
                    logger.i(TAG, "Membership Card Data Fetched With No Errors.")
                    traceManager.reportAction("KPM - DmcFrontCardUseCaseImpl - fetchTemplateIdAndErrorState - Membership Card Data Fetched With No Errors.")
                    // This can still yield TEMPLATE_ID_NOT_SUPPORTED_CURRENT_CARD when
                    // buildCardDetails resolves the id to UNDEFINED.
                    DataResult.Success(buildCardDetails(membershipCardData, dpi))
                }
            }
            else -> {
                // Reached when the card is missing or its template is not marked valid.
                logger.e(TAG, "Template Id Not Supported For Current Card Error Fetched.")
                traceManager.reportAction("KPM - DmcFrontCardUseCaseImpl - fetchTemplateIdAndErrorState - Template Id Not Supported For Current Card Error Fetched.")
                DataResult.Success(
                    MemberIdDetailsFrontModel(
                        TemplateDescription.UNDEFINED,
                        MemberIDCardErrorState.TEMPLATE_ID_NOT_SUPPORTED_CURRENT_CARD,
                        membershipCardData
                    )
                )
            }
        }
        // The result is computed when this method is called, and Single.just emits that same value
        // to each subscriber.
        return Single.just(activeDataResult.exhaustive)
    }

    private fun isValidTemplate(membershipCardData: MembershipCardData) =
        membershipCardData.validTemplate

    private fun hasErrorDetails(it: MembershipCardData) = (it.errorDetails != null)

    private fun buildCardDetails(membershipCardData: MembershipCardData, dpi: Int): MemberIdDetailsFrontModel {
        // A missing config, user interface or template id falls back to an empty id.
        val templateId = membershipCardData.configDetails?.userInterface?.templateId ?: ""
        // The error state below follows from this lookup: UNDEFINED gives
        // TEMPLATE_ID_NOT_SUPPORTED_CURRENT_CARD, and any other template gives NONE.
        val templateDescription = TemplateDescription.getTemplate(templateId)
        return MemberIdDetailsFrontModel(
            templateDescription = templateDescription,
            errorState = if (templateDescription == TemplateDescription.UNDEFINED) MemberIDCardErrorState.TEMPLATE_ID_NOT_SUPPORTED_CURRENT_CARD else MemberIDCardErrorState.NONE,
            membershipCardData = membershipCardData,
            kpLogoUrl = buildKpLogoUrl(membershipCardData, dpi),
            coBrandLogos = buildLogoList(membershipCardData, dpi)
        )
    }

    /**
     * Joins the parts with no separator after the base URL. For example, base B, root r, image
     * k.png and dpi folder D give Br/android/D/k.png.
     */
    private fun buildKpLogoUrl(membershipCardData: MembershipCardData, dpi: Int): String {
        val logosAndURLs = membershipCardData.logosAndURLs
        val dmcLogoBaseUrl = buildConfiguration.environmentConfiguration.dmcCoBrandedLogoImageBaseUrl
        val deviceDpi = CardDisplayUtils.calculateDeviceDpi(dpi)
        // Both the root and the image must be non-empty; otherwise the result is an empty string,
        // not null.
        return if (!logosAndURLs?.kpLogoUrlRoot.isNullOrEmpty() && !logosAndURLs?.kpLogoUrlImage.isNullOrEmpty()) {
            "$dmcLogoBaseUrl${logosAndURLs?.kpLogoUrlRoot}$IMAGES_LOCATION$deviceDpi/${logosAndURLs?.kpLogoUrlImage}"
        } else
            ""
    }

    /**
     * Builds up to five logos in a fixed order: discretionary, MedImpact, Medicare Rx, then the
     * two other compliance logos. Missing logos are dropped by listOfNotNull, and a null
     * logosAndURLs gives an empty list.
     */
    private fun buildLogoList(membershipCardData: MembershipCardData, dpi: Int): List<CoBrandLogoItemState> =
        membershipCardData.logosAndURLs?.run {
            // The base URL and dpi folder are resolved once and shared by all five logo URLs.
            val dmcLogoBaseUrl = buildConfiguration.environmentConfiguration.dmcCoBrandedLogoImageBaseUrl
            val deviceDpi = CardDisplayUtils.calculateDeviceDpi(dpi)

            listOfNotNull(
                buildLogoUrl(
                    discretionaryLogoUrl1Root, discretionaryLogoUrl1Image, discretionaryLogoUrl1HintText, deviceDpi, dmcLogoBaseUrl
                ),
                buildLogoUrl(
                    medImpactLogoUrlRoot, medImpactLogoUrlImage, medImpactLogoUrlHintText, deviceDpi, dmcLogoBaseUrl
                ),
                buildLogoUrl(
                    medicareRxLogoUrlRoot, medicareRxLogoUrlImage, medicareRxLogoUrlHintText, deviceDpi, dmcLogoBaseUrl
                ),
                buildLogoUrl(
                    otherComplianceLogoUrl1Root, otherComplianceLogoUrl1Image, otherComplianceLogoUrl1HintText, deviceDpi, dmcLogoBaseUrl
                ),
                buildLogoUrl(
                    otherComplianceLogoUrl2Root, otherComplianceLogoUrl2Image, otherComplianceLogoUrl2HintText, deviceDpi, dmcLogoBaseUrl
                )
            )
        } ?: emptyList()

    // Returns null when either the root or the image part of the logo is missing.
    private fun buildLogoUrl(url: String?, image: String?, hintText: String?, deviceDpi: String, dmcLogoBaseUrl: String): CoBrandLogoItemState? =
        if (!url.isNullOrEmpty() && !image.isNullOrEmpty()) CoBrandLogoItemState(
            "$dmcLogoBaseUrl$url$IMAGES_LOCATION$deviceDpi/$image", hintText
        ) else null
}
