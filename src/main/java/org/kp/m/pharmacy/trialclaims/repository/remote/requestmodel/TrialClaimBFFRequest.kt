/*
 * Builds the trial-claims POST. The superclass receives the method, a URL chosen by the
 * entitlement flag, the session's empty token and the response type. The init block then adds
 * headers and sets the JSON body once. buildRequestBody groups cart items into one claim for the
 * subscriber, then one per proxy member and one per someone-else member, each with indicators from
 * getBenefitIndicators. It wraps these with delivery type, request mode, region and fee.
 */
package org.kp.m.pharmacy.trialclaims.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.MemberType
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.Indicators
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.MemberBenefitDetails
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.getProxyMembers
import org.kp.m.pharmacy.data.model.getSomeoneElseMembers
import org.kp.m.pharmacy.data.model.getSubscriber
import org.kp.m.pharmacy.data.model.memberBenefit
import org.kp.m.pharmacy.data.model.subscriberCartItems
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel.TrialClaimsResponse

/**
 * buildConfiguration is used only while the request is constructed, so it is not kept as a
 * property, unlike the values buildRequestBody reads later.
 */
class TrialClaimBFFRequest(
    private val sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    private val shoppingCartList: List<PrescriptionItem>,
    private val deliveryMethod: FulfilmentType,
    private val localRepository: PharmacyCache,
    private val isEntitledForAFCCostNPMOO: Boolean
) : TypedRemoteRequest<TrialClaimsResponse>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.getPharmacyTrialClaimsBffUrl(isEntitledForAFCCostNPMOO),
    sessionManager.emptyToken,
    object : TypeToken<TrialClaimsResponse?>() {}.type,
    true
) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("X-guid", sessionManager.user.guid)
        // The body is serialized only here, so cart or cache changes made after construction do
        // not reach what is sent.
        setBody(Gson().toJson(buildRequestBody()))
    }

    fun buildRequestBody(): TrialClaimsRequest {
        val rxClaimList: MutableList<RxClaim> = ArrayList<RxClaim>()

        // Subscribers
        val subscriberBenefits = getBenefitIndicators(shoppingCartList.getSubscriber())
        // Each item returned by subscriberCartItems becomes one RxRequest, and a null nhinId
        // becomes an empty string.
        val subscriberPrescriptions: List<RxRequest> = shoppingCartList.subscriberCartItems().map {
            RxRequest(it.coPayAmount, it.rxNumber, it.nhinId.orEmpty())
        }.toList()
        val memberDetails = RxClaim(
            MemberType.SUBSCRIBER.type,
            sessionManager.guId,
            subscriberPrescriptions,
            subscriberBenefits
        )

        // An empty subscriber claim is dropped, but proxy and someone-else claims below are added
        // whatever the size of their rxList.
        if (memberDetails.rxList.isNotEmpty()) {
            rxClaimList.add(memberDetails)
        }

        // Proxy
        rxClaimList.addAll(shoppingCartList.getProxyMembers().map { proxyMember ->
            buildRxClaim(MemberType.PROXY.type, proxyMember.relID, shoppingCartList, proxyMember)
        })

        // Some One Else
        rxClaimList.addAll(shoppingCartList.getSomeoneElseMembers().map { soleMember ->
            buildRxClaim(MemberType.SOME_ONE_ELSE.type, soleMember.mrnValue, shoppingCartList, soleMember)
        })

        // Claims stay in the order subscriber, proxies, someone-else. When deliveryTypeInfo or its
        // fee is null, Kotlin's nullable toString sends the text "null" as the fee.
        return TrialClaimsRequest(
            deliveryMethod.type,
            localRepository.trialClaimRequestMode.name,
            sessionManager.user.region,
            rxClaimList,
            localRepository.deliveryTypeInfo?.deliveryFee.toString()
        )
    }

    // Collects cart items belonging to one member, case-sensitively: someone-else members match on
    // mrnValue, all other id types on relID. For example, with idType PROXY and idValue R1, every
    // item whose relID is R1 is kept, in cart order. Indicators come from memberItem, not from the
    // collected items.
    fun buildRxClaim(
        idType: String,
        idValue: String,
        shoppingCartList: List<PrescriptionItem>,
        memberItem: PrescriptionItem?
    ): RxClaim {
        val family: MutableList<PrescriptionItem> = java.util.ArrayList<PrescriptionItem>()
        for (item in shoppingCartList) {
            if (idType == MemberType.SOME_ONE_ELSE.type) {
                if (item.mrnValue.equals(idValue, ignoreCase = false)) {
                    family.add(item)
                }
            } else {
                if (item.relID.equals(idValue, ignoreCase = false)) {
                    family.add(item)
                }
            }
        }
        val memberPrescriptions: List<RxRequest> =
            family
                .map {
                    RxRequest(it.coPayAmount, it.rxNumber, it.nhinId.orEmpty())
                }
                .toList()
        return RxClaim(
            idType,
            idValue,
            memberPrescriptions,
            getBenefitIndicators(memberItem)
        )
    }

    // Returns an empty list when item is null, or when memberBenefit finds no record or the record
    // has no indicators. Otherwise it returns the indicators of the record that memberBenefit
    // picks using the cached waiver member info and the session guId.
    fun getBenefitIndicators(item: PrescriptionItem?): List<Indicators> {
        return item?.let {
            val benefitMember: MemberBenefitDetails? =
                item.memberBenefit(
                    localRepository.memberBenefitWaiverDetails?.memberInfo,
                    sessionManager.guId
                )

            benefitMember?.indicators
        } ?: emptyList()
    }
}
