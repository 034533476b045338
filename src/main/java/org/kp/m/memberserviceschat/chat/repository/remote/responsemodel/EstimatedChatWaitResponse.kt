/*
 * Reads the wait-time reply as a list of EstimatedChatWaitResponseItem. Each override only
 * forwards to the matching ArrayList member, so list behaviour stays unchanged.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.responsemodel

class EstimatedChatWaitResponse : ArrayList<EstimatedChatWaitResponseItem>() {
    override fun contains(element: EstimatedChatWaitResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: EstimatedChatWaitResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: EstimatedChatWaitResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: EstimatedChatWaitResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): EstimatedChatWaitResponseItem {
        return super.removeAt(index)
    }

    /**
     * Forwards to ArrayList's count of stored items.
     */
    override val size: Int
        get() = super.size
}
