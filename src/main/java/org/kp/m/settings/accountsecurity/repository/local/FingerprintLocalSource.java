/*
 * Contract for a local source that reports whether the fingerprint feature is supported.
 */
package org.kp.m.settings.accountsecurity.repository.local;

public interface FingerprintLocalSource {

    boolean isFingerprintFeatureSupported();
}
