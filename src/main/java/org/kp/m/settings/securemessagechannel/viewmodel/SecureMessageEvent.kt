/*
 * These are the one-shot actions that the preferences view model asks PreferenceActivity to carry
 * out.
 */
package org.kp.m.settings.securemessagechannel.viewmodel

sealed class SecureMessageEvent {
    object BackPressed : SecureMessageEvent()
    data class SecureCategorySelected(val category: String) : SecureMessageEvent()
    object ShowErrorDialog : SecureMessageEvent()
    object NoInternetConnection : SecureMessageEvent()
}
