/*
 * Gathers what the message center mailbox needs at start: message configuration from the remote
 * source, the create-message disclaimer content from AEM, and a plan banner model built from local
 * AEM preferences, feature access, the kill switch and entitlements. fetchAemAndMessageSettings
 * zips the three Singles, so it emits only after all three have emitted. The remote and AEM
 * sources turn their errors into DataResult.Error values rather than error signals. Downloading
 * the settings also writes them into the shared MessageStore as a side effect. The remaining
 * methods check entitlements and pass a draft-feature login timestamp to and from local
 * preferences.
 */
package org.kp.m.messages.messagecentermailbox.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.app.messages.MessageStore
import org.kp.app.messages.MessagesModule
import org.kp.m.messages.data.model.MessageDisclaimersResponse
import org.kp.m.messages.messagecentermailbox.repository.local.MailboxPreferences
import org.kp.m.messages.messagecentermailbox.repository.remote.MailboxRemoteDataSource
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MessageConfigResponse
import org.kp.m.messages.messagecentermailbox.usecase.models.AemAndMessageSettingsInformation
import org.kp.m.messages.messagelist.viewmodel.model.MessagePlanModel
import org.kp.m.messages.messagelist.viewmodel.model.MessagePlanType
import org.kp.mdk.log.KaiserDeviceLog

class MessageCenterMailboxUseCaseImpl(
    private val messagesSingleton: MessageStore,
    private val killSwitch: KillSwitch,
    private val entitlementsManager: EntitlementRepository,
    private val featureAccessManager: AccessLevelProvider,
    private val messagesModule: MessagesModule,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val messageListRemoteRepository: MailboxRemoteDataSource,
    private val messageCenterMailboxLocalRepository: MailboxPreferences,
    private val kpSessionManager: SessionManager,
    private val aemContentRepository: AemContentRepository,
    private val kaiserDeviceLog: KaiserDeviceLog,
) : MessageCenterMailboxUseCase {

    override fun fetchAemAndMessageSettings(): Single<DataResult<AemAndMessageSettingsInformation>> {
        // Only the AEM result decides the outcome; settings or a plan model that is not Success is
        // passed on as null. For example, a failed config download with a successful AEM fetch
        // still yields Success with messageSettings = null.
        return Single.zip(
            downloadMessageSettings(),
            fetchAemCall(),
            getMessagePlanModelForBanner()
        ) { messageSettings: DataResult<MessageConfigResponse>,
          aemResponse: DataResult<MessageDisclaimersResponse>, planModel: DataResult<MessagePlanModel> ->
            when {
                aemResponse is DataResult.Success ->                          // successful server response
                {
                    kaiserDeviceLog.i(
                        TAG,
                        "fetchAemCall : Fetching Aem Response is Successful"
                    )
                    DataResult.Success(
                        AemAndMessageSettingsInformation(
                            aemResponse = aemResponse.data,
                            messageSettings = (messageSettings as? DataResult.Success)?.data,
                            messagePlanModel = (planModel as? DataResult.Success)?.data
                        )
                    )
                }
                aemResponse is DataResult.Error -> {
                    kaiserDeviceLog.e(TAG, "Error while fetching aem information")
                    DataResult.Error(aemResponse.exception)
                }
                else -> {
                    // Reached for any DataResult state other than Success or Error; there is no
                    // exception to forward, so a new one is created.
                    kaiserDeviceLog.e(
                        TAG,
                        "fetchAemCall : Exception while fetching Aem information."
                    )
                    DataResult.Error(Exception("Exception while fetching Aem information."))
                }
            }
        }
    }

    /**
     * Requests the disclaimer content, typed through a Gson TypeToken; onErrorReturn turns a
     * failed request into a DataResult.Error item, so the zip above still receives a value.
     */
    fun fetchAemCall(): Single<DataResult<MessageDisclaimersResponse>> {
        return aemContentRepository.fetchTypedAemContent<MessageDisclaimersResponse>(
            AEMContentType.CREATE_MESSAGE_DISCLAIMER, object : TypeToken<MessageDisclaimersResponse>() {}.type
        )
            .doOnSuccess { DataResult.Success(it) }
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Emits the remote DataResult unchanged, while doOnSuccess copies it into MessageStore before
     * subscribers see it. Upstream errors become DataResult.Error after that step, so they never
     * reach updateMessageConfig.
     */
    fun downloadMessageSettings(): Single<DataResult<MessageConfigResponse>> {
        return messageListRemoteRepository.downloadMessageConfig()
            .doOnSuccess({ dataResult ->
                updateMessageConfig(dataResult)
                DataResult.Success(dataResult)
            })
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Stores the downloaded message settings in the messages singleton,
     * or marks the configuration as not loaded when the download failed.
     */
    fun updateMessageConfig(dataResult: DataResult<MessageConfigResponse>) {
        if (dataResult is DataResult.Success) {
            messagesSingleton.messageConfigLoaded = true
            val response = dataResult.data
            messagesSingleton.attachmentMaxNumber = response.maxAttachmentsNumber
            messagesSingleton.messageConfidentialityEnabled =
                (response.allowConfidentialMsg)
            messagesSingleton.showMessageViewers = (response.showViewers)
            messagesSingleton.attachmentMaxSize = (response.maxAttachmentSize)
        } else {
            // Only the flag is reset here; limits stored by an earlier successful download stay in
            // MessageStore.
            messagesSingleton.messageConfigLoaded = false
        }
    }

    fun getMessagePlanModelForBanner(): Single<DataResult<MessagePlanModel>> {
        // Single.create defers the work until subscription, so preferences and access checks are
        // read when the zip subscribes; the built model is emitted wrapped in Success.
        return Single.create<DataResult<MessagePlanModel>> {
            // Three-tier is checked before dual choice, so a user who qualifies for both gets
            // THREE_TIER. If the three-tier content is missing from preferences, the type becomes
            // NONE and dual choice is not tried.
            val messagePlanModel: MessagePlanModel = when {
                isThreeTierChoiceEnabled() -> {
                    val messagePlan = localAemContentPreferenceRepo.contentFromSharedPreferences?.threeTierPlanContent?.messageCenter
                    MessagePlanModel(
                        if (messagePlan == null) MessagePlanType.NONE else MessagePlanType.THREE_TIER,
                        messagePlan,
                        messagePlan?.let {
                            // Both sides are the same constant, so the third argument is true
                            // whenever messagePlan is non-null and false otherwise.
                            return@let MessagePlanType.THREE_TIER == MessagePlanType.THREE_TIER
                        } ?: false,
                    )
                }
                messagesModule.isDualChoiceFeatureEntitled() ->
                    MessagePlanModel(
                        MessagePlanType.DUAL_CHOICE,
                        localAemContentPreferenceRepo.contentFromSharedPreferences.dualChoiceContent.messageCenter,
                    )
                else -> MessagePlanModel(MessagePlanType.NONE)
            }
            it.onSuccess(DataResult.Success(messagePlanModel))
        }
    }

    /**
     * Checks the HCO entitlement for the GUID of the current session, unlike
     * hasHcoEntitlementForSelf, which uses the self-entitlement lookup.
     */
    override fun checkHCOEntitlement() = entitlementsManager.hasEntitlement(
        kpSessionManager.getGuId(),
        Entitlement.HCO_FEATURES
    )

    /**
     * Paired with saveLoginDateForDraftNewFeature; both delegate to MailboxPreferences, which
     * holds the stored timestamp.
     */
    override fun getLoginDateForDraftNewFeature(): Long {
        return messageCenterMailboxLocalRepository.getLoginDateForDraftNewFeature()
    }

    override fun saveLoginDateForDraftNewFeature(timestamp: Long) {
        messageCenterMailboxLocalRepository.saveLoginDateForDraftNewFeature(timestamp)
    }

    /**
     * a method to determine if three tier choice capability
     * is enabled,granted access level and hco entitlement exists.
     */
    fun isThreeTierChoiceEnabled(): Boolean =
        featureAccessManager.getAccessLevel(Feature.THREE_TIER_CHOICE) ==
                FeatureAccessLevel.GRANTED &&
                isThreeTierFeatureEnabled() &&
                hasHcoEntitlementForSelf()

    fun hasHcoEntitlementForSelf(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES)
    }

    /**
     * Looks up the kill switch key "3TIER_CHOICE". Because && short-circuits in
     * isThreeTierChoiceEnabled, this is consulted only once the access level is GRANTED, and the
     * entitlement is checked only if this returns true.
     */
    fun isThreeTierFeatureEnabled(): Boolean = killSwitch.getFeatureEnabled(
        "3TIER_CHOICE",
    )

    companion object {
        // Log tag used by every log call in this class.
        private const val TAG = "Messages:MessageCenterMailboxUseCaseImpl"
    }
}
