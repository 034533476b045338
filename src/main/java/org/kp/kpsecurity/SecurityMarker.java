package org.kp.kpsecurity;

/**
 * Marker interface.
 */
public interface SecurityMarker {
}
