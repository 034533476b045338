/*
 * Sets ReasonForVisitFragment's logger field to the given KaiserDeviceLog instance.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ReasonForVisitFragment_MembersInjector {
    public static void injectMKaiserDeviceLog(ReasonForVisitFragment instance, KaiserDeviceLog mKaiserDeviceLog) {
        instance.logger = mKaiserDeviceLog;
    }
}
