/*
 * Processes received tokens by passing them to getInterrupts with the flag set to false.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.Tokens

internal suspend fun SessionController.processAuthTokens(tokens: Tokens) {
    getInterrupts(tokens, false)
}
