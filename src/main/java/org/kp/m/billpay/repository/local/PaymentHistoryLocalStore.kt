package org.kp.m.billpay.repository.local

import org.kp.m.billpay.paymenthistory.viewmodel.SortAndFilterPreference
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse

/**
 * Local store for the payment history response, the migration status and the sort and filter
 * preference (Kotlin form of PaymentHistoryLocalStore.java, as its implementer overrides them).
 */
interface PaymentHistoryLocalStore {
    var paymentHistoryResponse: PaymentHistoryResponse?
    var migrationStatus: Boolean
    var sortAndFilterPreference: SortAndFilterPreference
}
