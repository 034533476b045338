package org.kp.m.session.repository.remote;

import io.reactivex.z;

public interface ContentConfigRemoteSource {

    /**
     * No arguments are passed, so the caller has no say in the request.
     */
    z fetchContentConfig();
}
