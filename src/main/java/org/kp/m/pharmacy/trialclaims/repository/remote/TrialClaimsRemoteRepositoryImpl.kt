/*
 * Builds and sends the trial-claims POST for the current shopping cart and wraps each parsed reply
 * in a success result. requestTrialClaims reads the cart from the prescriptions delegate and picks
 * a fulfilment type. It hands both, with the session, configuration, cache and entitlement flag,
 * to TrialClaimBFFRequest, which assembles headers and body in its constructor. That request then
 * goes to the executor, whose Maybe is mapped and returned.
 */
package org.kp.m.pharmacy.trialclaims.repository.remote

import io.reactivex.Maybe
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.business.PrescriptionsDelegate
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.trialclaims.repository.remote.requestmodel.TrialClaimBFFRequest
import org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel.TrialClaimsResponse

class TrialClaimsRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val userAddress: PharmacyCartState,
    private val delegate: PrescriptionsDelegate,
    private val localRepository: PharmacyCache
) : TrialClaimsRemoteDataSource {

    override fun requestTrialClaims(
        type: FulfilmentType?,
        isEntitledForAFCCostNPMOO: Boolean
    ): Maybe<DataResult<TrialClaimsResponse?>> {
        val shoppingCartList: List<PrescriptionItem> = delegate.shoppingCartList
        // An explicit type wins; a null argument falls back to the fulfilment type held in the
        // cart state.
        val deliveryType = type ?: userAddress.fulfilmentType

        // Constructing the request already serializes the cart into the body, so the list read
        // above is the snapshot that gets sent.
        val request = TrialClaimBFFRequest(
            kpSessionManager,
            buildConfiguration,
            shoppingCartList,
            deliveryType,
            localRepository,
            isEntitledForAFCCostNPMOO
        )

        return remoteApiExecutor.executeNoContent<TrialClaimsResponse?>(
            requestBuilder = request,
            tag = "Pharmacy:TrialClaimsRemoteRepositoryImpl",
            sessionExpiredErrorGuId = kpSessionManager.guId
        ).map {
            DataResult.Success(it)
        }
    }
}
