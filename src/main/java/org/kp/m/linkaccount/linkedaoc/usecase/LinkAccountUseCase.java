/*
 * Declares submitLinkAccountRequest, whose Single emits one DataResult wrapping a
 * LinkedAccountsResponse, the same result type that LinkAccountRemoteSource.linkAccount returns.
 */
package org.kp.m.linkaccount.linkedaoc.usecase;

import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.LinkedAccountsResponse;

import org.kp.mobile.core.DataResult;

import io.reactivex.Single;
/**
 * LinkAccountUseCaseFactory builds LinkAccountUseCase2 for this interface.
 */
public interface LinkAccountUseCase {
    Single<DataResult<LinkedAccountsResponse>> submitLinkAccountRequest();
}
