/*
 * A single static setter that stores the given device log in the deviceLog field of an
 * MMRQuestionnaireActivity.
 */
package org.kp.m.mmr.presentation.activity;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MMRQuestionnaireActivityInjector {

    public static void injectMKaiserDeviceLog(MMRQuestionnaireActivity mMRQuestionnaireActivity, KaiserDeviceLog kaiserDeviceLog) {
        mMRQuestionnaireActivity.deviceLog = kaiserDeviceLog;
    }
}
