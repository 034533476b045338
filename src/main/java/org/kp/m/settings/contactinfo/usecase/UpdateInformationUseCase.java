package org.kp.m.settings.contactinfo.usecase;

import io.reactivex.z;

import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress;

public interface UpdateInformationUseCase {
    /**
     * Only an UpdateEmailAddress is accepted as the information to update.
     */
    z updateInformation(UpdateEmailAddress emailAddress);
}
