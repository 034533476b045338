/*
 * Declares the remote source that returns care companion content as an RxJava Single.
 */
package org.kp.m.carecompanion.repository.remote;

import io.reactivex.Single;
public interface CareCompanionContentRemoteSource {
    Single getAemContentForCareCompanion();
}
