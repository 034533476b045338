package org.kp.m.finddoctor.presentation.view.viewmodel

/**
 * The message center link's state: whether the member's messages go to MyChart (the Mid-Atlantic
 * MyChart rule MessageCenterViewModel evaluates), which picks the link's title.
 */
data class MessageCenterViewState(val isMyChartEnabled: Boolean)
