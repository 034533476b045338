/*
 * Keeps review-order health payment account eligibility and balance in two static fields behind a
 * shared INSTANCE, so every instance and any direct field access read and write the same values.
 */
package org.kp.m.pharmacy.revieworder.repository.local;

public final class ReviewOrderLocalStore implements ReviewOrderLocalDataSource {

    public static final ReviewOrderLocalStore INSTANCE = new ReviewOrderLocalStore();
    public static boolean eligibleForHealthPaymentAccount;
    public static String healthPaymentAccountBalance;

    @Override
    public void clearAll() {
        // Returns both fields to their defaults, a null balance and a false flag, which are the
        // values they hold before any setter runs.
        healthPaymentAccountBalance = null;
        eligibleForHealthPaymentAccount = false;
    }

    @Override
    public boolean isEligibleForHealthPaymentAccount() {
        return eligibleForHealthPaymentAccount;
    }

    @Override
    public void setEligibleForHealthPaymentAccount(boolean status) {
        eligibleForHealthPaymentAccount = status;
    }

    @Override
    public void setHealthPaymentAccountBalance(String balance) {
        healthPaymentAccountBalance = balance;
    }

    @Override
    public String getHealthPaymentAccountBalance() {
        return healthPaymentAccountBalance;
    }

}
