package org.kp.m.linkaccount.usecase;

import io.reactivex.s;

/**
 * Exposes only a change stream; nothing here publishes changes.
 */
public interface LinkedAreaOfCareUseCase {
    s getLinkedAreaOfCareDataChangeObservable();
}
