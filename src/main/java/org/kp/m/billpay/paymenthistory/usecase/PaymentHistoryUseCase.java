package org.kp.m.billpay.paymenthistory.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.billpay.paymenthistory.viewmodel.SortAndFilterPreference;
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryItem;

/**
 * Reads payment history from remote and local storage, and keeps the sort-and-filter preference
 * and a migration flag in the local repository.
 */
public interface PaymentHistoryUseCase {

	Single fetchPaymentHistory();
	void saveSortAndFilterPreferenceToLocal(SortAndFilterPreference sortAndFilterPreference);
	SortAndFilterPreference fetchSortAndFilterPreferenceFromLocal();
	List<PaymentHistoryItem> fetchPaymentHistoryFromLocal();
	boolean getMigrationStatusFromLocalRepo();
	void setMigrationStatusToLocalRepo(boolean flag);
}
