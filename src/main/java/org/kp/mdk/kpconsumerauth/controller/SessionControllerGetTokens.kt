/*
 * Starts the native username and password sign-in flow. It takes the authentication instruction
 * controller from the DI component, installs a flow handler that forwards each result to
 * processAuthResult, and then issues the first instruction.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.NativeAuthenticationFlowHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal suspend fun SessionController.getTokensFlow(userName: String, password: String) {
    DaggerWrapper.getComponent(mContext).getAuthenticationInstructionController().apply {
        // Assigned before handleInstruction, so the handler is already in place when the flow
        // starts.
        nativeAuthFlowHandler = object : NativeAuthenticationFlowHandler {
            override suspend fun authenticationFlowResult(result: Result<Tokens, AuthError>) {
                processAuthResult(result)
            }

            override fun authenticationRequestStarted() {
                // nothing for now.
            }
        }
        // The flow begins with the GET_FLOW_ID instruction and the supplied credentials.
        handleInstruction(userName, password, Instruction.GET_FLOW_ID)
    }
}
