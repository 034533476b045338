/*
 * Holds one snapshot of the mailbox screen for the view to render. It covers the list rows, the
 * banner and faster-care texts, the proxy selection and the flags that show or hide each section.
 */
package org.kp.m.messages.messagecentermailbox.viewmodel

import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MessageCenterMailboxViewState(
    val messageMailboxTypeList: List<ViewTypeItem> = listOf(),
    var isFasterWaysToGetCareEnabled: Boolean,
    var fasterWaysToGetCareHeading: String?,
    var fasterWaysToGetCareDescription: String?,
    val selectedProxyIndex: Int?,
    val proxyName: String,
    var isDualChoiceBannerEnabled: Boolean,
    var bannerHeading: String?,
    var bannerDescription: String?,
    var isThreeTierBannerEnabled: Boolean,
    var isMoreVisible: Boolean,
    var isLessVisible: Boolean,
    var searchDoctorText: String?,
    var dualChoiceMessageModel: DualChoiceMessageModel?,
    val isLoading: Boolean = false,
    val selfProxyRelId: String? = null,
    val proxyRelId: String? = null,
    val accessDeniedView: Boolean,
    val messageCenterHeader: Boolean,
    val msgProxyList: Boolean,
    val mailboxRecyclerView: Boolean,
    val composeButton: Boolean,
    val isMyChartEnabled: Boolean,
    val memberServiceDescription: Boolean
)
