/*
 * Declares no methods; here it is used only as an injectable dependency type.
 */
package org.kp.m.wayfinding.killswitchentitlement;

public interface WayfindingKillSwitchEntitlementRepository {
}
