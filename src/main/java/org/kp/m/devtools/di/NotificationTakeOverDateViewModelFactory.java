/*
 * Builds the notification take over date ViewModel around a DebugTakeOverDateSetter: each get()
 * resolves the setter from its provider and passes it to DevToolsModule2's shared instance, whose
 * result is null-checked.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.devtools.notificationtakeoverdate.usecase.DebugTakeOverDateSetter;

public final class NotificationTakeOverDateViewModelFactory implements Factory<ViewModel> {
    /**
     * The only dependency; it is resolved at get() time, not when the factory is constructed.
     */
    public final Provider<DebugTakeOverDateSetter> useCaseProvider;

    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideNotificationTakeOverDateViewModel(this.useCaseProvider.get());
    }

    public NotificationTakeOverDateViewModelFactory(Provider<DebugTakeOverDateSetter> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static NotificationTakeOverDateViewModelFactory create(Provider<DebugTakeOverDateSetter> useCaseProvider) {
        // Returns a new factory on each call, since each one is bound to its own provider.
        return new NotificationTakeOverDateViewModelFactory(useCaseProvider);
    }

    public static ViewModel provideNotificationTakeOverDateViewModel(DebugTakeOverDateSetter debugTakeOverDateSetter) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideNotificationTakeOverDateViewModel(debugTakeOverDateSetter));
    }
}
