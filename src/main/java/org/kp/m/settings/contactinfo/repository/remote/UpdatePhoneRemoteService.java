package org.kp.m.settings.contactinfo.repository.remote;

import io.reactivex.z;

import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation;

public interface UpdatePhoneRemoteService {


    /**
     * Takes the PhoneNumberInformation request model for the update.
     */
    public z updateUserPhoneNumber(PhoneNumberInformation phoneNumber);


}
