/*
 * Decides whether messaging goes to MyChart or to the default message center. The view state is
 * filled once, when the view model is built. navigateToMessageCenter checks the conditions again
 * each time it is called, so the event it sends can differ from that first state.
 */
package org.kp.m.finddoctor.presentation.view.viewmodel

import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.FeatureOverrides
import org.kp.m.core.access.FeatureToggle
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.epicmychart.init.MyChartInitializer

class MessageCenterViewModel(
    private val entitlementsManager: EntitlementRepository,
    private val featureToggleManager: FeatureOverrides,
    private val kpSessionManager: SessionManager
) : BaseViewModel2<MessageCenterViewState, MessageCenterEvent>() {

    init{
        mutableViewState.value = MessageCenterViewState(isMyChartEnabled())
    }

    /**
     * True only when all four checks pass: MyChart is enabled, the user has the entitlement, the
     * feature toggle is on, and the region code matches Mid-Atlantic. The region code is compared
     * ignoring case.
     */
    fun isMyChartEnabled(): Boolean {
        if (MyChartInitializer.instance.isEnabled &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.KP_MESSAGE_MY_CHART) &&
            featureToggleManager.isFeatureEnabled(FeatureToggle.SHOW_MY_CHART_DEVELOPMENT) &&
            kpSessionManager.loggedInUserRegion.kpRegionCode.equals(Region.MID_ATLANTIC.kpRegionCode, true)
        ) {
            return true
        }
        return false
    }

    fun navigateToMessageCenter(){
        if(isMyChartEnabled()){
            mutableViewEvents.value = SingleEvent(MessageCenterEvent.MyChartMessageCenter)
        } else{
            mutableViewEvents.value = SingleEvent(MessageCenterEvent.DefaultMessageCenter)
        }
    }

}
