package org.kp.m.billpay.repository.local;

import org.kp.m.billpay.paymenthistory.viewmodel.SortAndFilterPreference;
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse;

/**
 * Local store for the payment history response and its sort and filter preference.
 */
public interface PaymentHistoryLocalStore {

    /**
     * Read counterpart of setPaymentHistoryResponse.
     */
    PaymentHistoryResponse getPaymentHistoryResponse();

    /**
     * Read counterpart of setSortAndFilterPreference. The preference sits in the same store as the
     * history response but is set separately from it.
     */
    SortAndFilterPreference getSortAndFilterPreference();

    void setSortAndFilterPreference(SortAndFilterPreference sortAndFilterPreference);

    /**
     * Persists client response model
     * @param paymentHistoryResponse to be persisted
     */
    void setPaymentHistoryResponse(PaymentHistoryResponse paymentHistoryResponse);

    /**
     * Set migration status
     * @param refreshStatus the status to store
     */
    void setMigrationStatus(boolean refreshStatus);

    /**
     * Get migration status
     * @return the stored status
     */
    boolean getMigrationStatus();
}
