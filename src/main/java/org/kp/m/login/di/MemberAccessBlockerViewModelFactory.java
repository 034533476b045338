/*
 * Builds the member-access-blocker ViewModel from a MemberAccessBlockerUseCase, analytics, a
 * SessionManager and a UserFeatureConfig. FetchAemContentUseCaseFactory supplies the same use case
 * type, so its output can feed this factory's first provider. Providers are resolved only inside
 * get(), and the companion's result is null-checked.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.login.memberaccessblocker.usecase.MemberAccessBlockerUseCase;

public final class MemberAccessBlockerViewModelFactory implements Factory<ViewModel> {
    public final Provider<MemberAccessBlockerUseCase> useCaseProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    /**
     * Despite the name, supplies the SessionManager from the commons package.
     */
    public final Provider<SessionManager> commonsProvider;
    public final Provider<UserFeatureConfig> configProvider;

    public MemberAccessBlockerViewModelFactory(Provider<MemberAccessBlockerUseCase> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> commonsProvider, Provider<UserFeatureConfig> configProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
    }

    /**
     * Resolves the four providers on each call in declaration order and passes them positionally.
     */
    @Override public ViewModel get() {
        return provideMemberAccessBlockerViewModel(useCaseProvider.get(), analyticsProvider.get(), commonsProvider.get(), configProvider.get());
    }

    public static MemberAccessBlockerViewModelFactory create(Provider<MemberAccessBlockerUseCase> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> commonsProvider, Provider<UserFeatureConfig> configProvider) {
        return new MemberAccessBlockerViewModelFactory(useCaseProvider, analyticsProvider, commonsProvider, configProvider);
    }

    public static ViewModel provideMemberAccessBlockerViewModel(MemberAccessBlockerUseCase useCase, AnalyticsManager2 analyticsManager, SessionManager commons, UserFeatureConfig config) {
        // Throws NullPointerException if the companion returns null, so callers receive a
        // ViewModel or an exception.
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideMemberAccessBlockerViewModel(useCase, analyticsManager, commons, config));
    }
}
