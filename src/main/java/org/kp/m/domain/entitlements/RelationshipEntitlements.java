/*
 * Holds one relationship's decisions keyed by numeric id, dropping ids that no Entitlement
 * constant uses, and answers isAuthorized by a map lookup.
 */
package org.kp.m.domain.entitlements;

import java.util.HashMap;
import java.util.List;

import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.entitlements.EntitlementDecision;

public class RelationshipEntitlements {

    public HashMap entitlementsById;
    public String relId;

    public RelationshipEntitlements(List<EntitlementDecision> entitlements, String relId) {
        this.relId = relId;
        // The initial capacity is only a sizing hint; ids that get filtered out leave it larger
        // than needed.
        entitlementsById = new HashMap(entitlements.size());

        // Only keep decisions whose id matches a known Entitlement
        for (int i = 0; i < entitlements.size(); i++) {
            for (Entitlement validEntitlement : Entitlement.values()) {
                if (entitlements.get(i).getId() == validEntitlement.getId()) {
                    // When the input repeats an id, the later decision overwrites the earlier one.
                    entitlementsById.put(entitlements.get(i).getId(), entitlements.get(i));
                    break;
                }
            }
        }
    }

    public String getRelId() {
        return relId;
    }

    /***
     * Check for entitlement by entitlement Id passed
     */
    public boolean isAuthorized(Entitlement entitlement) {
        if (entitlement == null) {
            return false;
        }

        // Keys are autoboxed ints, matching the put above. An id missing from the map, including
        // one dropped in the constructor, counts as not authorized.
        EntitlementDecision entitlementDecision = (EntitlementDecision) entitlementsById.get(entitlement.getId());
        if (entitlementDecision != null && entitlementDecision.isAuthorized()) {
            return true;
        } else {
            return false;
        }
    }
}
