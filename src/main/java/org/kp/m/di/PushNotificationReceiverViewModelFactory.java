/*
 * Builds the push notification receiver ViewModel for Dagger from seven dependencies held as
 * providers. create takes parameters with the same names as the fields and stores them in the same
 * order. get resolves all seven providers on each call, casts them by position, and passes them
 * through the static provide method to AppModule.Companion, whose result is null-checked.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.fcm.usecase.NotificationRelay;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PushNotificationReceiverViewModelFactory implements Factory {
    /**
     * By position the fields supply SessionManager, AppSettingsStore, AnalyticsManager2,
     * MemberChatProvider, the device log, AppFlow and NotificationRelay.
     */
    public final Provider sessionManagerProvider;
    public final Provider clinicalTrialPrefsProvider;
    /**
     * Read as AnalyticsManager2, and linkAccountUseCaseProvider below is read as
     * MemberChatProvider.
     */
    public final Provider aocAdhocUseCaseProvider;
    public final Provider linkAccountUseCaseProvider;
    /**
     * Read as the device log; userWorkFlowsUseCaseProvider supplies AppFlow.
     */
    public final Provider cerlRepositoryProvider;
    public final Provider userWorkFlowsUseCaseProvider;
    /**
     * Read as NotificationRelay, the last argument of the module call.
     */
    public final Provider kaiserDeviceLogProvider;

    public PushNotificationReceiverViewModelFactory(Provider sessionManagerProvider, Provider clinicalTrialPrefsProvider, Provider aocAdhocUseCaseProvider, Provider linkAccountUseCaseProvider, Provider cerlRepositoryProvider, Provider userWorkFlowsUseCaseProvider, Provider kaiserDeviceLogProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.clinicalTrialPrefsProvider = clinicalTrialPrefsProvider;
        this.aocAdhocUseCaseProvider = aocAdhocUseCaseProvider;
        this.linkAccountUseCaseProvider = linkAccountUseCaseProvider;
        this.cerlRepositoryProvider = cerlRepositoryProvider;
        this.userWorkFlowsUseCaseProvider = userWorkFlowsUseCaseProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    @Override
    public ViewModel get() {
        // Seven lookups run per call, evaluated left to right, and a binding of the wrong type
        // throws ClassCastException at its cast.
        return providePushNotificationReceiverViewModel((SessionManager)sessionManagerProvider.get(), (AppSettingsStore)clinicalTrialPrefsProvider.get(), (AnalyticsManager2)aocAdhocUseCaseProvider.get(), (MemberChatProvider)linkAccountUseCaseProvider.get(), (KaiserDeviceLog)cerlRepositoryProvider.get(), (AppFlow)userWorkFlowsUseCaseProvider.get(), (NotificationRelay)kaiserDeviceLogProvider.get());
    }

    public static PushNotificationReceiverViewModelFactory create(Provider sessionManagerProvider, Provider clinicalTrialPrefsProvider, Provider aocAdhocUseCaseProvider, Provider linkAccountUseCaseProvider, Provider cerlRepositoryProvider, Provider userWorkFlowsUseCaseProvider, Provider kaiserDeviceLogProvider) {
        return new PushNotificationReceiverViewModelFactory(sessionManagerProvider, clinicalTrialPrefsProvider, aocAdhocUseCaseProvider, linkAccountUseCaseProvider, cerlRepositoryProvider, userWorkFlowsUseCaseProvider, kaiserDeviceLogProvider);
    }

    /**
     * Parameter names mirror the fields, so the declared types show what each one carries: for
     * example, cerlRepository is the device log.
     */
    public static ViewModel providePushNotificationReceiverViewModel(SessionManager sessionManager, AppSettingsStore clinicalTrialPrefs, AnalyticsManager2 aocAdhocUseCase, MemberChatProvider linkAccountUseCase, KaiserDeviceLog cerlRepository, AppFlow userWorkFlowsUseCase, NotificationRelay kaiserDeviceLog) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePushNotificationReceiverViewModel(sessionManager, clinicalTrialPrefs, aocAdhocUseCase, linkAccountUseCase, cerlRepository, userWorkFlowsUseCase, kaiserDeviceLog));
    }
}
