/*
 * Builds the member ID card state by combining QR code content with membership card data, and
 * separately supplies email card content. getAllDmcDetails zips getQrCodeContent and
 * refreshMemberIdCardData. The QR and email paths read DmcLocalDataSource first and fetch from the
 * AEM content repository only when the cached value is null, writing results back. Card data is
 * fetched for the session's proxy relationship IDs and user GUID.
 * getSuccessMemberIdCardStateResponse then classifies the card list with the two predicate
 * helpers.
 */
package org.kp.m.dmc.memberidcard.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.memberidcard.repository.remote.MemberIdCardRemoteSource
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.usecase.models.MemberIdCardStateResponse
import org.kp.m.dmc.repository.local.DmcLocalDataSource
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.m.dmc.usecase.MembershipCardDataUtils.Companion.fetchMembershipCardDataWithRelIds
import org.kp.m.appflow.AppFlow
import org.kp.m.dynatrace.TraceManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The fetch chains turn stream failures into DataResult.Error values through onErrorReturn, so
 * subscribers mostly see failures as results rather than as onError.
 */
class MemberIDCardUseCaseImpl(
    private val membershipCardDataRepository: MemberIdCardRemoteSource,
    private val memberIdCardLocalRepository: DmcLocalDataSource,
    private val dmcUtilityUseCase: DmcUseCase,
    private val aemContentRepository: AemContentRepository,
    private val sessionManager: UserSessionManager,
    private val logger: KaiserDeviceLog,
    private var traceManager: TraceManager,
    private val appFlow: AppFlow
    ) : MemberIdCardDataSource {

    companion object {
        private const val TAG = "dmc:MemberIDCardUseCaseImpl"
    }

    override fun getAllDmcDetails(qrCodeContent: QrCodeContent): Single<DataResult<MemberIdCardStateResponse>> {
        // zip emits only after both inner Singles succeed, so the result waits for the slower of
        // the QR lookup and the card fetch.
        return Single.zip(
            getQrCodeContent(qrCodeContent),
                refreshMemberIdCardData()
            ) { qrCodeDetails: DataResult<QrCodeContent>, memberCardDetails: DataResult<MemberIdCardStateResponse> ->
            var qrCodeContentLocal = qrCodeContent
            // A Partial or Error QR result keeps the caller's argument, so a QR failure never
            // fails the combined result on its own.
            if (qrCodeDetails is DataResult.Success) {
                qrCodeContentLocal = qrCodeDetails.data
            }
            when (memberCardDetails) {
                is DataResult.Success -> {
                    logger.i(TAG, "Membership Card Data Received Successfully.")
                    // The QR content is set on the card response object in place, and that same
                    // Success instance is returned.
                    memberCardDetails.data.qrCodeContent = qrCodeContentLocal
                    memberCardDetails
                }
                else -> {
                    logger.e(TAG, "Result Error While Receiving Membership Card Data.")
                    // A fresh Error without the original cause replaces the card result, whatever
                    // the QR outcome was.
                    DataResult.Error()
                }
            }
        }
    }

    override fun getEmailContent(): Single<DataResult<EmailCardDetail>> {
        // A cached EmailCardDetail returns immediately as Success with no remote call.
        return memberIdCardLocalRepository.emailCardDetail
            ?.let {
                Single.just(DataResult.Success(it))
            }
            ?: run {
                logger.i(TAG, "Email Card Data Retrieved From AemContent Repository.")
                aemContentRepository.fetchTypedAemContent<EmailCardDetail>(AEMContentType.DMC_EMAILING,
                    object : TypeToken<EmailCardDetail>() {}.type)
                    .map { @Suppress("UNCHECKED_CAST") (it as DataResult<EmailCardDetail>) }
                    .doOnSuccess {
                        // Only a Success is cached, so an Error result triggers a new fetch on the
                        // next call.
                        if (it is DataResult.Success) {
                            memberIdCardLocalRepository.emailCardDetail = it.data
                            logger.i(TAG, "Email Card Data Saved To Local Repository.")
                        }
                    }
                    .onErrorReturn {
                        logger.e(TAG, "Error While Receiving Email Content.")
                        DataResult.Error(it)
                    }
            }
    }

    fun getQrCodeContent(default: QrCodeContent): Single<DataResult<QrCodeContent>> {
        // QR content uses the same cache-first rule as email content.
        return memberIdCardLocalRepository.qrCodeContent
            ?.let {
                Single.just(DataResult.Success(it))
            }
            ?: run {
                appFlow.recordFlow("DMC Card", "DMC Card", "Api: Get qr code info -> Started")
                logger.i(TAG, "Qr Code Retrieved From Qr Code Content Repository.")
                aemContentRepository.fetchTypedAemContent<QrCodeContent>(AEMContentType.DMC_QRCODE,
                    object : TypeToken<QrCodeContent>() {}.type)
                    .map { @Suppress("UNCHECKED_CAST") (it as DataResult<QrCodeContent>) }
                    .map {
                        if (it is DataResult.Success) {
                            appFlow.recordFlow("DMC Card", "DMC Card", "Api: Get member photo -> Success")
                            // Once this is cached, later calls return it from the local data
                            // source without another fetch.
                            memberIdCardLocalRepository.qrCodeContent = it.data
                            logger.i(TAG, "Qr Code Saved To Local Repository.")
                            it
                        } else {
                            // Fall back to the caller's default QR code content
                            memberIdCardLocalRepository.qrCodeContent = default
                            logger.i(TAG, "Default Qr Code Saved To Local Repository.")
                            // Partial marks that the default is in use; getAllDmcDetails treats it
                            // as non-success and substitutes its own argument, which is the same
                            // default.
                            DataResult.Partial(default)
                        }
                    }
                    .onErrorReturn {
                        appFlow.recordFlow("DMC Card", "DMC Card", "Api: Get qr code info -> Failed")
                        // The default is cached even on failure. A first call that errors returns
                        // Error, and a second call returns Success(default) from the cache without
                        // retrying.
                        memberIdCardLocalRepository.qrCodeContent = default
                        logger.w(TAG, "Error While Receiving Qr Code.")
                        DataResult.Error(it)
                    }
            }
    }

    fun refreshMemberIdCardData(): Single<DataResult<MemberIdCardStateResponse>> {
        // Only proxies other than the user are listed; their relationship IDs go to the fetch
        // along with the user's GUID.
        val activeProxyListWithoutSelf: List<Proxy> = sessionManager.userSession.activeProxyListWithoutSelf
        return fetchMembershipCardDataWithRelIds(
            membershipCardDataRepository,
            memberIdCardLocalRepository,
            activeProxyListWithoutSelf.map { it.relationshipId }.toList(),
            sessionManager.userGUID
        )
        .map {
            // Any non-Success card result collapses to an Error without a cause.
            when (it) {
                is DataResult.Success -> {
                    logger.i(TAG, "Membership Card Data Received Successfully.")
                    getSuccessMemberIdCardStateResponse(it)
                }
                else -> {
                    logger.e(TAG, "Result Error While Receiving Membership Card Data.")
                    DataResult.Error()
                }
            }.exhaustive
        }
        .onErrorReturn {
            // Exceptions from the fetch chain surface as Error carrying the throwable.
            logger.e(TAG, "Error Returned With Message: ${it.message}")
            DataResult.Error(it)
        }
    }

    fun getSuccessMemberIdCardStateResponse( result: DataResult.Success<List<MembershipCardData>>): DataResult<MemberIdCardStateResponse> {
        return when {
            // The order matters: if every card both has an error and an unsupported template,
            // HAS_ERROR_FOR_ALL_CARDS wins.
            hasErrorForAllCards(result.data) -> {
                logger.e(TAG, "Membership Card Data Contains Error: HAS_ERROR_FOR_ALL_CARDS.")
                traceManager.reportAction("KPM - MemberIDCardUseCaseImpl - getSuccessMemberIdCardStateResponse - " +
                        "Error: HAS_ERROR_FOR_ALL_CARDS.")
                MemberIDCardErrorState.HAS_ERROR_FOR_ALL_CARDS
            }
            allTemplateIdsUnsupported(result.data) -> {
                logger.e(TAG, "Membership Card Data Contains Error: ALL_TEMPLATE_IDS_NOT_SUPPORTED.")
                traceManager.reportAction("KPM - MemberIDCardUseCaseImpl - getSuccessMemberIdCardStateResponse - " +
                        "Error: ALL_TEMPLATE_IDS_NOT_SUPPORTED.")
                MemberIDCardErrorState.ALL_TEMPLATE_IDS_NOT_SUPPORTED
            }
            else -> {
                logger.i(TAG, "Membership Card Data Contains no Error.")
                MemberIDCardErrorState.NONE
            }
        }.let {
            // The error state is wrapped in a Success alongside the raw card list, so a card-level
            // error is never reported as DataResult.Error. The third argument is left null here;
            // getAllDmcDetails later sets qrCodeContent on the response.
            DataResult.Success(MemberIdCardStateResponse(it, result.data, null))
        }.exhaustive
    }

    /**
     * Kotlin's all returns true for an empty list, so an empty card list counts as all cards in
     * error, while a null list gives false. A missing relationship ID is checked as an empty
     * string.
     */
    fun hasErrorForAllCards(membershipCardDataList: List<MembershipCardData>?) = membershipCardDataList
        ?.all { it.let { membershipCardData ->
            dmcUtilityUseCase.hasEntitlementForRelId(membershipCardData.membershipAccountDetails?.relationshipID ?: "")
                    && membershipCardData.errorDetails != null
        } } ?: false

    /**
     * A card counts only if it is entitled and its template is invalid. One entitled valid card or
     * one unentitled card makes the result false, and an empty list makes it true.
     */
    fun allTemplateIdsUnsupported(membershipCardDataList: List<MembershipCardData>?) = membershipCardDataList
        ?.all { it.let { membershipCardData ->
            dmcUtilityUseCase.hasEntitlementForRelId(membershipCardData.membershipAccountDetails?.relationshipID ?: "")
                    && !membershipCardData.validTemplate
        } } ?: false
}
