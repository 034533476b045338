/*
 * Defines the closed set of events a GMW view model sends to its view. Plain objects signal an
 * action with no payload, and data classes carry the values the target screen or dialog needs.
 * Because the class is sealed, a `when` over it can be exhaustive, so adding a subtype forces each
 * such `when` to handle it.
 */
package org.kp.m.gmw.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class GmwViewEvent : ViewModelMarker {
    /**
     * Object events are singletons, so every emission of the same one is equal, while data-class
     * events compare by their fields.
     */
    object CloseScreen : GmwViewEvent()
    object Expand : GmwViewEvent()
    object Collapse : GmwViewEvent()
    object Continue : GmwViewEvent()
    object Done : GmwViewEvent()
    object Show : GmwViewEvent()
    object Hide : GmwViewEvent()
    /**
     * Title, subtitle and url may be null, so the receiver has to handle their absence alongside
     * the two visibility flags; only `cpmResourceId` is always present.
     */
    data class LaunchPcdScreen(
        val taskAutoEmpaneledVisibility: Boolean,
        val taskAutoEmpaneledTitle: String?,
        val taskAutoEmpaneledSubTitle: String?,
        val taskAutoEmpaneledUrl: String?,
        val taskAutoEmpaneledArrowVisibility: Boolean,
        val cpmResourceId: String,
    ) : GmwViewEvent()
    data class LaunchDoctorDetailScreen(val cpmResourceId: String) : GmwViewEvent()
    /**
     * Each heading is paired with its list (`conditionHeader` with `conditionsList`,
     * `notesHeading` with `notesList`); either list may be empty.
     */
    data class LaunchHealthNeedsScreen(
        val appbarTitle: String,
        val conditionHeader: String,
        val conditionsList: List<String>,
        val notesHeading: String,
        val notesList: List<String>,
        val cardDescription: String,
        val contactNumber: String,
    ) : GmwViewEvent()

    data class LaunchPhoneCallDialog(val phoneNumber: String) : GmwViewEvent()
    object Reload : GmwViewEvent()
    object Cancel : GmwViewEvent()
    object Submit : GmwViewEvent()
    object Back : GmwViewEvent()
    object Refresh : GmwViewEvent()
    object Retry : GmwViewEvent()
    object Share : GmwViewEvent()
    data class LaunchAFFM(val url: String) : GmwViewEvent()
    data class GmwItemCardFocus(val cardPosition: Int) : GmwViewEvent()
    data class LaunchViewHHBenefit(
        val url: String,
        val analyticsTag: String
    ) : GmwViewEvent()

    data class LaunchViewBenefit(
        val analyticsTag: String,
        val docPrefData: String,
        val featureName: String,
    ) : GmwViewEvent()

    object Dismiss : GmwViewEvent()
    /** Opens the notification preferences (the hub's notification task). */
    object Open : GmwViewEvent()

    /**
     * Every text is non-null, and each rating level has its own access and title pair.
     */
    data class LaunchSurveyScreen(
        val closeAccess: String,
        val closeTitle: String,
        val ratingMessageTitle: String,
        val ratingMessageSubTitle: String,
        val ratingMessageRate: String,
        val poorAccess: String,
        val poorTitle: String,
        val neutralAccess: String,
        val neutralTitle: String,
        val veryPoorAccess: String,
        val veryPoorTitle: String,
        val goodAccess: String,
        val goodTitle: String,
        val excellentAccess: String,
        val excellentTitle: String,
        val ratingMessageComment: String,
        val ratingMessageCommentTextField: String,
        val ratingMessageSubmit: String,
        val thanksMessageAccess: String,
        val thanksMessageTitle: String,
        val thanksMessageSubTitle: String,
    ) : GmwViewEvent()
}
