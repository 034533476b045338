/*
 * Builds InterruptFailureHandler objects from two providers, one for the optional business error
 * array and one for the device log. Each get() asks both providers for a value and passes the
 * results to the handler's constructor through newInstance, so every call yields a new handler.
 */
package org.kp.mdk.kpconsumerauth.handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;
import org.kp.mdk.log.KaiserDeviceLog;

public final class InterruptFailureHandler_Factory implements Factory<InterruptFailureHandler> {
    /**
     * Resolved only when get() runs, not when the factory is built, so the handler receives
     * whatever array the provider returns at that moment; this class neither copies nor checks it.
     */
    private final Provider<OptionalBusinessError[]> optionalBizErrorsProvider;
    private final Provider<KaiserDeviceLog> deviceLogProvider;

    public InterruptFailureHandler_Factory(
            Provider<OptionalBusinessError[]> optionalBizErrorsProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        this.optionalBizErrorsProvider = optionalBizErrorsProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public InterruptFailureHandler get() {
        return newInstance(optionalBizErrorsProvider.get(), deviceLogProvider.get());
    }

    public static InterruptFailureHandler_Factory create(
            Provider<OptionalBusinessError[]> optionalBizErrorsProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        return new InterruptFailureHandler_Factory(optionalBizErrorsProvider, deviceLogProvider);
    }

    public static InterruptFailureHandler newInstance(OptionalBusinessError[] optionalBizErrors, KaiserDeviceLog deviceLog) {
        return new InterruptFailureHandler(optionalBizErrors, deviceLog);
    }
}
