package org.kp.m.session.repository.remote;

import io.reactivex.Single;
public interface ContentConfigRemoteSource {

    /**
     * No arguments are passed, so the caller has no say in the request.
     */
    Single fetchContentConfig();
}
