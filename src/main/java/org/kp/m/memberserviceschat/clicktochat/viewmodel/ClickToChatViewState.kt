/*
 * Immutable snapshot of the click-to-chat screen: its list items plus header, footer, action bar
 * title and language-help strings.
 */
package org.kp.m.memberserviceschat.clicktochat.viewmodel

import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatItemState

data class ClickToChatViewState(
    val viewStateItems: List<ClickToChatItemState>,
    val clickToChatHeader: String,
    val clickToChatFooter: String,
    val isLoading: Boolean = false,
    val isAEMContentLoaded: Boolean? = false,
    val actionBarTitle: String,
    val showSettingBanner: Boolean = false,
    val languageHelpText: String,
    val languageHelpHyperLink: String,
    val languageHelpUrlEndPoint: String
)
