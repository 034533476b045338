package org.kp.m.settings.repository.remote;

import io.reactivex.Single;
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
    Single deleteDeviceProfile(String str, String str2, String str3);

    Single updateDeviceProfile(String str, String str2);

    Single updateEmailAddressInProfile(String str, ProfileResponse profileResponse);

    Single updatePhoneNumberInProfile(String str, ProfileResponse profileResponse);

    Single uploadDevicePreferenceContent(List<Preference2> list, String str);
}
