package org.kp.m.linkaccount.linkedaoc.repository.remote;

import io.reactivex.Single;
/**
 * LinkAccountRemoteSourceFactory builds LinkAccountRemoteSourceImpl from a RequestExecutor, a
 * BuildConfiguration and a SessionManager.
 */
public interface LinkAccountRemoteSource {
    Single linkAccount();
}
