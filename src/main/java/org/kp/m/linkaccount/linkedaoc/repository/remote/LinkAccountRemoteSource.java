/*
 * Declares one remote operation, linkAccount, whose Single emits one DataResult wrapping a
 * LinkedAccountsResponse.
 */
package org.kp.m.linkaccount.linkedaoc.repository.remote;

import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.LinkedAccountsResponse;

import org.kp.mobile.core.DataResult;

import io.reactivex.Single;
public interface LinkAccountRemoteSource {
    Single<DataResult<LinkedAccountsResponse>> linkAccount();
}
