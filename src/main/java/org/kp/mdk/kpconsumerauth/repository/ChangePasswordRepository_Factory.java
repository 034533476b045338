/*
 * Builds ChangePasswordRepository objects from a request decorator provider and a device log
 * provider. get() resolves the decorator first, then the log, and hands both to newInstance, which
 * constructs a new repository on every call.
 */
package org.kp.mdk.kpconsumerauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ChangePasswordRepository_Factory implements Factory<ChangePasswordRepository> {
    private final Provider<KPRequestDecorator> decoratorProvider;
    private final Provider<KaiserDeviceLog> deviceLogProvider;

    public ChangePasswordRepository_Factory(
            Provider<KPRequestDecorator> decoratorProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        this.decoratorProvider = decoratorProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public ChangePasswordRepository get() {
        return newInstance(decoratorProvider.get(), deviceLogProvider.get());
    }

    public static ChangePasswordRepository_Factory create(
            Provider<KPRequestDecorator> decoratorProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        return new ChangePasswordRepository_Factory(decoratorProvider, deviceLogProvider);
    }

    /**
     * Used directly when both collaborators are already at hand; it skips the providers and
     * performs no null checks of its own.
     */
    public static ChangePasswordRepository newInstance(
            KPRequestDecorator decorator,
            KaiserDeviceLog deviceLog) {
        return new ChangePasswordRepository(decorator, deviceLog);
    }
}
