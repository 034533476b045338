/*
 * Declares storage for RxTransferAemContent: set it, read it back, and clear the rx data.
 */
package org.kp.m.rxtransfer.repository.local;

import org.kp.m.rxtransfer.data.model.aem.RxTransferAemContent;

public interface RxTransferLocalRepository {
    void setAemContentResponse(final RxTransferAemContent rxTransferAemContent);

    RxTransferAemContent getAemContent();

    void clearRxData();
}
