/*
 * Fetches alerts grouped per person and clears a given notification, each returned as a Single of
 * DataResult.
 */
package org.kp.m.commons.repository.alerts;

import io.reactivex.Single;
import java.util.List;
import org.json.JSONException;
import org.kp.m.commons.model.alerts.ClearAlertsResponseData;
import org.kp.m.commons.model.alerts.Notification;
import org.kp.m.commons.model.alerts.NotificationsForPerson;
import org.kp.mobile.core.DataResult;

/**
 * Repository that handles alerts.
 */
public interface AlertsRepository {

    Single<DataResult<List<NotificationsForPerson>>> getAlerts();

    /**
     * JSONException is checked and declared here, so it surfaces at the call itself rather than
     * through the Single.
     */
    Single<DataResult<ClearAlertsResponseData>> clearAlerts(Notification notifications) throws JSONException;
}
