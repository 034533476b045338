/*
 * Selects which stay-in-touch screen version the factory shows.
 */
package org.kp.mdk.kpconsumerauth.interrupt

enum class InterruptVersion {
    V1,
    V2
}
