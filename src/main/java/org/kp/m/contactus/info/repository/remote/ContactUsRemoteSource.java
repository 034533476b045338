package org.kp.m.contactus.info.repository.remote;

import io.reactivex.Single;
public interface ContactUsRemoteSource {
    /**
     * Takes a str argument, unlike the use-case method of the same name.
     */
    Single getAemContentForMemberServiceContactUs(String str);
}
