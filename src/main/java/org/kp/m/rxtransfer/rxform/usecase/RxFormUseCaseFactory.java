/*
 * Produces RxFormUseCaseImpl objects for Dagger from two providers, a SessionManager and an
 * RxTransferContentProvider. get reads both and passes them to newInstance, which calls the
 * constructor, so each call builds a new use case.
 */
package org.kp.m.rxtransfer.rxform.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.rxtransfer.RxTransferContentProvider;

public final class RxFormUseCaseFactory implements Factory<RxFormUseCaseImpl> {
    /**
     * Despite its name, this field supplies the SessionManager, the first constructor argument.
     */
    public final Provider<SessionManager> commonsProvider;
    public final Provider<RxTransferContentProvider> rxTransferProvider;

    public RxFormUseCaseFactory(Provider<SessionManager> commonsProvider, Provider<RxTransferContentProvider> rxTransferProvider) {
        this.commonsProvider = commonsProvider;
        this.rxTransferProvider = rxTransferProvider;
    }

    public static RxFormUseCaseFactory create(Provider<SessionManager> commonsProvider, Provider<RxTransferContentProvider> rxTransferProvider) {
        return new RxFormUseCaseFactory(commonsProvider, rxTransferProvider);
    }

    /**
     * Builds the use case directly from ready objects, with no providers involved.
     */
    public static RxFormUseCaseImpl newInstance(SessionManager sessionManager, RxTransferContentProvider rxTransferContentProvider) {
        return new RxFormUseCaseImpl(sessionManager, rxTransferContentProvider);
    }

    @Override // javax.inject.Provider
    public RxFormUseCaseImpl get() {
        // Reads the SessionManager provider before the content provider, following left-to-right
        // argument evaluation.
        return newInstance(this.commonsProvider.get(), this.rxTransferProvider.get());
    }
}
