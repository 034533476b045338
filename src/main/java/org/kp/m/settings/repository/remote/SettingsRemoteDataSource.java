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
 * Parameters are unnamed Strings, so swapping two of them still compiles.
 */
public interface SettingsRemoteDataSource {

    /**
     * Takes three Strings, the most of any call here; keep their order exact.
     */
    Single deleteDeviceProfile(String str, String str2, String str3);

    Single<DataResult<DeviceProfileResponseModel>> updateDeviceProfile(String str, String str2);

    Single<DataResult<ProfileUpdateResponse>> updateEmailAddressInProfile(String str, ProfileResponse profileResponse);

    Single<DataResult<ProfileUpdateResponse>> updatePhoneNumberInProfile(String str, ProfileResponse profileResponse);

    Single<DataResult<PreferenceUpdateResponse>> uploadDevicePreferenceContent(List<Preference2> list, String str);
}
