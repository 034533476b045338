package org.kp.m.whatsnew.repository.remote;

import io.reactivex.z;

/**
 * Injected into WhatsNewUseCaseImpl through WhatsNewUseCaseImpl_Factory.
 */
public interface WhatsNewRemoteDataSource {
    z getWhatsNewUpdates();
}
