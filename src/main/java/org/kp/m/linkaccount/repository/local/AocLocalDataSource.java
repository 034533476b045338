/*
 * Declares a local store for account response lists: unlinked responses can be written and read
 * back, while linked responses, typed as List<Object>, can only be written through this interface.
 */
package org.kp.m.linkaccount.repository.local;

import java.util.List;

import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAccountResponse;

public interface AocLocalDataSource {
    List<UnLinkedAccountResponse> readUnLinkedAOCAPIResponse();

    void writeLinkedAOCAPIResponse(List<Object> linkedResponse);

    void writeUnLinkedAOCAPIResponse(List<UnLinkedAccountResponse> unLinkedResponse);

    void clearCachedResponse();
}
