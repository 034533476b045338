/*
 * Empty marker type with no methods for implementers to supply.
 */
package org.kp.m.wayfinding;

public interface WayfindingMarker {
}
