/*
 * A refresh reply passes only with a non-blank chatId and alias and no errors.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.responsemodel

internal fun RefreshResponse.isValid(): Boolean {
    // Null or empty errors both pass, while a chatId of "  " fails.
    return if (chatId.isNullOrBlank() || alias.isNullOrBlank() || !errors.isNullOrEmpty()) {
        false
    } else {
        true
    }
}
