package org.kp.m.settings.contactinfo.repository.remote;

import io.reactivex.Single;
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation;

public interface UpdatePhoneRemoteService {


    /**
     * Takes the PhoneNumberInformation request model for the update.
     */
    public Single updateUserPhoneNumber(PhoneNumberInformation phoneNumber);


}
