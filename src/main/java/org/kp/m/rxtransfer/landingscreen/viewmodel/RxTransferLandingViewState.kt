/*
 * Holds everything the landing screen renders. The view model creates it while loading and fills
 * it by copy when content arrives.
 */
package org.kp.m.rxtransfer.landingscreen.viewmodel

/**
 * proxyDataMessage is the only field without a default, so every construction must pass it.
 * enableContinueButton and wantToShowNoThanks default to false.
 */
data class RxTransferLandingViewState(
    val isLoading: Boolean,
    val screenTitle: String = "",
    val heading: String? = null,
    val subHeading: String? = null,
    val firstStepTitle: String? = null,
    val firstStepSubtitle: String? = null,
    val firstStepIconAda: String? = null,
    val secondStepTitle: String? = null,
    val secondStepSubtitle: String? = null,
    val secondStepIconAda: String? = null,
    val noticeText: String? = "",
    val noticeIconAda: String? = null,
    val continueButtonText: String? = null,
    val enableContinueButton: Boolean = false,
    val proxyDataMessage: ProxyErrorData,
    val noThanksTitle: String? = null,
    val wantToShowNoThanks: Boolean = false,
    val rxTransferToKpLinkTitle: String? = null,
    val rxTransferToKpLinkAccessLabel: String? = null
)
