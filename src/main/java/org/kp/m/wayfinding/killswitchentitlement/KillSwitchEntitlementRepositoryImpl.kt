/*
 * Implements the wayfinding kill-switch and entitlement repository on top of an injected
 * EntitlementRepository.
 */
package org.kp.m.wayfinding.killswitchentitlement

import org.kp.m.domain.entitlements.EntitlementRepository

class KillSwitchEntitlementRepositoryImpl(private val entitlementsManager: EntitlementRepository): WayfindingKillSwitchEntitlementRepository
