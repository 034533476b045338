/*
 * Declares an abstract class whose only member is an empty companion object that extension members
 * can target.
 */
package org.kp.m.core.intents

abstract class IntentConstants {
    companion object
}
