/*
 * Message-feature use case that combines entitlement checks, feature toggles, session region,
 * shared message state and remote sources behind MessagesUseCase. getInboxCount fetches alerts and
 * reduces them with sumNotificationCounts to one unread total for a relationship. The MyChart
 * decisions chain together: showMyChartTransitionInfo needs isMyChartEnabled to be false, which in
 * turn depends on the entitlement, the toggle and the region. The same MessageStore instance
 * supplies draft expiry details and receives the inbox and sent refresh flags. The send and draft
 * calls pass straight through to MessageRemoteSource.
 */
package org.kp.m.messages.usecase

import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.dataprovider.data.persistence.MessageConfig
import org.kp.m.dataprovider.data.persistence.MessageConfigProvider
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.app.messages.MessageStore
import org.kp.m.messages.categories.repository.remote.responsemodel.DraftExpiryDetails
import org.kp.m.messages.repository.remote.InboxCountRemoteSource
import org.kp.m.messages.repository.remote.MessageRemoteSource
import org.kp.m.messages.repository.remote.responsemodels.InBoxCountResponse
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.m.messages.repository.remote.responsemodels.SendMessageResponse
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.FeatureOverrides
import org.kp.m.core.access.FeatureToggle
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage
import org.kp.mdk.log.KaiserDeviceLog

class MessagesUseCaseImpl(private val entitlementsManager: EntitlementRepository,
                          private val featureToggleManager: FeatureOverrides,
                          private val alertRepository: InboxCountRemoteSource,
                          private val kaiserDeviceLog: KaiserDeviceLog,
                          private val messagesRepository : MessageRemoteSource,
                          private val messagesAppConfigRepository: MessageConfigProvider,
                          private val messageSingleton: MessageStore,
                          private val kpSessionManager: SessionManager
) : MessagesUseCase {

    override fun entitledToMessageCategories(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.KP_MESSAGE_CATEGORIES)
    }

    override fun entitledToMessageCascadingCategories(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.KP_MESSAGE_CASCADING_SPECIALITY_CATEGORY)
    }

    /**
     * The Single always completes with a DataResult and never emits an error. A non-success result
     * becomes Error() with no cause. Any thrown exception, including one from the !! inside map,
     * becomes Error(error) through onErrorReturn. The relationShipId is passed through to
     * sumNotificationCounts for filtering.
     */
    override fun getInboxCount(relationShipId: String?): Single<DataResult<Int>> {
        return alertRepository.inboxCount
                .map { inboxCountResult ->
                    if (inboxCountResult is DataResult.Success) {
                        DataResult.Success(sumNotificationCounts(inboxCountResult.data!!, relationShipId))
                    } else {
                        kaiserDeviceLog.e(TAG, "getInboxCount(): Inbox count failed $inboxCountResult")
                        DataResult.Error()
                    }
                }.onErrorReturn { error ->
                    kaiserDeviceLog.e(TAG, "getInboxCount(): API error " + error.message)
                    DataResult.Error(error)
                }
    }

    /**
     * Filters the notifications by relationshipID and message type and sums their count values.
     */
    @VisibleForTesting
    fun sumNotificationCounts(inBoxCountResponse: InBoxCountResponse, relationshipId: String?): Int {
        // Example: for relationship "A", suppose A's notifications have an EMAIL FROM PROVIDER
        // count of 2, a NEW MESSAGES count of 3 and some other type with count 7. The result is 2
        // + 3 = 5. A null relationshipId matches only entries whose relationshipID is also null.
        var inBoxCount = 0
      // This throws if alerts is null, which the caller's onErrorReturn turns into an error
      // result. A null notificationList instead gives 0, because of the safe calls.
      val list = inBoxCountResponse.alerts!!.notificationList
        list?.filter { notification ->
            notification?.relationshipID == relationshipId
        }
                ?.flatMap { notificationObject -> notificationObject?.notifications.orEmpty() }
                ?.filter { notification ->
                    notification?.type == MESSAGE_TYPE_EMAIL_FROM_PROVIDER || notification?.type == MESSAGE_TYPE_NEW_MESSAGES
                }?.forEach {
                    // Entries with a null count add nothing. Each count is converted with toInt()
                    // before it is added.
                    it?.count?.let { value ->
                        inBoxCount += value.toInt()
                    }
                }
        return inBoxCount
    }

    override fun autoSaveDraft(interval: Long): Observable<Long> {
        // Emits 0, 1, 2, and so on, every interval seconds, with the first tick after one full
        // interval. RxJava runs this on the computation scheduler by default, and it runs until
        // disposed.
        return Observable.interval(interval, TimeUnit.SECONDS)
    }

    override fun getDraftExpiryDetail(): DraftExpiryDetails? {
        // Takes the first expiry entry, or null when the list is missing or empty.
        return messageSingleton.messageCategory.draftExpiryDetails?.getOrNull(0)
    }

    override fun refreshMessageList(refresh: Boolean) {
        // Both the inbox and sent flags always receive the same value.
        messageSingleton.refreshInboxMessages = refresh
        messageSingleton.refreshSentMessages = refresh
    }
    
    override fun getMessageConfig(): MessageConfig {
        return messagesAppConfigRepository.getMessageConfig()
    }

    override fun isMyChartEnabled(): Boolean{
        // All three gates must pass before the region is read. MyChart is enabled only when the
        // logged-in user's region code matches the Mid-Atlantic code, compared case-insensitively.
        if(MyChartInitializer.isEnabled
                && entitlementsManager.hasEntitlementForSelf(Entitlement.KP_MESSAGE_MY_CHART)
                && featureToggleManager.isFeatureEnabled(FeatureToggle.SHOW_MY_CHART_DEVELOPMENT)){
            val regionCode = kpSessionManager.loggedInUserRegion.kpRegionCode
            return regionCode.equals(Region.MID_ATLANTIC.kpRegionCode, ignoreCase = true)
        }
       else
           return false
    }

    // ~If (is Non-MC flow) && draft expiry present && use rel toggle enabled. ~//
    override fun showMyChartTransitionInfo(): Boolean {
        // Short-circuits, so the draft expiry lookup and the transition toggle are checked only
        // when MyChart is not enabled.
        return (!isMyChartEnabled()
                && getDraftExpiryDetail()?.expiryHeaderMessage.isNotKpBlank()
                && featureToggleManager.isFeatureEnabled(FeatureToggle.SHOW_MY_CHART_TRANSITION_DRAFT))
    }

    override fun sendMessage(message : Message): Single<DataResult<SendMessageResponse>> {
        return messagesRepository.sendMessage(message)
    }

    override fun saveDraftMessage(messageRelId: String, draftMessage: DraftMessage, messageSource: String?): Single<DataResult<SaveDraftMessageResponse>> {
        return messagesRepository.saveDraftMessage(messageRelId,draftMessage,messageSource)
    }

    override fun updateDraftMessage(messageRelId: String, draftMessage: DraftMessage,messageId:Int): Single<DataResult<SaveDraftMessageResponse>> {
        return messagesRepository.updateDraftMessage(messageRelId,draftMessage,messageId)
    }

    companion object {
        private const val TAG = "Messages:MessagesUseCaseImpl"
        /**
         * These must equal the server's notification type strings exactly, because
         * sumNotificationCounts compares them with case-sensitive ==.
         */
        private const val MESSAGE_TYPE_EMAIL_FROM_PROVIDER = "EMAIL FROM PROVIDER"
        private const val MESSAGE_TYPE_NEW_MESSAGES = "NEW MESSAGES"
    }
}
