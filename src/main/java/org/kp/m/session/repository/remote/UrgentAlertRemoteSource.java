/*
 * Contract for a remote source that fetches urgent alerts for a given Region as a Single emitting
 * one DataResult.
 */
package org.kp.m.session.repository.remote;

import io.reactivex.Single;
import org.kp.m.data.model.UrgentAlerts;
import org.kp.m.domain.models.user.Region;
import org.kp.mobile.core.DataResult;

public interface UrgentAlertRemoteSource {

    Single<DataResult<UrgentAlerts>> fetchUrgentAlert(Region region);
}
