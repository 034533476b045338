package org.kp.m.settings.contactinfo.usecase;

import io.reactivex.Single;
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress;

public interface UpdateInformationUseCase {
    /**
     * Only an UpdateEmailAddress is accepted as the information to update.
     */
    Single updateInformation(UpdateEmailAddress emailAddress);
}
