package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.z;

/**
 * Every billing call takes no arguments, so the user is never passed explicitly.
 */
public interface CoverageBillingApi {

    z getBillDetails();

    z getUserMigrationStatus();

    z getPremiumBillDetails();
}
