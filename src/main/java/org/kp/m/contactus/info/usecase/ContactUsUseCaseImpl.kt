/*
 * Gathers what the contact us screen needs about chat with member services. The content fetch maps
 * the session user's region to a content path from mobile config and joins it to the English web
 * base URL before handing it to the remote source. The chat route and the unread badge come from
 * the member chat provider. Whether chat is offered depends on login plus the
 * KP_MEMBER_SERVICE_CHAT entitlement, and whether it is switched off depends on the MS_CHAT kill
 * switch.
 */
package org.kp.m.contactus.info.usecase

import io.reactivex.Observable
import io.reactivex.Single
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.contactus.ContactUsConfiguration
import org.kp.m.contactus.info.repository.remote.ContactUsRemoteSource
import org.kp.m.contactus.info.repository.remote.responsemodel.MemberServiceDataModel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.mobile.core.DataResult

/**
 * Chat-with-member-services rules of the contact us screen: the member's entitlement, the
 * MS_CHAT kill switch, the chat route and unread badge, and the contact-us content.
 */
class ContactUsUseCaseImpl private constructor(
    private val contactUsConfig: ContactUsConfiguration,
    private val entitlementsManager: EntitlementRepository,
    private val kpSessionManager: SessionManager,
    private val killSwitch: KillSwitch,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig,
    private val memberServiceContactUsAemContentRemoteRepository: ContactUsRemoteSource,
    private val memberServiceDataChangeNotifier: MemberChatProvider
) : ContactUsUseCase {

    companion object {
        /**
         * Kill-switch feature name; getFeatureEnabled returning false for it means chat is killed.
         */
        private const val MEMBER_SERVICE_CHAT_FEATURE = "MS_CHAT"

        fun create(
            contactUsConfig: ContactUsConfiguration,
            entitlementsManager: EntitlementRepository,
            kpSessionManager: SessionManager,
            killSwitch: KillSwitch,
            buildConfiguration: BuildConfiguration,
            mobileConfig: MobileConfig,
            memberServiceContactUsAemContentRemoteRepository: ContactUsRemoteSource,
            memberServiceDataChangeNotifier: MemberChatProvider
        ): ContactUsUseCase = ContactUsUseCaseImpl(
            contactUsConfig,
            entitlementsManager,
            kpSessionManager,
            killSwitch,
            buildConfiguration,
            mobileConfig,
            memberServiceContactUsAemContentRemoteRepository,
            memberServiceDataChangeNotifier
        )
    }

    override fun getAemContentForMemberServiceContactUs(): Single<DataResult<MemberServiceDataModel>> {
        // The region is read from the session user on each call, so a change of user is picked up
        // without rebuilding this class.
        val region = Region.lookupByKpRegionCode(kpSessionManager.user.region)
        // With no URL configured for the region, no request is made and the caller gets an Error
        // holding an IllegalArgumentException rather than a failed Single.
        val path = mobileConfig.fetchAEMContentURLForType(AEMContentType.MEMBER_SERVICE_CONTACT_US, region.kpContentRegion)
            ?: return Single.just(DataResult.Error(IllegalArgumentException("Content Url is null")))
        // The URL is the base string followed directly by the path with no separator added, so one
        // of them must supply the slash between them.
        return memberServiceContactUsAemContentRemoteRepository.getAemContentForMemberServiceContactUs(
            buildConfiguration.environmentConfiguration.webBaseEnglishUrl + path
        )
    }

    /**
     * Asks the provider for the destination under the contact us routing and entry type; a null
     * from it is passed straight through.
     */
    override fun getMemberServiceChatNavigation(): NavigationDestination? =
        memberServiceDataChangeNotifier.getNavigationKey(MemberChatRouting.CONTACT_US, ChatWithKPEntryTypes.ContactUs)

    /**
     * Maps the count to a badge flag: 3 gives true, while 0 or any negative count gives false.
     */
    override fun getMemberServiceUnReadMessageCount(): Observable<Boolean> =
        memberServiceDataChangeNotifier.memberServicesChatUnreadMessagesCountObservable.map { it > 0 }

    /**
     * The entitlement lookup runs only when isLoggedIn is true, because && stops at the first
     * false, so a logged-out user gets false without a lookup.
     */
    override fun isChatWithMemberServicesEnabled(): Boolean =
        kpSessionManager.isLoggedIn &&
            entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.KP_MEMBER_SERVICE_CHAT)

    /**
     * Inverted: killed is true when the MS_CHAT feature is reported as not enabled.
     */
    override fun isChatWithMemberServicesKilled(): Boolean =
        !killSwitch.getFeatureEnabled(MEMBER_SERVICE_CHAT_FEATURE)
}
