/*
 * Defines the fixed set of screen actions and navigation requests for the dynamic care gaps views,
 * as one sealed hierarchy. Data subclasses carry the values the receiver needs, such as URLs, ids
 * and models. Object subclasses carry nothing, since the event type is the whole message. Because
 * the class is sealed, a `when` over it can be exhaustive, so adding a subclass forces every such
 * `when` to handle it.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.dashboard.dynamiccaregaps.usecase.model.DMCModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDialogUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicDetailAttributeParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel

/**
 * Each subclass is either a data class, compared by its fields, or a singleton object, compared by
 * identity.
 */
sealed class DynamicCareGapsEvent : ViewModelMarker {
    data class LaunchDynamicCareGapsDetailActivity(val detailAttribute: DynamicDetailAttributeParcelModel) : DynamicCareGapsEvent()
    data class LaunchWaitTimeDetailActivity(val waitTimeModel: WaitTimeModel) : DynamicCareGapsEvent()
    data class LaunchInAppBrowser(val url: String) : DynamicCareGapsEvent()
    data class LaunchQualtricsSurveyScreen(val surveyUrl: String) : DynamicCareGapsEvent()
    object DismissEvent : DynamicCareGapsEvent()
    object RefreshEvent : DynamicCareGapsEvent()
    data class LaunchGenericWebView(val title: String, val url: String) : DynamicCareGapsEvent()
    /**
     * The multiple and regular appointment variants carry the same fields, so only the subclass
     * type tells them apart.
     */
    data class LaunchKpathMultipleApptWebview(val relID: String, val deploymentDescriptor: String) : DynamicCareGapsEvent()
    data class LaunchKpathRegularApptWebview(val relID: String, val deploymentDescriptor: String) : DynamicCareGapsEvent()
    data class LaunchMakeAnAppointmentWebview(val relID: String) : DynamicCareGapsEvent()
    data class LaunchPhoneCall(val phoneNumber: String) : DynamicCareGapsEvent()
    data class LaunchConfirmationDialog(val model: DynamicCareGapsDialogUIModel) : DynamicCareGapsEvent()
    data class HandleDMCVisibility(val dmcModel: DMCModel) : DynamicCareGapsEvent()
    /**
     * Unlike the other launches, this one also carries an evisit type string alongside the
     * relationship id and descriptor.
     */
    data class LaunchEvisit(val relID: String, val deploymentDescriptor: String, val evisitType: String) : DynamicCareGapsEvent()
    data class LaunchQuestionnaire(val relID: String) : DynamicCareGapsEvent()
    data class LaunchPharmacyWebview(val qrCodeWebViewTitle: String, val qrCodeUrl: String) : DynamicCareGapsEvent()
    object CloseEvent : DynamicCareGapsEvent()
    object DoneEvent : DynamicCareGapsEvent()
    object RetryEvent : DynamicCareGapsEvent()
}
