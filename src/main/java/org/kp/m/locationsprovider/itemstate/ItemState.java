/*
 * Declares no members, so it serves only as a common marker type.
 */
package org.kp.m.locationsprovider.itemstate;

public interface ItemState {
}
