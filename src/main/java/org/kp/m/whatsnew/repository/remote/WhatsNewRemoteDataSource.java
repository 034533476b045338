package org.kp.m.whatsnew.repository.remote;

import io.reactivex.Single;
/**
 * Injected into WhatsNewUseCaseImpl through WhatsNewUseCaseImpl_Factory.
 */
public interface WhatsNewRemoteDataSource {
    Single getWhatsNewUpdates();
}
