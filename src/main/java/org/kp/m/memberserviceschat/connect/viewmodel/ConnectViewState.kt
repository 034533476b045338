/*
 * Holds the connect screen's whole render state as one immutable data class, so a change means
 * copying it with new values. The defaults give an empty intent list, a hidden connect button with
 * the deactivated background, and a visible settings banner, risk mitigation and button.
 */
package org.kp.m.memberserviceschat.connect.viewmodel

import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.connect.view.ChatIntentSectionProvider

data class ConnectViewState(
    val chatIntentList: List<ChatIntentSectionProvider> = emptyList(),
    val showAnimation: Boolean = false,
    val chatIntentType: String? = null,
    val showConnectButton: Boolean = false,
    val connectButtonBackground: Int = R.drawable.background_start_chat_button_deactivate,
    val actionBarTitle: String? = null,
    val isLoading: Boolean = false,
    val isEntitledToSmartNotification: Boolean=false,
    val isSmartNotificationsChannelEnabled: Boolean=false,
    val showSettingBanner: Boolean= true,
    val showRiskMitigation: Boolean = true,
    val intentOptionHeader: String = "",
    val englishNotes: String = "",
    val isButtonVisible:Boolean = true,
    val lineOfBusiness: String = ""
)
