package org.kp.m.dashboard.home.domain.dashboard;

import io.reactivex.s;

import org.kp.m.dashboard.view.AlertUiModel;

public interface DashboardDataRepository {

    s getAlertChangeObservable();

    /**
     * The value passed is an AlertUiModel, whatever the parameter name suggests.
     */
    void publishDataChange(AlertUiModel dashboardDataType);

}
