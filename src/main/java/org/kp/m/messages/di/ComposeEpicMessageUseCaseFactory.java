/*
 * Dagger factory that builds the compose use case named in its type argument from the content
 * preference repository, delegating construction to MessagesDiModule.MessagesProviders. get()
 * resolves the repository provider on every call.
 */
package org.kp.m.messages.di;

public final class ComposeEpicMessageUseCaseFactory implements dagger.internal.Factory<org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase> {
    public final javax.inject.Provider<org.kp.mobile.core.aem.LocalAemContentPreferenceRepo> aemProvider;

    public ComposeEpicMessageUseCaseFactory(javax.inject.Provider<org.kp.mobile.core.aem.LocalAemContentPreferenceRepo> aemProvider) {
        this.aemProvider = aemProvider;
    }

    @Override
    public org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase get() {
        return provideComposeEpicMessageUseCase(aemProvider.get());
    }

    public static ComposeEpicMessageUseCaseFactory create(javax.inject.Provider<org.kp.mobile.core.aem.LocalAemContentPreferenceRepo> aemProvider) {
        return new ComposeEpicMessageUseCaseFactory(aemProvider);
    }

    public static org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase provideComposeEpicMessageUseCase(org.kp.mobile.core.aem.LocalAemContentPreferenceRepo aem) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.provideComposeEpicMessageUseCase(aem));
    }
}
