/*
 * Declares one remote fetch whose Single yields a DataResult of UnLinkedAOCResponse; the caller
 * passes a useTestData flag with each call.
 */
package org.kp.m.linkaccount.repository.remote;

import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAOCResponse;

import org.kp.mobile.core.DataResult;

import io.reactivex.Single;
public interface UnlinkedAccountRemoteSource {
    Single<DataResult<UnLinkedAOCResponse>> getUnlinkedAccount(boolean useTestData);
}
