package org.kp.m.session.repository.remote;

import io.reactivex.Single;
import org.kp.m.domain.models.user.Region;

public interface UrgentAlertRemoteSource {

    /**
     * The Region is the only input callers supply, and there is no refresh flag.
     */
    Single fetchUrgentAlert(Region region);
}
