/*
 * Contract for sending an UpdateEmailAddress to the remote side and getting back an
 * UpdateEmailResponse wrapped in a DataResult, delivered once through a Single.
 */
package org.kp.m.settings.contactinfo.repository.remote;

import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdateEmailResponse;

import org.kp.mobile.core.DataResult;

import io.reactivex.Single;
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress;

public interface UpdateEmailRemoteService {
    Single<DataResult<UpdateEmailResponse>> updateUserEmailAddress(UpdateEmailAddress updateEmailAddress);
}
