/*
 * Keeps payment history, a migration flag and sort-and-filter preferences in process memory as a
 * singleton, so all callers share them and they start as null, false and defaults.
 */
package org.kp.m.billpay.repository.local

import org.kp.m.billpay.paymenthistory.viewmodel.SortAndFilterPreference
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse

object BillPayPreferencesLocalDataSourceImpl : PaymentHistoryLocalStore {
    override var paymentHistoryResponse: PaymentHistoryResponse? = null
    override var migrationStatus: Boolean = false
    override var sortAndFilterPreference: SortAndFilterPreference = SortAndFilterPreference()
}
