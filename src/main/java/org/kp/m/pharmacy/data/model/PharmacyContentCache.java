/*
 * Process-wide holder for the last PharmacyContentJsonResponse. setContentData stores it and
 * getPharmacyContentJsonResponse reads it back. clearPharmacyContentJsonResponse drops it, so
 * later reads return null until content is set again.
 */
package org.kp.m.pharmacy.data.model;

public class PharmacyContentCache {
    public static PharmacyContentCache instance = null;
    public PharmacyContentJsonResponse pharmacyContentJsonResponse = null;

    /**
     * Synchronized so two threads making the first call cannot create separate instances.
     */
    public static synchronized PharmacyContentCache getInstance() {
        if (instance == null)
            instance = new PharmacyContentCache();
        return instance;
    }

    public void clearPharmacyContentJsonResponse() {
        pharmacyContentJsonResponse = null;
    }

    public PharmacyContentJsonResponse getPharmacyContentJsonResponse() {
        return pharmacyContentJsonResponse;
    }

    public void setContentData(PharmacyContentJsonResponse caPharmacyJsonResponse) {
        this.pharmacyContentJsonResponse = caPharmacyJsonResponse;
    }

}
