/*
 * Hands a device logger to a BookForSomeoneElseFragment by assigning its logger field directly.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class NCalFragmentMembersInjector {

    public static void injectMKaiserDeviceLog(BookForSomeoneElseFragment instance, KaiserDeviceLog mKaiserDeviceLog) {
        instance.logger = mKaiserDeviceLog;
    }
}
