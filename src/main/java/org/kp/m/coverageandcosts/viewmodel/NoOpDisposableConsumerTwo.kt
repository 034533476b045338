package org.kp.m.coverageandcosts.viewmodel

import io.reactivex.disposables.Disposable

/**
 * No operation consumer
 */

object NoOpDisposableConsumerTwo : (Disposable?) -> Unit {
    /**
     * Ignores the disposable, including null; nothing keeps or disposes it.
     */
    override fun invoke(requestDisposable: Disposable?) {
        //No operation
    }
}
