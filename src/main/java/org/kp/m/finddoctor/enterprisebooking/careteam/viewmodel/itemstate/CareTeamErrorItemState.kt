/*
 * Error row for the care team list, defaulting to CARE_TEAM_ERROR_VIEW, that holds the ErrorData
 * to show, a refresh title, whether the proxy is denied and an optional
 * featureNotAvailableSubTextForProxy.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate

import org.kp.mobile.core.aem.ErrorData
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamViewType

data class CareTeamErrorItemState(
    override val viewType: EnterpriseBookingCareTeamViewType = EnterpriseBookingCareTeamViewType.CARE_TEAM_ERROR_VIEW,
    val proxyId: String,
    val refreshTitle: String,
    val isProxyDenied: Boolean,
    val featureNotAvailableSubTextForProxy: String?,
    val errorData: ErrorData
) : ViewTypeItem {
    /**
     * Replaces the generated toString, so properties added later are left out until listed here.
     */
    override fun toString(): String {
        return "EnterPriseBookingCareTeamErrorItemState(viewType=$viewType, proxyId=$proxyId, refreshTitle=$refreshTitle, isProxyDenied=$isProxyDenied, featureNotAvailableSubTextForProxy=$featureNotAvailableSubTextForProxy, errorData=$errorData)"
    }
}
