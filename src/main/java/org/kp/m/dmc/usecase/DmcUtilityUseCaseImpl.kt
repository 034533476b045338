/*
 * Answers the membership-card screens' gating questions by combining kill-switch flags, per-proxy
 * entitlements and the current user session. QR check-in needs three things at once: the user's
 * own proxy entitled to QR, both the HCO and DMC_QR switches on, and at least one valid-template
 * card whose relationship is QR-entitled. Card visibility for a relationship goes through
 * hasEntitlementForRelId, which getEntitledProxies and isProxyValid both reuse. A
 * shared-preferences entry keyed by the user GUID records that the quick tip has been shown.
 */
package org.kp.m.dmc.usecase

import android.content.SharedPreferences
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.repository.local.DmcLocalDataSource
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLog

class DmcUtilityUseCaseImpl constructor(
    private val entitlementsManager: EntitlementRepository,
    private val killSwitch: KillSwitch,
    private val sessionManager: UserSessionManager,
    private val sharedPreferences: SharedPreferences,
    private val memberIdCardLocalRepository: DmcLocalDataSource,
    private val logger: KaiserDeviceLog
) : DmcUseCase {

    private fun isSelfEntitledToQrCode(): Boolean {
        logger.i(TAG, "Is Adult Self Entitled To Qr Code Check Initiated.")
        // A session with no self proxy counts as not entitled.
        return sessionManager.userSession.selfProxy?.let {
            isQrCodeEntitled(it.proxyId)
        } ?: false
    }

    private fun isQrCodeEnabled(): Boolean {
        logger.i(TAG, "Is Qr Code Enabled Check Initiated.")
        // Either switch being off disables QR.
        return killSwitch.getFeatureEnabled("HCO") && killSwitch.getFeatureEnabled("DMC_QR")
    }

    private fun isQrCodeEntitled(proxyId: String): Boolean {
        logger.i(TAG, "Is Qr Code Entitled Check Initiated.")
        // The same proxy must hold both the general HCO_FEATURES entitlement and the QR-specific
        // one.
        return entitlementsManager.hasEntitlement(
            proxyId,
            Entitlement.HCO_FEATURES
        ) && entitlementsManager.hasEntitlement(
            proxyId,
            Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD_QRCODE
        )
    }

    override fun getEntitledProxies(): List<Proxy> {
        val proxiesList = mutableListOf<Proxy>()
        // The proxy whose id equals the user GUID is inserted at index 0 without an entitlement
        // check, while the others keep their order. For example, [B, self, C] with B and C
        // entitled gives [self, B, C].
        sessionManager.userSession.activeProxyList.forEach { proxy ->
            if (proxy.proxyId == sessionManager.userGUID) {
                // The logged-in user always comes first
                proxiesList.add(0, proxy)
            } else {
                if (hasEntitlementForRelId(proxy.relationshipId)) proxiesList.add(proxy)
            }
        }
        logger.i(TAG, "Entitled Proxies Received.")
        return proxiesList
    }

    override fun hasEntitlementForRelId(relId: String): Boolean {
        logger.i(TAG, "Has Entitlement For RelId Check Initiated.")
        return when {
            // An empty relId stands for the logged-in user and is checked against the user GUID.
            relId.isEmpty() -> {
                entitlementsManager.hasEntitlement(
                    sessionManager.userGUID,
                    Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD
                )
            }
            // Otherwise relId needs the view-card entitlement and also HCO_FEATURES. A relId
            // without the first gets false, and the second is never checked.
            entitlementsManager.hasEntitlementForUser(
                relId,
                Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD
            ) -> {
                entitlementsManager.hasEntitlement(
                    relId,
                    Entitlement.HCO_FEATURES
                )
            }
            else -> false
        }
    }

    override fun isDisplayPhotoEnabled(): Boolean {
        logger.i(TAG, "Is Display Photo Enabled Check Initiated.")
        return killSwitch.getFeatureEnabled("DMC_PHO")
    }

    override fun isMemberCheckInEnabled(membershipCardList: List<MembershipCardData>): Boolean {
        val hasQrCodeEntitledCard = membershipCardList.any { item ->
            item.validTemplate && isQrCodeEntitled(
                item.membershipAccountDetails?.relationshipID
                    ?: sessionManager.userGUID
            )
        }
        logger.i(TAG, "Member Check In Enabled Check Initiated.")
        // An empty card list makes hasQrCodeEntitledCard false, so the whole result is false.
        return isSelfEntitledToQrCode() && isQrCodeEnabled() && hasQrCodeEntitledCard
    }

    override fun isProxyValid(membershipCard: MembershipCardData?, proxy: Proxy?): Boolean {
        logger.i(TAG, "Is Proxy Valid Check Initiated.")
        // A null card or proxy, an invalid template, or any errorDetails rejects the proxy before
        // any entitlement lookup.
        return if (membershipCard != null && proxy != null && (membershipCard.validTemplate) && (membershipCard.errorDetails == null)) {
            hasEntitlementForRelId(proxy.relationshipId)
        } else {
            false
        }
    }

    override fun setQuickTipDisplayed() {
        logger.i(TAG, "Quick Tip Displayed Set.")
        sharedPreferences.edit().apply {
            // The GUID is stored as both key and value so shouldDisplayQuickTip can compare the
            // stored value with the current GUID. commit writes synchronously.
            putString(sessionManager.userGUID, sessionManager.userGUID)
        }.commit()
    }

    override fun shouldDisplayQuickTip(): Boolean {
        // A null cached card list counts as zero cards.
        val membershipCards = (memberIdCardLocalRepository.getMembershipCardData()?.size) ?: 0
        logger.i(TAG, "Should Display Quick Tip Check Initiated.")
        val userGUID = sessionManager.userGUID
        // The tip shows only with two or more cached cards and only until setQuickTipDisplayed
        // stores the GUID. For example, 3 cards with nothing stored gives true, and 1 card gives
        // false.
        return membershipCards > 1 && userGUID != sharedPreferences.getString(
            userGUID,
            ""
        )
    }

    companion object {
        private const val TAG = "dmc:DmcUtilityUseCaseImpl"
    }
}
