/*
 * Static setters that each write one of MessageSendFragment's three injected fields. The fragment
 * reads kaiserDeviceLog and buildConfiguration in onCreateView and qualtricsProvider after a
 * successful send, so all three must be set before then. Their order among themselves doesn't
 * matter.
 */
package org.kp.m.messages.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

// Injector class for Message Send Fragment
public abstract class MessageSendFragmentInjector {

    public static void injectQualtricsProvider(MessageSendFragment fragment, QualtricsManager qualtricsProvider) {
        fragment.qualtricsProvider = qualtricsProvider;
    }

    public static void injectMBuildConfiguration(MessageSendFragment fragment,
                                                 BuildConfiguration buildConfiguration) {
        fragment.buildConfiguration = buildConfiguration;
    }

    public static void injectMKaiserDeviceLog(MessageSendFragment fragment,
                                              KaiserDeviceLog kaiserDeviceLog) {
        fragment.kaiserDeviceLog = kaiserDeviceLog;
    }

}
