/*
 * Sets the log and the view-model factory straight into ApptQuestionnaireActivity fields, so those
 * fields must stay visible to this package.
 */
package org.kp.m.appts.questionnaire.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ApptQuestionnaireActivityInjector {
    public static void injectKaiserDeviceLog(ApptQuestionnaireActivity activity, KaiserDeviceLog kaiserDeviceLog) {
        activity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(ApptQuestionnaireActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
