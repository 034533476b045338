/*
 * Accepts a Throwable and ignores it, so invoking it has no effect.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

internal object NoOpThrowableConsumer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
