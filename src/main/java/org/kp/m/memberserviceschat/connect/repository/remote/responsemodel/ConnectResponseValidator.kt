package org.kp.m.memberserviceschat.connect.repository.remote.responsemodel

/**
 * Valid only with all four ids non-blank and the chat still open.
 */
fun ConnectResponse.isConnectResponseValid(): Boolean {
    return !(secureKey.isBlank() || chatId.isBlank() || userId.isBlank() || alias.isBlank() || chatEnded)
}
