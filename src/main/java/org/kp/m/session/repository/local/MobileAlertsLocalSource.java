/*
 * Contract for a local store of urgent alerts: it saves fetched alerts, reads them back as a
 * mobile model and exposes an Observable of Unit signals.
 */
package org.kp.m.session.repository.local;

import io.reactivex.Observable;
import org.kp.m.commons.model.urgentalert.MobileUrgentAlerts;
import org.kp.m.data.model.UrgentAlerts;

public interface MobileAlertsLocalSource {

    void saveUrgentAlerts(UrgentAlerts urgentAlerts);

    MobileUrgentAlerts getMobileAlerts();

    Observable<kotlin.Unit> getMobileAlertsChangedObservable();
}
