package org.kp.m.core.refresh;

/**
 * Decides whether the pharmacy related API calls should be made.
 */
public interface PharmacyApiCallPolicy {
    /**
     * A false result means pharmacy API calls should not be made.
     */
    boolean makePharmacyApiCalls();
}
