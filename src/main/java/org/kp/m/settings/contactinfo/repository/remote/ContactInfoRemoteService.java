package org.kp.m.settings.contactinfo.repository.remote;

import io.reactivex.z;

/**
 * Remote contract for reading contact information. Its single call takes no caller input.
 */
public interface ContactInfoRemoteService {
    z getContactInformation();
}
