/*
 * Declares the payment-history data contract. It combines one asynchronous remote fetch with
 * synchronous local reads and writes for cached payments, the sort-and-filter preference and a
 * migration flag, so a caller can fall back to local data between remote loads.
 */
package org.kp.m.billpay.paymenthistory.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.billpay.paymenthistory.viewmodel.SortAndFilterPreference;
import org.kp.m.billpay.repository.remote.responsemodel.PaymentResponse;
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse;
import org.kp.mobile.core.DataResult;

public interface PaymentHistoryUseCase {

	Single<DataResult<PaymentHistoryResponse>> fetchPaymentHistory();
	void saveSortAndFilterPreferenceToLocal(SortAndFilterPreference sortAndFilterPreference);
	SortAndFilterPreference fetchSortAndFilterPreferenceFromLocal();
	List<PaymentResponse> fetchPaymentHistoryFromLocal();
	/**
	 * Each of these two methods is the counterpart of the other, so a value stored by the setter
	 * is the one the getter is expected to report.
	 */
	boolean getMigrationStatusFromLocalRepo();
	void setMigrationStatusToLocalRepo(boolean flag);
}
