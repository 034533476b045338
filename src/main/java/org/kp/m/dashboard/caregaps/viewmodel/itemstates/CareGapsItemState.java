/*
 * Empty abstract base that declares no members and implements no interface.
 */
package org.kp.m.dashboard.caregaps.viewmodel.itemstates;

public abstract class CareGapsItemState {
}
