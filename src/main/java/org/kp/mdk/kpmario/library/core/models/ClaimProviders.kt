package org.kp.mdk.kpmario.library.core.models;

import java.io.Serializable;

/**
 * Extends Serializable, so implementations may hold only serializable fields.
 */
public interface ClaimProviders extends Serializable {

    String getSubmitClaimSelfFunded();

    String getMedImpact();

    String getHarringtonHealth();

    String getTruven();

    String getOptum();

    String getSubmitClaim();
}
