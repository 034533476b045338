/*
 * Declares a single fetch that emits one DataResult wrapping a WhatsNew through an RxJava Single.
 */
package org.kp.m.whatsnew.repository.remote;

import io.reactivex.Single;
import org.kp.m.whatsnew.repository.remote.model.WhatsNew;
import org.kp.mobile.core.DataResult;
public interface WhatsNewRemoteDataSource {
    Single<DataResult<WhatsNew>> getWhatsNewUpdates();
}
