/*
 * Static helpers that assign a KaiserDeviceLog and a QualtricsManager directly into the matching
 * fields of a given DirectSchedulingActivity.
 */
package org.kp.m.appts.mobileweb.aem;

import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DirectSchedulingActivityInjector {

    public static void injectMKaiserDeviceLog(DirectSchedulingActivity receiver, KaiserDeviceLog mKaiserDeviceLog) {
        receiver.kaiserDeviceLog = mKaiserDeviceLog;
    }

    public static void injectMQualtricsProvider(DirectSchedulingActivity receiver, QualtricsManager qualtricsManager) {
        receiver.qualtricsManager = qualtricsManager;
    }

}
