/*
 * Abstracts launching a suspending block, with one entry point for IO and one for main.
 */
package org.kp.mdk.kpconsumerauth.util

interface Executor {
    fun launchIO(block: suspend () -> Unit)
    fun launchMain(block: suspend () -> Unit)
}
