/*
 * Abstract Transformer2 base that holds an entitlement checker and a session manager for
 * subclasses that map F into T.
 */
package org.kp.m.dashboard.caregaps.mapper

import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.m.dashboard.repository.local.EntitlementChecker

abstract class BaseCareGapsMapper<F, T>(
    val killSwitchAndEntitlementRepository: EntitlementChecker,
    val kpSessionManager: SessionManager
) : Transformer2<F, T>
