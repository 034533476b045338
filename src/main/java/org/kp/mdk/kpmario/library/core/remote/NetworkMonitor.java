package org.kp.mdk.kpmario.library.core.remote;

/**
 * Reports whether the device currently has network connectivity.
 */
public interface NetworkMonitor {
    /**
     * Reflects connectivity only at the moment of the call.
     */
    boolean isConnected();
}
