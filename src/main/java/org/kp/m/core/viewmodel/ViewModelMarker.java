package org.kp.m.core.viewmodel;

/**
 * Marker interface.
 */
public interface ViewModelMarker {
}
