/*
 * Declares one boolean query about whether fingerprint can launch.
 */
package org.kp.m.commons;

public interface FingerprintAvailability {
    boolean canLaunchFingerPrint();
}
