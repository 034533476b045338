package org.kp.m.linkaccount.linkedaoc.repository.remote;

import io.reactivex.z;

/**
 * LinkAccountRemoteSourceFactory builds LinkAccountRemoteSourceImpl from a RequestExecutor, a
 * BuildConfiguration and a SessionManager.
 */
public interface LinkAccountRemoteSource {
    z linkAccount();
}
