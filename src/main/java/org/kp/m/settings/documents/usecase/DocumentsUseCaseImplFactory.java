/*
 * Builds DocumentsUseCaseImpl objects for dependency injection from an AemContentRepository that
 * arrives through a Provider. create wraps a Provider in a factory, get resolves that Provider,
 * and newInstance is the only place the constructor is called.
 */
package org.kp.m.settings.documents.usecase;

import org.kp.m.commons.repository.AemContentRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DocumentsUseCaseImplFactory implements Factory<DocumentsUseCaseImpl> {
    public final Provider<AemContentRepository> providerProvider;

    public DocumentsUseCaseImplFactory(Provider<AemContentRepository> aemContentRepositoryProvider) {
        this.providerProvider = aemContentRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public DocumentsUseCaseImpl get() {
        // The Provider is resolved here, on every get call, rather than when the factory is
        // constructed.
        return newInstance(this.providerProvider.get());
    }

    public static DocumentsUseCaseImplFactory create(Provider<AemContentRepository> aemContentRepositoryProvider) {
        return new DocumentsUseCaseImplFactory(aemContentRepositoryProvider);
    }

    public static DocumentsUseCaseImpl newInstance(AemContentRepository aemContentRepository) {
        return new DocumentsUseCaseImpl(aemContentRepository);
    }
}
