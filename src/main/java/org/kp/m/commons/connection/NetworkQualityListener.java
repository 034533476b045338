/*
 * Callback that receives a network quality status, or word that it could not be determined.
 */
package org.kp.m.commons.connection;

public interface NetworkQualityListener {
    void unableToDetermineNetworkQuality();
    void networkQualityStatus(NetworkQuality networkQuality);
}
