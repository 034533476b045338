/*
 * Decides what the create-message flow may offer the signed-in member and supplies the data it
 * needs. Recipient lists are read from a local cache first; on a miss they come from the remote
 * source, and successful results are saved back to the cache. Message categories and faster-care
 * options live in the MessageStore, which getCategories fills from AEM content when no category is
 * stored yet. Recommendation and faster-care links are kept only when their routing name matches a
 * RecommendationsRouting value and that route passes its kill-switch and self-entitlement checks.
 * The methods that read getMessageCategory() without a null check rely on a category already being
 * in the store, for example one saved by getCategories.
 */
package org.kp.m.messages.createmessage.usecase

import androidx.annotation.VisibleForTesting
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.CommonConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.app.messages.MessageStore
import org.kp.m.messages.categories.repository.remote.responsemodel.Category2
import org.kp.m.messages.categories.repository.remote.responsemodel.MessageCategory
import org.kp.m.messages.categories.repository.remote.responsemodel.QuickLinks
import org.kp.m.messages.createmessage.repository.local.CreateMessageLocalDataSource
import org.kp.m.messages.createmessage.repository.remote.CreateMessageRemoteDataSource
import org.kp.m.messages.data.model.MessageDisclaimersResponse
import org.kp.m.messages.data.model.isValidResponse
import org.kp.m.messages.data.persistence.MessageDisclaimerStore
import org.kp.m.messages.fasterwaystogetcare.repository.remote.responsemodel.CareLink
import org.kp.m.messages.fasterwaystogetcare.repository.remote.responsemodel.FasterCareOptions
import org.kp.m.messages.recommendations.view.RecommendationsRouting
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse
import org.kp.m.messages.utils.getCategoryGroupOfSelectedRecipient
import org.kp.mdk.log.KaiserDeviceLog

class CreateMessageUseCaseImpl(
    private val createMessageRemoteRepository: CreateMessageRemoteDataSource,
    private val createMessageLocalRepository: CreateMessageLocalDataSource,
    private val messagesSingleton: MessageStore,
    private val kpSessionManager: SessionManager,
    private val killSwitch: KillSwitch,
    private val entitlementsManager: EntitlementRepository,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val aemContentRepository: AemContentRepository,
    private val messageSettings: MessageDisclaimerStore
) : CreateMessageUseCase {

    /**
     * Returns the region code as stored for the session, without normalising its case.
     */
    override fun fetchLoggedInUserRegion(): String = kpSessionManager.loggedInUserRegion.kpRegionCode

    /**
     * The case-insensitive comparison lets a code that differs from the enum value only in letter
     * case still count as Southern California.
     */
    override fun isLoggedInUserFromScalRegion() =
        kpSessionManager.loggedInUserRegion.kpRegionCode.equals(Region.SOUTHERN_CALIFORNIA.kpRegionCode, ignoreCase = true)

    override fun isLoggedInUserFromColoradoRegion() =
        kpSessionManager.loggedInUserRegion.kpRegionCode.equals(Region.COLORADO.kpRegionCode, ignoreCase = true)

    /**
     * Northern California is decided by the user's own flag, not by comparing region codes like
     * the two checks above.
     */
    override fun isLoggedInUserFromNcalRegion() = kpSessionManager.user.isNCalUser

    private fun isEntitlementForSelfRequestFailed(): Boolean {
        return kpSessionManager.isEntitlementForSelfRequestFailed
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isEvisitEnabled(): Boolean {
        return killSwitch.areHCOFeaturesEnabled &&
            killSwitch.getFeatureEnabled("APPCTR") &&
            (
                killSwitch.getFeatureEnabled("APP_CAPP") ||
                    killSwitch.getFeatureEnabled("APP_SAPP") ||
                    killSwitch.getFeatureEnabled("PVIS")
                ) &&
            (
                killSwitch.getFeatureEnabled("EVI1") ||
                    killSwitch.getFeatureEnabled("EVI3")
                ) && isUserEntitledToEvisits()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isAppointmentCenterViewScheduleFeatureEnabled(): Boolean {
        return killSwitch.areHCOFeaturesEnabled &&
            killSwitch.getFeatureEnabled("APPCTR") &&
            (
                killSwitch.getFeatureEnabled("APP_CAPP") ||
                    killSwitch.getFeatureEnabled("APP_SAPP") ||
                    killSwitch.getFeatureEnabled("PVIS")
                ) && isAppointmentEntitled()
    }

    /**
     * Returns true if the given route is enabled, false otherwise
     * @param routingName - the routing value
     */
    private fun isRoutingEnabled(routingName: String?): Boolean {
        // Any name outside these five cases, including null and COVID_FAQ, counts as enabled. The
        // link filters below also require the name to equal a RecommendationsRouting value, so
        // unknown names are still dropped there.
        return when (routingName) {
            RecommendationsRouting.MMR.routing -> isMyMedicalRecordRouteEnabled()
            RecommendationsRouting.APPOINTMENT.routing -> isAppointmentCenterViewScheduleFeatureEnabled()
            RecommendationsRouting.PHARMACY.routing -> isPharmacyRouteEnabled()
            RecommendationsRouting.EVISIT.routing -> isEvisitEnabled()
            RecommendationsRouting.GCN.routing -> isSmartCareAssessmentEntitled()
            else -> true
        }.exhaustive
    }

    private fun isPharmacyRouteEnabled(): Boolean {
        // Needs the RX switch, a self-entitlement request that did not fail, and all four pharmacy
        // entitlements.
        val pharmacyKillSwitchEnabled = killSwitch.getFeatureEnabled("RX")
        return pharmacyKillSwitchEnabled && !isEntitlementForSelfRequestFailed() && isPharmacyEntitled()
    }

    private fun isMyMedicalRecordRouteEnabled(): Boolean {
        // The route is allowed when MMR is fully enabled or deprecated for the user's region. In
        // both cases a failed self-entitlement request still blocks it.
        val result = isMyMedicalRecordEnabled() || isMmrDeprecatedForRegion()
        return result && !isEntitlementForSelfRequestFailed()
    }

    private fun isMmrDeprecatedForRegion(): Boolean {
        val region = kpSessionManager.user.region
        // Asks the kill switch whether MMR is deprecated for the current user's region.
        return killSwitch.isFeatureDeprecated("MMR", region)
    }

    override fun fetchFasterWaysToGetCareLinks(): FasterCareOptions {
        // Copies the stored options but filters the care links through the route checks, treats
        // null care links as an empty list, and blanks the eVisit description to "" when eVisits
        // are disabled.
        return messagesSingleton.getMessageFasterCareOptions().let {
            FasterCareOptions(
                it.bannerHeading,
                it.bannerSubHeading,
                it.title,
                it.description,
                filterFasterWaysCareLinks(it.getCareLinks.orEmpty()),
                if (isEvisitEnabled()) it.evisitsDescription else ""
            )
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isMyMedicalRecordEnabled(): Boolean {
        // Requires both HCO and MMR, at least one record sub-feature, and the MMR entitlement.
        // MMR_SHREC only counts when share-my-record is also enabled in CommonConfig.
        return (killSwitch.getFeatureEnabled("HCO") && killSwitch.getFeatureEnabled("MMR")) &&
            (
                killSwitch.getFeatureEnabled("TRES") || killSwitch.getFeatureEnabled("REM") ||
                    killSwitch.getFeatureEnabled("ALL") || killSwitch.getFeatureEnabled("IMM") ||
                    killSwitch.getFeatureEnabled("MMR_LETTERS") || killSwitch.getFeatureEnabled("HCON") ||
                    killSwitch.getFeatureEnabled("PVIS") || killSwitch.getFeatureEnabled("PAP") ||
                    killSwitch.getFeatureEnabled("EQUE") ||
                    killSwitch.getFeatureEnabled("MMR_EYEW") ||
                    killSwitch.getFeatureEnabled("MMR_UCT") || killSwitch.getFeatureEnabled("ROMI") ||
                    (CommonConfig.isShareMyRecordEnabled() && killSwitch.getFeatureEnabled("MMR_SHREC"))
                ) && isUserEntitledToMyMedicalRecord()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isUserEntitledToMyMedicalRecord(): Boolean {
        // HCO_FEATURES is mandatory; any single one of the listed record entitlements then
        // suffices.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES) && (
            entitlementsManager.hasEntitlementForSelf(Entitlement.KP_ALLERGIES) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_HEALTH_CARE_REMINDERS) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_IMMUNIZATIONS) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_LETTERS) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_ONGOING_HEALTH_CONDITIONS) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_PERSONAL_ACTION_PLAN) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_QUESTIONNAIRES) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_SHARE_EVERYWHERE) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_TEST_RESULTS) ||
                entitlementsManager.hasEntitlementForSelf(Entitlement.KP_UPCOMING_TEST)
            )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isUserEntitledToEvisits(): Boolean {
        // There are two ways to qualify. The 1.0 path needs a self-entitlement request that did
        // not fail, HCO_FEATURES and both 1.0 entitlements. E_VISIT_3_0_MOBILE alone also
        // qualifies, even when the self-entitlement request failed.
        return (
            !isEntitlementForSelfRequestFailed() && entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES) &&
                entitlementsManager.hasEntitlementForSelf(Entitlement.E_VISIT_1_0_EPIC) &&
                entitlementsManager.hasEntitlementForSelf(Entitlement.E_VISIT_1_0_MOBILE)
            ) ||
            entitlementsManager.hasEntitlementForSelf(Entitlement.E_VISIT_3_0_MOBILE)
    }

    private fun isPharmacyEntitled(): Boolean {
        // All four entitlements must be held for self.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_NATIVE) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_MEDICATIONS) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REFILLS)
    }

    /**
     * Backs the GCN route and needs all three entitlements.
     */
    fun isSmartCareAssessmentEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.SMART_CARE_ASSESSMENT) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.KP_SCHEDULE_APPOINTMENT)
    }

    private fun isAppointmentEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.KP_VIEW_MANAGE_APPOINTMENT)
    }

    override fun getCategories(): Single<MessageCategory?> {
        // When nothing is stored, the AEM fetch saves its content as a side effect, and the map
        // returns the category from a Success or null from an Error. Otherwise the stored category
        // is emitted when the Single is subscribed.
        return when (messagesSingleton.getMessageCategory() == null) {
            true -> fetchMessageCentreAEMData().map {
                (it as? DataResult.Success<MessageDisclaimersResponse>)?.data?.messageCategory
            }
            false -> Single.create { it.onSuccess(messagesSingleton.getMessageCategory()) }
        }
    }

    override fun loadRecipients(relId: String): Single<DataResult<MessageRecipientsResponse>> {
        // The cache is keyed by relId, so each relationship keeps its own recipient list.
        val recipients = createMessageLocalRepository.getMessageRecipients(relId)
        if (recipients != null) {
            return Single.just(DataResult.Success(recipients))
        }
        // Only a Success is written to the cache; other results pass through unchanged.
        // onErrorReturn turns a thrown error into DataResult.Error, so the returned Single does
        // not fail.
        return createMessageRemoteRepository.loadRecipients(relId).doOnSuccess {
            when (it) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "Load Recipient api success")
                    createMessageLocalRepository.saveRecipients(relId, it.data)
                }
                else -> Unit
            }
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "Load Recipient api error" + it.message)
            DataResult.Error(it)
        }
    }

    override fun getCovidFaqUrl(): String? {
        return messagesSingleton.getMessageCategory().covidFaqUrl
    }

    /**
     * get recommendations links
     */
    override fun getRecommendationLinks(
        catHeadingIndex: Int,
        subCategoryHeadingIndex: Int,
        recipientOrSpeciality: String?
    ): List<QuickLinks?> {
        // The category comes from the selected recipient's category group when one is found,
        // otherwise from the top-level categories. Both indexes must be within range, because
        // List.get throws for an index outside the list.
        var category: Category2? = null
        // An empty recipient string is treated the same as null and falls through to the top-level
        // categories.
        if (recipientOrSpeciality != null && recipientOrSpeciality.isNotEmpty()) {
            val categoryGroupOfSelectedRecipient = getCategoryGroupOfSelectedRecipient(
                recipientOrSpeciality,
                messagesSingleton.getMessageCategory().categoriesGroup
            )
            val categoryList = if (categoryGroupOfSelectedRecipient != null)
                categoryGroupOfSelectedRecipient.categoriesList
            else
                messagesSingleton.getMessageCategory().categories
            category = categoryList?.get(catHeadingIndex)
        } else {
            category = messagesSingleton.getMessageCategory().categories?.get(catHeadingIndex)
        }
        val subCategory = category?.subCategories?.get(subCategoryHeadingIndex)
        // A missing category, sub-category or link list yields an empty list, which the filter
        // returns as empty.
        val quickLinks = subCategory?.quickLinks ?: emptyList()
        return filterRecommendationLinks(quickLinks)
    }

    override fun getRecommendationLinksAda(routingName: String): String? {
        // Returns the accessibility text for a route. Any other name, including GCN, returns "".
        return when (routingName) {
            RecommendationsRouting.PHARMACY.routing -> messagesSingleton.getMessageCategory().pharmacyRecommendationAda

            RecommendationsRouting.EVISIT.routing -> messagesSingleton.getMessageCategory().evisitRecommendationAda

            RecommendationsRouting.MMR.routing -> messagesSingleton.getMessageCategory().mmrRecommendationAda

            RecommendationsRouting.COVID_FAQ.routing -> messagesSingleton.getMessageCategory().covidFaqRecommendationAda

            RecommendationsRouting.APPOINTMENT.routing -> messagesSingleton.getMessageCategory().appointmentRecommendationAda

            else -> ""
        }.exhaustive
    }

    private fun filterRecommendationLinks(quickLinks: List<QuickLinks>): List<QuickLinks> {
        val filterList = mutableListOf<QuickLinks>()
        // Keeps input order. For example, links for PHARMACY, an unknown "FOO" and EVISIT with RX
        // off keep only EVISIT, and only if eVisits are enabled.
        for (q in quickLinks) {
            when {
                // isRoutingEnabled is only evaluated for the enum value whose routing equals the
                // link's name, so names that match no value are rejected without any route check.
                RecommendationsRouting.values().any { s -> s.routing == q.routingName && isRoutingEnabled(q.routingName) } -> {
                    filterList.add(q)
                }
            }
        }
        return filterList
    }

    private fun filterFasterWaysCareLinks(careLinks: List<CareLink>): List<CareLink> {
        val filterList = mutableListOf<CareLink>()
        // Applies the same matching and route rule as filterRecommendationLinks, here to
        // faster-care links.
        for (q in careLinks) {
            when {
                RecommendationsRouting.values().any { s -> s.routing == q.routingName && isRoutingEnabled(q.routingName) } -> {
                    filterList.add(q)
                }
            }
        }
        return filterList
    }

    companion object {
        /**
         * Log tag shared by the recipient and AEM error messages.
         */
        const val TAG = "Messages:CreateMessageUseCaseImpl"
    }

    /**
     * Fetches the AEM data and mapped it to [MessageDisclaimersResponse]
     **/
    private fun fetchMessageCentreAEMData(): Single<DataResult<MessageDisclaimersResponse>> {
        // The TypeToken gives Gson the concrete MessageDisclaimersResponse type for deserialising
        // the AEM content.
        return aemContentRepository
            .fetchTypedAemContent<MessageDisclaimersResponse>(
                AEMContentType.CREATE_MESSAGE_DISCLAIMER,
                object : TypeToken<MessageDisclaimersResponse>() {}.type
            )
            .doOnSuccess {
                // Only a Success is stored. A thrown error is logged and converted to
                // DataResult.Error, so callers receive a result rather than an error signal.
                if (it is DataResult.Success<MessageDisclaimersResponse>) {
                    storeMessageData(it.data)
                }
            }.onErrorReturn { exception ->

                kaiserDeviceLog.e(TAG, "Message AEM Api Error" + exception.message)
                DataResult.Error(exception)
            }
    }

    private fun storeMessageData(messageCenterContentResponse: MessageDisclaimersResponse) {
        // Disclaimers are saved only when the response passes isValidResponse.
        if (messageCenterContentResponse.isValidResponse()) {
            messageSettings.setCreateMessageDisclaimers(
                messageCenterContentResponse.messageDisclaimers.doctorsOffice,
                messageCenterContentResponse.messageDisclaimers.memberServices,
                messageCenterContentResponse.messageDisclaimers.myChartMemberServices,
                messageCenterContentResponse.outOfOfficeDisclaimer
            )
        }
        // The category and the faster-care options are each saved whenever they are non-null,
        // independently of the disclaimer validity check above.
        messageCenterContentResponse.messageCategory?.run {
            messagesSingleton.setMessageCategory(this)
        }

        messageCenterContentResponse.messageFasterCareOptions?.run {
            messagesSingleton.setMessageFasterCareOptions(this)
        }
    }
}
