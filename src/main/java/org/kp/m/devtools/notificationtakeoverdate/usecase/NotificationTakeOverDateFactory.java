/*
 * Builds a NotificationTakeOverDateUseCaseImpl from a developer configuration. Each get() pulls a
 * configuration from the provider and constructs a new use case.
 */
package org.kp.m.devtools.notificationtakeoverdate.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.core.config.DeveloperConfig;

public final class NotificationTakeOverDateFactory implements Factory<NotificationTakeOverDateUseCaseImpl> {
    public final Provider<DeveloperConfig> configProvider;

    public NotificationTakeOverDateFactory(Provider<DeveloperConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static NotificationTakeOverDateFactory create(Provider<DeveloperConfig> configProvider) {
        return new NotificationTakeOverDateFactory(configProvider);
    }

    /**
     * Usable without a provider when the configuration is already at hand. Because it is a plain
     * constructor call, it never yields null.
     */
    public static NotificationTakeOverDateUseCaseImpl newInstance(DeveloperConfig developerConfig) {
        return new NotificationTakeOverDateUseCaseImpl(developerConfig);
    }

    @Override
    public NotificationTakeOverDateUseCaseImpl get() {
        return newInstance(this.configProvider.get());
    }
}
