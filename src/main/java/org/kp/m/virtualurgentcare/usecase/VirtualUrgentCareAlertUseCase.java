/*
 * Declares a one-shot Rx Single that delivers alert dialog data wrapped in a DataResult.
 */
package org.kp.m.virtualurgentcare.usecase;

import io.reactivex.Single;
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareAlerts;
import org.kp.mobile.core.DataResult;
public interface VirtualUrgentCareAlertUseCase {
    Single<DataResult<GetCareAlerts>> fetchAlertDialogData();
}
