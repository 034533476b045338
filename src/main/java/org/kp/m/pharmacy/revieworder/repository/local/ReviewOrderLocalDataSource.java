/*
 * Local contract for review-order health payment account data: an eligibility flag and a balance
 * string, each with a getter and setter, plus a reset.
 */
package org.kp.m.pharmacy.revieworder.repository.local;

public interface ReviewOrderLocalDataSource {

    void clearAll();

    boolean isEligibleForHealthPaymentAccount();

    void setEligibleForHealthPaymentAccount(boolean status);

    void setHealthPaymentAccountBalance(String balance);

    String getHealthPaymentAccountBalance();
}
