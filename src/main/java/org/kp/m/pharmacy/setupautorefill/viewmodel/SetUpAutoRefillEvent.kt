/*
 * Defines the closed set of one-shot actions the setup-autorefill view model can emit for its
 * screen to act on. Most are singleton objects that carry no data. Only LaunchPrivacyPractices and
 * ShowSystemErrorDialog carry a value.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

/**
 * Because the class is sealed, a when expression over these events can be exhaustive without an
 * else branch, so adding a subtype requires handling it there.
 */
sealed class SetUpAutoRefillEvent : ViewModelMarker {
    object AddCreditCard : SetUpAutoRefillEvent()
    object CancelSetup : SetUpAutoRefillEvent()
    object ConfirmSetup : SetUpAutoRefillEvent()
    object DismissScreen : SetUpAutoRefillEvent()
    object EditPaymentMethod : SetUpAutoRefillEvent()
    data class LaunchPrivacyPractices(val url: String) : SetUpAutoRefillEvent()
    object NavigateToTempusWebView : SetUpAutoRefillEvent()
    object SelectCreditCard : SetUpAutoRefillEvent()
    object ShowCardExpiredDialog : SetUpAutoRefillEvent()
    /**
     * The flag defaults to false, so constructing the event with no argument leaves it off. As a
     * data class, two instances with the same flag compare equal.
     */
    data class ShowSystemErrorDialog(val finishOnPositiveBoolean: Boolean = false) : SetUpAutoRefillEvent()
    object ShowNetworkErrorDialog : SetUpAutoRefillEvent()
    object NavigateBack : SetUpAutoRefillEvent()
    object NavigateToHomeScreen : SetUpAutoRefillEvent()
    object NavigateToAddressList : SetUpAutoRefillEvent()
    object NavigateToPaymentInfo : SetUpAutoRefillEvent()
    object NavigateToAutoRefillSettings : SetUpAutoRefillEvent()
    object NavigateToPaymentWallet : SetUpAutoRefillEvent()
    object FinishWithResult : SetUpAutoRefillEvent()
}
