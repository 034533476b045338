package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
/**
 * Every billing call takes no arguments, so the user is never passed explicitly.
 */
public interface CoverageBillingApi {

    Single getBillDetails();

    Single getUserMigrationStatus();

    Single getPremiumBillDetails();
}
