/*
 * Reports the queue's current size, read at invoke time rather than at construction.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import java.util.Queue

class MidListLogMessage(private val queue: Queue<String>) : Function0<String> {

    override fun invoke(): String {
        return "midList: ${queue.size}"
    }
}
