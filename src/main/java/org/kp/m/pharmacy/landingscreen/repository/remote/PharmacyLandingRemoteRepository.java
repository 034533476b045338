package org.kp.m.pharmacy.landingscreen.repository.remote;

import io.reactivex.z;

import org.kp.m.commons.content.AEMContentType;

/**
 * Remote calls behind the pharmacy landing screen.
 */
public interface PharmacyLandingRemoteRepository {
    z fetchRxTransferHistory();

    /**
     * The content type decides which pharmacy content is fetched.
     */
    z fetchPharmacyAemContent(AEMContentType aemContentType);
}
