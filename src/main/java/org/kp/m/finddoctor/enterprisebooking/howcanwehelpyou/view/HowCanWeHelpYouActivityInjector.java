/*
 * Static setters that fill the same four fields as the confidential appointment setters (device
 * logger, view-model factory, navigator and AppFlow), here on a HowCanWeHelpYouActivity. Each call
 * is a plain field assignment, so the calls can run in any order and no argument is checked for
 * null.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class HowCanWeHelpYouActivityInjector {

    public static void injectKaiserDeviceLog(HowCanWeHelpYouActivity howCanWeHelpYouActivity, KaiserDeviceLog kaiserDeviceLog) {
        howCanWeHelpYouActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(HowCanWeHelpYouActivity howCanWeHelpYouActivity, ViewModelFactory2 viewModelFactory2) {
        howCanWeHelpYouActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(HowCanWeHelpYouActivity howCanWeHelpYouActivity, Navigator navigator) {
        howCanWeHelpYouActivity.navigator = navigator;
    }

    public static void injectAppFlow(HowCanWeHelpYouActivity howCanWeHelpYouActivity, AppFlow appFlow) {
        howCanWeHelpYouActivity.appFlow = appFlow;
    }
}
