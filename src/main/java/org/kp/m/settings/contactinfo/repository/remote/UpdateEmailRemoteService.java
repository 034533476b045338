package org.kp.m.settings.contactinfo.repository.remote;

import io.reactivex.z;

import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress;

public interface UpdateEmailRemoteService {
    /**
     * Single-method contract; the caller supplies the complete UpdateEmailAddress to send.
     */
    z updateUserEmailAddress(UpdateEmailAddress updateEmailAddress);
}
