/*
 * Provides payment history from a remote service and reads and writes related values in a local
 * store. fetchPaymentHistory calls the remote service and, when it succeeds, caches the response
 * in the local store. fetchPaymentHistoryFromLocal later reads the payment list from that cache.
 * Until something fills the cache, that local list comes back empty. The sort-and-filter
 * preference and the migration flag are plain logged reads and writes on the same store.
 */
package org.kp.m.billpay.paymenthistory.usecase

import io.reactivex.Single
import org.kp.m.billpay.paymenthistory.viewmodel.SortAndFilterPreference
import org.kp.m.billpay.repository.local.PaymentHistoryLocalStore
import org.kp.m.billpay.repository.remote.BillPayRemoteSource
import org.kp.m.billpay.repository.remote.PaymentHistoryRemoteService
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse
import org.kp.m.billpay.repository.remote.responsemodel.PaymentResponse
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult

class PaymentHistoryUseCaseImpl(
    private val paymentHistoryRemoteRepository: PaymentHistoryRemoteService,
    private val premiumPaymentHistoryRemoteRepository: BillPayRemoteSource,
    private val paymentHistoryLocalRepository: PaymentHistoryLocalStore,
    private val kaiserDeviceLog: KaiserDeviceLog
) : PaymentHistoryUseCase {

    companion object {
        private const val TAG = "BillPay:PaymentHistoryUseCaseImpl"
    }

    override fun fetchPaymentHistory(): Single<DataResult<PaymentHistoryResponse>> {
        return paymentHistoryRemoteRepository.getPaymentHistory()
            .doOnSuccess {
                // Both success and failure arrive here as DataResult values; only Success
                // overwrites the cache, so a failed fetch keeps any earlier cached response.
                if (it is DataResult.Success) {
                    kaiserDeviceLog.i(
                        TAG,
                        "fetchPaymentHistory(): Payment History Response is fetched successfully"
                    )
                    paymentHistoryLocalRepository.paymentHistoryResponse = it.data
                } else {
                    kaiserDeviceLog.e(
                        TAG,
                        "fetchPaymentHistory(): Payment History Response fetch is failed"
                    )
                }
            }
            .onErrorReturn {
                // Turns a thrown stream error into DataResult.Error, so subscribers get one result
                // type and the Single does not fail; the cache is untouched because doOnSuccess
                // runs upstream.
                kaiserDeviceLog.e(TAG, "fetchPaymentHistory(): Payment History Response fetch is failed: $it")
                DataResult.Error(it)
            }
    }

    /**
     * Returns the list of payment history data
     * @return list of PaymentResponse
     */
    override fun fetchPaymentHistoryFromLocal(): List<PaymentResponse> {
        kaiserDeviceLog.i(
            TAG,
            "fetchPaymentHistoryFromLocal(): Payment List is fetched from local repository"
        )
        // With no cached response, the safe call yields null and the elvis operator returns an
        // empty list instead.
        return paymentHistoryLocalRepository.paymentHistoryResponse?.payments ?: emptyList()
    }

    /**
     * Returns the Sort And Filter Preference from the local repository
     * @return SortAndFilterPreference
     */
    override fun fetchSortAndFilterPreferenceFromLocal(): SortAndFilterPreference? {
        kaiserDeviceLog.i(
            TAG,
            "fetchSortAndFilterPreferenceFromLocal(): Fetch sort and filter preference from local repository"
        )
        // The return type is nullable, so callers need a default sort and filter for when this
        // returns null.
        return paymentHistoryLocalRepository.sortAndFilterPreference
    }

    /**
     * Saves the Sort And Filter Preference to the local repository
     */
    override fun saveSortAndFilterPreferenceToLocal(
        sortAndFilterPreference: SortAndFilterPreference
    ) {
        kaiserDeviceLog.i(
            TAG,
            "saveSortAndFilterPreferenceFromLocal(): Save sort and filter preference to local repository"
        )
        // Replaces any stored preference; fetchSortAndFilterPreferenceFromLocal returns this value
        // afterwards.
        paymentHistoryLocalRepository.sortAndFilterPreference = sortAndFilterPreference
    }

    /**
     * Returns the migration status as boolean from the local repository
     * @return boolean value
     */
    override fun getMigrationStatusFromLocalRepo(): Boolean {
        kaiserDeviceLog.i(
            TAG,
            "getMigrationStatus(): Migration Status is fetched from local repository"
        )
        // Only reads the stored flag; no remote call is made.
        return paymentHistoryLocalRepository.migrationStatus
    }

    /**
     * Stores the migration status as boolean in the local repository
     */
    override fun setMigrationStatusToLocalRepo(migrationStatus: Boolean) {
        kaiserDeviceLog.i(TAG, "setMigrationStatus(): Save migration status to local repository")
        // Overwrites the stored flag; getMigrationStatusFromLocalRepo returns it afterwards.
        paymentHistoryLocalRepository.migrationStatus = migrationStatus
    }
}
