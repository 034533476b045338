/*
 * Static setters that hand collaborators to a CreateMessageFragment by writing its fields
 * directly. Each method makes one assignment and does no checks, so a null argument is stored as
 * null. None of them reads fragment state or depends on another setter, so they can run in any
 * order. Several method names differ from the field they fill, so go by the assignment rather than
 * the name.
 */
package org.kp.m.messages.presentation.fragment;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.messages.data.persistence.MessageDisclaimerStore;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.sharedfeatures.rating.ReviewFlowLauncher;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MessageComposeFragmentInjector {

    public static void injectQualtricsProvider(CreateMessageFragment fragment, QualtricsManager qualtricsAnalytics) {
        fragment.qualtricsAnalytics = qualtricsAnalytics;
    }

    public static void injectMBuildConfiguration(CreateMessageFragment fragment,
                                                 BuildConfiguration buildConfiguration) {
        fragment.configuration = buildConfiguration;
    }

    public static void injectMKaiserDeviceLog(CreateMessageFragment fragment,
                                              KaiserDeviceLog kaiserDeviceLog) {
        fragment.deviceLog = kaiserDeviceLog;
    }

    public static void injectMNavigator(CreateMessageFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    /**
     * Stores the MessageDisclaimerStore in messagePersistence, even though the method name speaks
     * of a shared preference.
     */
    public static void injectMMessagesSettingsSharedPreference(CreateMessageFragment fragment,
                                                               MessageDisclaimerStore messageDisclaimerStore) {
        fragment.messagePersistence = messageDisclaimerStore;
    }

    public static void injectMAppFlow(CreateMessageFragment fragment, AppFlow appFlow) {
        fragment.appFlow = appFlow;
    }

    public static void injectViewModelFactory(CreateMessageFragment fragment, ViewModelFactory2 viewModelFactory){
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The ReviewFlowLauncher goes into the reviewManager field.
     */
    public static void injectInAppRatingManager(CreateMessageFragment fragment, ReviewFlowLauncher reviewManager) {
        fragment.reviewManager = reviewManager;
    }
}
