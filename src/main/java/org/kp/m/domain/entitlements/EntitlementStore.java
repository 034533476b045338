/*
 * Keeps one lazily created store holding a list of RelationshipEntitlements and the signed-in
 * user's rel id. Callers call clearAndSetUser first and addEntitlements for each relationship
 * afterwards, and queries then scan the list for rel ids, ignoring case. Writers and the scan in
 * hasEntitlement lock on the class object, which is the same monitor the static synchronized
 * getInstance uses. hasEntitlementForUser and hasEntitlementForWaitListOrReferral scan without
 * that lock.
 */
package org.kp.m.domain.entitlements;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.kp.m.domain.models.entitlements.Entitlement;

public class EntitlementStore implements EntitlementRepository {

    public static EntitlementStore instance;

    /**
     * Entries are not deduplicated by rel id, and every scan keeps the last matching entry.
     */
    public List entitlements = new ArrayList<RelationshipEntitlements>();
    /**
     * Stays null until clearAndSetUser runs, and again after clear. equalsIgnoreCase(null) is
     * false, so in that state no entry counts as the current user.
     */
    public volatile String currentRelId = null;

    public static synchronized EntitlementRepository getInstance() {
        if (instance == null) {
            instance = new EntitlementStore();
        }
        return instance;
    }

    @Override
    public void addEntitlements(RelationshipEntitlements entitlements) {
        synchronized (EntitlementStore.class) {
            this.entitlements.add(entitlements);
        }
    }

    public void clear() {
        synchronized (EntitlementStore.class) {
            this.entitlements.clear();
            currentRelId = null;
        }
    }

    @Override
    public void clearAndSetUser(String relId) {
        // Order matters: clear() nulls currentRelId, so the user must be set after it.
        clear();
        currentRelId = relId;
    }

    /**
     * Get the entitlements associated with the user
     *
     * @return List of RelationshipEntitlements
     */
    @Override
    public List<RelationshipEntitlements> getEntitlements() {
        // Returns a view backed by the same list, so later additions and clears show through it.
        return Collections.synchronizedList(entitlements);
    }

    /***
     *
     * @param relId is the RelId of the user
     * @param entitlement enum Entitlement
     * @return true if the current user is not denied the entitlement and the passed RelId is authorized for it
     */
    @Override
    public boolean hasEntitlement(String relId, Entitlement entitlement) {

        RelationshipEntitlements selfEntitlements = null;
        RelationshipEntitlements patientEntitlements = null;

        synchronized (EntitlementStore.class) {
        for (Iterator iterator = Collections.synchronizedList(entitlements).iterator(); iterator.hasNext();) {
            RelationshipEntitlements relationshipEntitlements = (RelationshipEntitlements) iterator.next();
            if (relationshipEntitlements != null && (relationshipEntitlements.getRelId()).equalsIgnoreCase(currentRelId)) {
                selfEntitlements = relationshipEntitlements;
            }

            if (relationshipEntitlements != null && (relationshipEntitlements.getRelId()).equalsIgnoreCase(relId)) {
                patientEntitlements = relationshipEntitlements;
            }
        }
        }

        // An explicit denial for the current user overrides the target's own decision. A current
        // user with no entry at all skips this check.
        if (selfEntitlements != null && !selfEntitlements.isAuthorized(entitlement))
            return false;

        // Example: for KP_LETTERS (flagged) and rel id "A", A must authorize 237, and a recursive
        // hasEntitlement("A", HCO_FEATURES) must pass. HCO_FEATURES is unflagged, so the recursion
        // stops after one level.
        if (patientEntitlements != null && patientEntitlements.isAuthorized(entitlement) && (
                !entitlement.isHcoFeature() || hasEntitlement(relId, Entitlement.HCO_FEATURES))
        )
            return true;

        return false;
    }

    /***
     *
     * @return query entitlement for the currentRelId
     */
    @Override
    public boolean hasEntitlementForSelf(@NonNull Entitlement entitlement) {
        return hasEntitlement(currentRelId, entitlement);
    }

    @Override
    public boolean hasEntitlementForUser(String relId, Entitlement entitlement) {
        RelationshipEntitlements patientEntitlements = null;

        for (Iterator iterator = Collections.synchronizedList(entitlements).iterator(); iterator.hasNext();) {
            RelationshipEntitlements relationshipEntitlements = (RelationshipEntitlements) iterator.next();
            if (relationshipEntitlements != null && (relationshipEntitlements.getRelId()).equalsIgnoreCase(relId)) {
                patientEntitlements = relationshipEntitlements;
            }
        }

        // Ignores both the current user's denial and the HCO_FEATURES gate.
        if (patientEntitlements == null) return false;
        return patientEntitlements.isAuthorized(entitlement);
    }

    @Override
    public boolean hasEntitlementForWaitListOrReferral(String relId, Entitlement entitlement) {
        RelationshipEntitlements patientEntitlements = null;

        for (Iterator iterator = Collections.synchronizedList(entitlements).iterator(); iterator.hasNext();) {
            RelationshipEntitlements relationshipEntitlements = (RelationshipEntitlements) iterator.next();
            if (relationshipEntitlements != null && (relationshipEntitlements.getRelId()).equalsIgnoreCase(relId)) {
                patientEntitlements = relationshipEntitlements;
            }
        }

        // Skips the current-user denial for the entitlement itself. The HCO_FEATURES check still
        // goes through hasEntitlement, so a denial of HCO_FEATURES by the current user still
        // blocks.
        if (patientEntitlements != null && patientEntitlements.isAuthorized(entitlement) &&
                (
                        !entitlement.isHcoFeature() || hasEntitlement(relId, Entitlement.HCO_FEATURES))
        )
            return true;

        return false;

    }
}
