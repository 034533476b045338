/*
 * Decides whether a connect reply can be used to carry on a chat.
 */
package org.kp.m.memberserviceschat.connect.repository.remote.responsemodel

/**
 * True only when secureKey, chatId, userId and alias are all non-blank and chatEnded is false.
 */
fun ConnectResponse.isConnectResponseValid(): Boolean {
    return !(secureKey.isNullOrBlank() || chatId.isNullOrBlank() || userId.isNullOrBlank() || alias.isNullOrBlank() || chatEnded)
}
