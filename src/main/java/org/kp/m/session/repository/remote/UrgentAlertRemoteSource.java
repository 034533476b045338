package org.kp.m.session.repository.remote;

import io.reactivex.z;

import org.kp.m.domain.models.user.Region;

public interface UrgentAlertRemoteSource {

    /**
     * The Region is the only input callers supply, and there is no refresh flag.
     */
    z fetchUrgentAlert(Region region);
}
