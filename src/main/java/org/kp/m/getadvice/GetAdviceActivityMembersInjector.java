/*
 * Assigns the logger straight to GetAdviceActivity's public field, the same field its @Inject
 * annotation marks.
 */
package org.kp.m.getadvice;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class GetAdviceActivityMembersInjector {
    public static void injectMKaiserDeviceLog(GetAdviceActivity getAdviceActivity, KaiserDeviceLog kaiserDeviceLog) {
        getAdviceActivity.kaiserDeviceLog = kaiserDeviceLog;
    }
}
