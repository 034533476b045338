/*
 * Implemented by whatever reports the chat intent section it belongs to.
 */
package org.kp.m.memberserviceschat.connect.view

interface ChatIntentSectionProvider {
    val chatIntentSectionType: ChatIntentSectionType
}
