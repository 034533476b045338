/*
 * Supplies InterruptSuccessHandler objects: get() pulls the optional business error array from its
 * single provider and hands it to newInstance, which constructs a new handler on every call.
 */
package org.kp.mdk.kpconsumerauth.handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;

public final class InterruptSuccessHandler_Factory implements Factory<InterruptSuccessHandler> {
    private final Provider<OptionalBusinessError[]> optionalBizErrorsProvider;

    public InterruptSuccessHandler_Factory(
            Provider<OptionalBusinessError[]> optionalBizErrorsProvider) {
        this.optionalBizErrorsProvider = optionalBizErrorsProvider;
    }

    @Override
    public InterruptSuccessHandler get() {
        return newInstance(optionalBizErrorsProvider.get());
    }

    public static InterruptSuccessHandler_Factory create(
            Provider<OptionalBusinessError[]> optionalBizErrorsProvider) {
        return new InterruptSuccessHandler_Factory(optionalBizErrorsProvider);
    }

    /**
     * Static path for callers that already hold the array; it skips the provider and passes the
     * array reference on unchanged, with no copy or null check.
     */
    public static InterruptSuccessHandler newInstance(OptionalBusinessError[] optionalBizErrors) {
        return new InterruptSuccessHandler(optionalBizErrors);
    }
}
