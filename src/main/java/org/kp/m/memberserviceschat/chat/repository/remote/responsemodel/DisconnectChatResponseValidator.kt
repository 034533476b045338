/*
 * A disconnect reply is valid exactly when chatEnded is true.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.responsemodel

internal fun DisconnectChatResponse.isValid(): Boolean = chatEnded
