/*
 * Supplies RxTransferBottomSheetUseCaseImpl objects to Dagger. Each get() call asks the held
 * Provider for an RxTransferContentProvider and passes it to newInstance, so every call builds a
 * new use-case object.
 */
package org.kp.m.rxtransfer.bottomsheet.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.rxtransfer.RxTransferContentProvider;

public final class TransferPrescriptionContentUseCaseFactory implements Factory<RxTransferBottomSheetUseCaseImpl> {
    public final Provider<RxTransferContentProvider> contentProvider;

    @Override
    public RxTransferBottomSheetUseCaseImpl get() {
        return newInstance(contentProvider.get());
    }

    public TransferPrescriptionContentUseCaseFactory(Provider<RxTransferContentProvider> contentProvider) {
        this.contentProvider = contentProvider;
    }

    /**
     * create only wraps the constructor.
     */
    public static TransferPrescriptionContentUseCaseFactory create(Provider<RxTransferContentProvider> contentProvider) {
        return new TransferPrescriptionContentUseCaseFactory(contentProvider);
    }

    public static RxTransferBottomSheetUseCaseImpl newInstance(RxTransferContentProvider contentProvider) {
        return new RxTransferBottomSheetUseCaseImpl(contentProvider);
    }
}
