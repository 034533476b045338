/*
 * Common type for interrupt response details; each exposes a string key.
 */
package org.kp.mdk.kpconsumerauth.model

interface InterruptResponseDetail {
    val key: String
}
