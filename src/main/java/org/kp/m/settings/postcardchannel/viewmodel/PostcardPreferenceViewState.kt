/*
 * Screen state: a loading flag, texts, switch data and a mutable first-launch flag that
 * updatePreference clears.
 */
package org.kp.m.settings.postcardchannel.viewmodel

data class PostcardPreferenceViewState(
    var isLaunchedForFirstTime: Boolean = true,
    val isLoading: Boolean = false,
    val postcardPreferenceItemState: PostcardPreferenceItemState? = null,
    val postcardSwitchItemState: PostcardSwitchItemState? = null
)
