package org.kp.m.linkaccount.usecase;

import io.reactivex.Observable;
/**
 * Exposes only a change stream; nothing here publishes changes.
 */
public interface LinkedAreaOfCareUseCase {
    Observable getLinkedAreaOfCareDataChangeObservable();
}
