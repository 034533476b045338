package org.kp.m.pharmacy.landingscreen.repository.remote;

import io.reactivex.Single;
import org.kp.m.commons.content.AEMContentType;

/**
 * Remote calls behind the pharmacy landing screen.
 */
public interface PharmacyLandingRemoteRepository {
    Single fetchRxTransferHistory();

    /**
     * The content type decides which pharmacy content is fetched.
     */
    Single fetchPharmacyAemContent(AEMContentType aemContentType);
}
