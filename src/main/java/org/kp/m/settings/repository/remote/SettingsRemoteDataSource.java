/*
 * Declares the remote calls for settings data: deleting and updating a device profile, changing
 * the email or phone in an existing profile, and uploading device preferences. Every call returns
 * an RxJava Single, so nothing runs until a caller subscribes.
 */
package org.kp.m.settings.repository.remote;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.DeviceProfileResponseModel;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceUpdateResponse;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileUpdateResponse;
import org.kp.mobile.core.DataResult;

/**
 * Most parameters are Strings, so swapping two of them still compiles.
 */
public interface SettingsRemoteDataSource {

    /**
     * Returns a raw Single, so callers get no compile-time type for the emitted value and must
     * cast it themselves.
     */
    Single deleteDeviceProfile(String deviceToken, String token, String ownerGuid);

    Single<DataResult<DeviceProfileResponseModel>> updateDeviceProfile(String smsDeviceToken, String token);

    /**
     * The current ProfileResponse is passed in with the new address, so callers must fetch the
     * profile before calling.
     */
    Single<DataResult<ProfileUpdateResponse>> updateEmailAddressInProfile(String emailAddress, ProfileResponse existingProfile);

    /**
     * Follows the same pattern as the email update: a new mobile number plus the existing profile.
     */
    Single<DataResult<ProfileUpdateResponse>> updatePhoneNumberInProfile(String mobileNumber, ProfileResponse existingProfile);

    /**
     * Sends a list of preferences together with a header value as a separate String.
     */
    Single<DataResult<PreferenceUpdateResponse>> uploadDevicePreferenceContent(List<Preference2> prefList, String ccpHeaderValue);
}
