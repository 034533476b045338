package org.kp.consumer.android.ivvsharedlibrary.service

/**
 * Runnable that invokes the given function.
 */
class LambdaRunnable(val action: () -> Any?) : Runnable {
    override fun run() {
        // The action's return value is discarded; only its side effects matter.
        action.invoke()
    }
}
