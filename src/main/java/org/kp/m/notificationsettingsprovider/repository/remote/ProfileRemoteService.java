/*
 * Declares remote profile calls: fetching the user's profile, fetching a proxy's profile by id,
 * and updating the phone number from an existing ProfileResponse. All three return a Single of
 * DataResult wrapping GetProfileResponse.
 */
package org.kp.m.notificationsettingsprovider.repository.remote;

import io.reactivex.Single;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse;
import org.kp.mobile.core.DataResult;

/**
 * Interface to define remote service for profile
 */
public interface ProfileRemoteService {

    Single<DataResult<GetProfileResponse>> fetchProfile();

    Single<DataResult<GetProfileResponse>> updatePhoneNumberInProfile(String phoneNo, ProfileResponse profileResponse);

    Single<DataResult<GetProfileResponse>> fetchProxyProfileInfo(String proxyId);
}
