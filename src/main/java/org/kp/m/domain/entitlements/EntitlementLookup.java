/*
 * Maps a numeric entitlement id to the first Entitlement constant declared with it, or null if
 * none matches.
 */
package org.kp.m.domain.entitlements;

import org.kp.m.domain.models.entitlements.Entitlement;

public abstract class EntitlementLookup {
    public static final Entitlement getEntitlementByEntitlementCode(int entitlementId) {
        Entitlement[] entitlements = Entitlement.values();
        int length = entitlements.length;

        for (int i = 0; i < length; ++i) {
            Entitlement entitlement = entitlements[i];
            // Ids such as 314 and 834 are shared by two constants, so the earlier-declared one
            // wins.
            if (entitlement.getId() == entitlementId) {
                return entitlement;
            }
        }

        return null;
    }
}
