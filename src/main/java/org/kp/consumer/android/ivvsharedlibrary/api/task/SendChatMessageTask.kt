/*
 * Pairs a chat message request config with its response converter in the base task.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.ChatMessageRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SendChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.SendChatMessageResponseConverter

/**
 * The four trailing Strings reach the config in the same order, so a mixed-up call compiles but
 * sends wrong values.
 */
class SendChatMessageTask(message: SendChatMessageModel, pexipHost: String, roomAlias: String, pin: String, registrationToken: String) : VVBaseHttpTask(
    ChatMessageRequestConfig(message, pexipHost, roomAlias, pin, registrationToken),
    SendChatMessageResponseConverter()
)
