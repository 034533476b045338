/*
 * Lazily created process-wide singleton whose getInstance is synchronized, so concurrent first
 * calls still yield a single instance.
 */
package org.kp.m.pharmacy.data.model;

public class PharmacyConfigCache {
    public static PharmacyConfigCache instance = null;

     public static synchronized PharmacyConfigCache getInstance() {
        if (instance == null) {
            instance = new PharmacyConfigCache();
        }
        return instance;
    }


    public void clearPharmacyConfigurationJsonResponse() {

    }
}
