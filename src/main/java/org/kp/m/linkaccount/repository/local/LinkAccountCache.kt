/*
 * Singleton in-memory store for AOC API responses, so every caller shares the same lists for the
 * life of the process.
 */
package org.kp.m.linkaccount.repository.local

import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAccountResponse

object LinkAccountCache : AocLocalDataSource {
    private var unlinkedAOCResponse: List<UnLinkedAccountResponse>? = null
    private var linkedAOCResponse: List<Any>? = null
    override fun readUnLinkedAOCAPIResponse(): List<UnLinkedAccountResponse>? {
        return unlinkedAOCResponse
    }

    override fun writeUnLinkedAOCAPIResponse(unlinkedAOC: List<UnLinkedAccountResponse>) {
        unlinkedAOCResponse = unlinkedAOC
    }

    override fun writeLinkedAOCAPIResponse(unlinkedAOC: List<Any>) {
        linkedAOCResponse = unlinkedAOC
    }

    override fun clearCachedResponse() {
        // After a clear, reads return an empty list rather than null, so a null read means nothing
        // has been written yet.
        unlinkedAOCResponse = emptyList()
        linkedAOCResponse = emptyList()
    }
}
