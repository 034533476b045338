/*
 * Drives the email-card flow. It returns the cached email card detail and the entitled proxy list,
 * and checks each proxy against the membership cards stored locally. It then submits the consent
 * to the remote source. The local data source supplies both the card detail and the card list. The
 * utility use case supplies the proxies and makes the final validity decision. On submission, the
 * signed-in user is recognised by matching the proxy id to the session GUID.
 */
package org.kp.m.dmc.emailcard.usecase

import io.reactivex.Single
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.dmc.emailcard.repository.remote.EmailCardRemoteSource
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.emailcard.repository.remote.responsemodels.EmailCardResponse
import org.kp.m.dmc.repository.local.DmcLocalDataSource
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager

class EmailCardUseCaseImpl constructor(
    private val emailCardRemoteRepository: EmailCardRemoteSource,
    private val sessionManager: UserSessionManager,
    private val dmcUtilityUseCase: DmcUseCase,
    private val memberIdCardLocalRepository: DmcLocalDataSource,
    private val logger: KaiserDeviceLog
) : EmailCardUseCase {
    companion object {
        private const val TAG = "dmc:EmailCardUseCaseImpl"
    }

    // A self proxy matches a card without relationship id; any other proxy matches its own relationship id
    fun isRelationshipMatching(proxy: Proxy, relationshipId: String?): Boolean {
        // The relation is compared ignoring case, so "adult_self" also counts as the self proxy.
        return if ("ADULT_SELF".equals(proxy.relation, true)) {
            relationshipId == null
        } else {
            relationshipId == proxy.relationshipId
        }
    }

    override fun getEmailContent(): Single<DataResult<EmailCardDetail>> {
        logger.i(TAG, "Email Consent Received from the Repository.")
        // A missing cached detail comes back as a DataResult.Error inside a successful Single, so
        // subscribers see it through onSuccess rather than onError.
        return memberIdCardLocalRepository.emailCardDetail?.let {
            Single.just<DataResult<EmailCardDetail>>(
                DataResult.Success(
                    it
                )
            )
        }
            ?: Single.just<DataResult<EmailCardDetail>>(DataResult.Error(Exception("Email Card Details can not be null")))
    }

    override fun initProxyList(): List<Proxy> {
        logger.i(TAG, "Proxies List Initialized.")
        return dmcUtilityUseCase.getEntitledProxies()
    }

    override fun isProxyValid(proxy: Proxy): Boolean {
        val cardList = memberIdCardLocalRepository.getMembershipCardData()
        // Picks the first stored card whose relationship id matches the proxy. With no card list
        // or no match, null is passed on to the utility check.
        val memberCard = cardList?.firstOrNull { card ->
            val aId = card.errorDetails.let { errorDetails ->
                if (errorDetails != null) {
                    // A card with error details takes its id from the error correlation. If that
                    // correlation is absent the id is null, which matches the self proxy.
                    errorDetails.errorCorrelation?.relationshipID
                } else {
                    card.membershipAccountDetails?.relationshipID
                }
            }
            isRelationshipMatching(proxy, aId)
        }

        return dmcUtilityUseCase.isProxyValid(memberCard, proxy)
    }

    override fun putEmailConsent(
        emailText: String,
        emailCardDetail: EmailCardDetail,
        selectedProxies: List<Proxy>
    ): Single<DataResult<EmailCardResponse>> {
        val isAuthUserSelectedInProxyList =
            selectedProxies.any { it.proxyId == sessionManager.userGUID }
        // Example: proxies with ids [userGUID, p1, p2] and relationship ids r1, r2 for the last
        // two give true and "r1,r2".
        val selectedDependentMembers = selectedProxies.filterNot {
            it.proxyId == sessionManager.userGUID
        }.joinToString(",") {
            it.relationshipId
        }
        logger.i(TAG, "Email Consent Was sent to the repository.")
        return emailCardRemoteRepository.putEmailConsent(
            emailText,
            isAuthUserSelectedInProxyList, selectedDependentMembers, emailCardDetail
        )
    }
}
