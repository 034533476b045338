/*
 * Contract for sending a PhoneNumberInformation request and receiving an UpdatePhoneNumberResponse
 * wrapped in a DataResult. The Single emits either that one result or an error.
 */
package org.kp.m.settings.contactinfo.repository.remote;

import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdatePhoneNumberResponse;

import org.kp.mobile.core.DataResult;

import io.reactivex.Single;
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation;

public interface UpdatePhoneRemoteService {


    public Single<DataResult<UpdatePhoneNumberResponse>> updateUserPhoneNumber(PhoneNumberInformation phoneNumber);


}
