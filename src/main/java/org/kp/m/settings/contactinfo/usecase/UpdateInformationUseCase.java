/*
 * Contract for submitting an UpdateEmailAddress and receiving the UpdateEmailResponse, wrapped in
 * a DataResult, through a single-value Single.
 */
package org.kp.m.settings.contactinfo.usecase;

import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdateEmailResponse;

import org.kp.mobile.core.DataResult;

import io.reactivex.Single;
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress;

public interface UpdateInformationUseCase {
    Single<DataResult<UpdateEmailResponse>> updateInformation(UpdateEmailAddress emailAddress);
}
