package org.kp.m.commons.repository.alerts;

import io.reactivex.z;

import org.json.JSONException;
import org.kp.m.commons.model.alerts.Notification;

/**
 * Repository that handles alerts.
 */
public interface AlertsRepository {

    z getAlerts();

    /**
     * Callers must handle the JSONException.
     */
    z clearAlerts(Notification notifications) throws JSONException;
}
