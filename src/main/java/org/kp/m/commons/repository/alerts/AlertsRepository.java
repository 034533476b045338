package org.kp.m.commons.repository.alerts;

import io.reactivex.Single;
import org.json.JSONException;
import org.kp.m.commons.model.alerts.Notification;

/**
 * Repository that handles alerts.
 */
public interface AlertsRepository {

    Single getAlerts();

    /**
     * Callers must handle the JSONException.
     */
    Single clearAlerts(Notification notifications) throws JSONException;
}
