/*
 * An OAuth token reply with a success flag, error strings, failure details, interrupts, user and
 * entitlements.
 */
package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.interrupt.OAuthInterrupt

/**
 * Every field is nullable and mutable, so a null success is distinct from false.
 */
data class OAuthTokenResponse(var success: Boolean?,
                              var businessError: String?,
                              var systemError: String?,
                              var failureInfo: FailureInfo?,
                              var interruptList: MutableList<OAuthInterrupt>?,
                              var userInfo: User?,
                              var applicationEntitlements: String?)
