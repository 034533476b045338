/*
 * Immutable snapshot of an active chat; the intent type and line of business default to null, and
 * the unread and end flags to false.
 */
package org.kp.m.sharedfeatures.memberserviceschat.repository.local

data class ActiveChatData(
    val chatId: String,
    val secureKey: String,
    val alias: String,
    val nextPosition: Int,
    val userId: String,
    val userGuId: String,
    val route: String,
    val chatIntentType: String? = null,
    val lineOfBusiness: String? = null,
    val unReadMessageAvailable: Boolean = false,
    val endChat: Boolean = false
)
