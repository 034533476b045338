package org.kp.m.linkaccount.repository.remote;

import io.reactivex.z;

/**
 * useTestData is the only input; no account or session is passed.
 */
public interface UnlinkedAccountRemoteSource {
    z getUnlinkedAccount(boolean useTestData);
}
