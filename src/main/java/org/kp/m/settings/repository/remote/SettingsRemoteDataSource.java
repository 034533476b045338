package org.kp.m.settings.repository.remote;

import io.reactivex.z;

import java.util.List;

import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2;
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse;

/**
 * Parameters are unnamed Strings, so swapping two of them still compiles.
 */
public interface SettingsRemoteDataSource {

    /**
     * Takes three Strings, the most of any call here; keep their order exact.
     */
    z deleteDeviceProfile(String str, String str2, String str3);

    z updateDeviceProfile(String str, String str2);

    z updateEmailAddressInProfile(String str, ProfileResponse profileResponse);

    z updatePhoneNumberInProfile(String str, ProfileResponse profileResponse);

    z uploadDevicePreferenceContent(List<Preference2> list, String str);
}
