/*
 * Pairs an Observable of AlertUiModel changes with a method that publishes one change.
 */
package org.kp.m.dashboard.home.domain.dashboard;

import io.reactivex.Observable;
import org.kp.m.dashboard.view.AlertUiModel;

public interface DashboardDataRepository {

    Observable<AlertUiModel> getAlertChangeObservable();

    void publishDataChange(AlertUiModel dashboardDataType);

}
