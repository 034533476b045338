package org.kp.m.linkaccount.repository.remote.responsemodel

// Number of unlinked areas of care in the response.
val UnLinkedAOCResponse.unlinkedAOCResponse: Int?
    get() = unlinkedAOCResponse.size
