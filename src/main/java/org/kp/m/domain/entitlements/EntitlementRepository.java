/*
 * Declares the entitlement store used by callers: reset to a signed-in user, add one decision set
 * per relationship, and then ask whether a rel id, the current user, or a waitlist or referral
 * context is authorized for an Entitlement.
 */
package org.kp.m.domain.entitlements;

import java.util.List;

import org.kp.m.domain.models.entitlements.Entitlement;

/**
 * Entitlement storage interface for getting stored entitlements
 */
public interface EntitlementRepository {
    void clearAndSetUser(String relId);
    void addEntitlements(RelationshipEntitlements entitlements);
    List<RelationshipEntitlements> getEntitlements();
    boolean hasEntitlement(String relId, Entitlement entitlement);
    boolean hasEntitlementForUser(String relId, Entitlement entitlement);
    boolean hasEntitlementForSelf(Entitlement entitlement);
    boolean hasEntitlementForWaitListOrReferral(String relId, Entitlement entitlement);
}
