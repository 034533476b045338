/*
 * Declares a single asynchronous lookup of user info by user id, emitting one DataResult that
 * wraps a UserInfoResponse.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.UserInfoResponse;
/**
 * Provides Interface to access the UserInfoApi
 */
public interface UserInfoApi {
    Single<DataResult<UserInfoResponse>> fetchUserInfo(String userId);
}
