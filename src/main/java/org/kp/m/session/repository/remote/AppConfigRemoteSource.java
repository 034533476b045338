package org.kp.m.session.repository.remote;

import io.reactivex.Single;
public interface AppConfigRemoteSource {

    /**
     * Takes no arguments, so callers cannot shape the request here.
     */
    Single fetchAppConfig();
}
