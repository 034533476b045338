/*
 * Pairs a decision string with an entitlement id. RelationshipEntitlements keys these by getId,
 * and isAuthorized compares case-sensitively, so "p" or any other value counts as a denial.
 */
package org.kp.m.domain.models.entitlements;

/**
 * Decision for a single entitlement id; "P" means authorized.
 */
public class EntitlementDecision {

    public String decision;
    public int id;

    public EntitlementDecision(String decision, int id) {
        this.decision = decision;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isAuthorized() {
        return decision.equals("P");
    }

    @Override
    public String toString() {
        // Produces, for example, " Id: 212 Decision: P", with a leading space.
        StringBuilder sbString = new StringBuilder();
        sbString.append(" Id: ").append(id);
        sbString.append(" Decision: ").append(decision);
        return sbString.toString();
    }
}
