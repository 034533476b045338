package org.kp.m.settings.contactinfo.repository.remote;

import io.reactivex.Single;
/**
 * Remote contract for reading contact information. Its single call takes no caller input.
 */
public interface ContactInfoRemoteService {
    Single getContactInformation();
}
