/*
 * Contract for loading the user's profile contact information as one asynchronous DataResult.
 */
package org.kp.m.settings.contactinfo.repository.remote;

import org.kp.m.settings.contactinfo.repository.remote.responsemodel.ProfileResponse;

import org.kp.mobile.core.DataResult;

import io.reactivex.Single;
public interface ContactInfoRemoteService {
    Single<DataResult<ProfileResponse>> getContactInformation();
}
