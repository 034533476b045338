/*
 * Process-wide mutable holder for the chat environment name and selector id.
 */
package org.kp.m.memberserviceschat.environment

object ChatEnvironment {
    var environmentSelectorId: Int = 0
    var environment: String = "SIT"
}
