/*
 * Defers operations until runPendingOperations first runs: before then, handle queues each
 * operation and returns null; afterwards, it runs them at once and returns the result. After
 * cancelOperations, handle returns null without running anything.
 */
package com.brabevel.core.map.helpers

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class PendingTasksHandler {

    private val pendingOperations: ConcurrentLinkedQueue<() -> Any?> = ConcurrentLinkedQueue()
    private val ready = AtomicBoolean(false)
    private val cancelled = AtomicBoolean(false)

    fun cancelOperations() {
        cancelled.set(true)
        pendingOperations.clear()
    }

    fun <T> handle(op: (() -> T)): T? {

        return if (cancelled.get()) {
            null
        } else if (ready.get()) {
            op.invoke()
        } else {
            pendingOperations.offer(op)
            // Checks ready again, so an operation queued just as ready flipped still runs.
            if (ready.get()) {
                runPendingOperations()
            }
            null
        }
    }

    fun runPendingOperations(function: (() -> Unit)? = null) {

        while (pendingOperations.isNotEmpty() && !cancelled.get()) {
            pendingOperations.poll()?.invoke()
        }
        ready.set(true)
        // Drains again for operations queued while the first loop ran but before ready was set.
        while (pendingOperations.isNotEmpty() && !cancelled.get()) {
            pendingOperations.poll()?.invoke()
        }
        function?.let { it.invoke() }

    }

}
