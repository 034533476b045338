package org.kp.m.billpay.guestpay.usecase;

public interface FeatureKillChecker {
    /**
     * True when the feature is killed for the region.
     */
    boolean isFeatureKilled(String regionCode, String featureKey);
}
