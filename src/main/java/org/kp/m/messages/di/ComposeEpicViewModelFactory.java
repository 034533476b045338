/*
 * Dagger factory for a ViewModel built from a UserSessionManager and a MessageStore through the
 * module's providesComposeEpicViewModel method. Both providers are asked again on each get(), so
 * the result uses whatever each provider hands out at that moment.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

public final class ComposeEpicViewModelFactory implements dagger.internal.Factory<ViewModel> {
    /**
     * Despite its name, this provider supplies the user session manager, and its value is the
     * first argument to the module method.
     */
    public final javax.inject.Provider<org.kp.m.core.usersession.usecase.UserSessionManager> usecaseProvider;
    public final javax.inject.Provider<org.kp.app.messages.MessageStore> composeEpicProvider;

    public ComposeEpicViewModelFactory(javax.inject.Provider<org.kp.m.core.usersession.usecase.UserSessionManager> usecaseProvider, javax.inject.Provider<org.kp.app.messages.MessageStore> composeEpicProvider) {
        this.usecaseProvider = usecaseProvider;
        this.composeEpicProvider = composeEpicProvider;
    }

    @Override
    public ViewModel get() {
        return providesComposeEpicViewModel(usecaseProvider.get(), composeEpicProvider.get());
    }

    public static ComposeEpicViewModelFactory create(javax.inject.Provider<org.kp.m.core.usersession.usecase.UserSessionManager> usecaseProvider, javax.inject.Provider<org.kp.app.messages.MessageStore> composeEpicProvider) {
        return new ComposeEpicViewModelFactory(usecaseProvider, composeEpicProvider);
    }

    public static ViewModel providesComposeEpicViewModel(org.kp.m.core.usersession.usecase.UserSessionManager usecase, org.kp.app.messages.MessageStore composeEpic) {
        // A null result becomes a NullPointerException at this point.
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.providesComposeEpicViewModel(usecase, composeEpic));
    }
}
