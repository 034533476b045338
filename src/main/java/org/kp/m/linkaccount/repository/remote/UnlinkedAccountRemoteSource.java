package org.kp.m.linkaccount.repository.remote;

import io.reactivex.Single;
/**
 * useTestData is the only input; no account or session is passed.
 */
public interface UnlinkedAccountRemoteSource {
    Single getUnlinkedAccount(boolean useTestData);
}
