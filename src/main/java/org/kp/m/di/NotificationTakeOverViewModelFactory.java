/*
 * Produces the notification takeover ViewModel for injection. get() resolves the use case, audit
 * logger and analytics manager from their providers, passes them to the app module and rejects a
 * null result.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase;
import org.kp.m.dashboard.notificationtakeover.usecase.NotificationTakeOverUseCase;

public final class NotificationTakeOverViewModelFactory implements Factory<ViewModel> {
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<AuditLoggerUseCase> auditLoggingProvider;
    public final Provider<NotificationTakeOverUseCase> useCaseProvider;

    /**
     * Parameters run use case, audit logger, analytics, the reverse of the field declarations.
     * create() and the provide method keep this order.
     */
    public NotificationTakeOverViewModelFactory(Provider<NotificationTakeOverUseCase> useCaseProvider, Provider<AuditLoggerUseCase> auditLoggingProvider, Provider<AnalyticsManager2> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.auditLoggingProvider = auditLoggingProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static NotificationTakeOverViewModelFactory create(Provider<NotificationTakeOverUseCase> useCaseProvider, Provider<AuditLoggerUseCase> auditLoggingProvider, Provider<AnalyticsManager2> analyticsProvider) {
        return new NotificationTakeOverViewModelFactory(useCaseProvider, auditLoggingProvider, analyticsProvider);
    }

    /**
     * Usable directly with ready instances. Dagger's null check throws a NullPointerException if
     * the module returns null.
     */
    public static ViewModel provideNotificationTakeOverViewModel(NotificationTakeOverUseCase notificationTakeOverUseCase, AuditLoggerUseCase auditLoggerUseCase, AnalyticsManager2 analyticsManager2) {
        return (ViewModel) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideNotificationTakeOverViewModel(notificationTakeOverUseCase, auditLoggerUseCase, analyticsManager2));
    }

    @Override
    public ViewModel get() {
        // Each get() makes a new module call with freshly read provider values, so every request
        // yields whatever the module returns for them.
        return provideNotificationTakeOverViewModel(this.useCaseProvider.get(), this.auditLoggingProvider.get(), this.analyticsProvider.get());
    }
}
