package org.kp.m.billpay.guestpay.usecase;

public interface FeatureKillChecker {
    /**
     * The meaning of qualifier is left to implementations; this interface fixes only the boolean
     * answer.
     */
    boolean isFeatureKilled(String feature, String qualifier);
}
