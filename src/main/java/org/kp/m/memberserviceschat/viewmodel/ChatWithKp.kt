package org.kp.m.memberserviceschat.viewmodel

import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithKpSubCategory

/**
 * Content of a Chat with KP entry: labels, hours, sub categories and chat availability.
 */
data class ChatWithKp(
    val accessLabel: String?,
    var hoursOfOperation: String?,
    val hoursCostDisclaimer: String?,
    val isQuestion: Boolean,
    val subCategory: List<ChatWithKpSubCategory>?,
    val subAEMCategory: List<ChatWithKpSubCategory>?,
    val subTitle: String?,
    val title: String?,
    val id: String?,
    val estimatedWaitTimeText: String?,
    val isChatServiceOpen: Boolean = true,
    val isDynamicOperationHoursEnabled: Boolean = false
)
