/*
 * Static setters that give an EnterpriseBookingCareTeamActivity its logger, navigator and
 * view-model factory by writing each argument into the matching field. The setters are independent
 * of one another, so their call order does not matter, and none of them checks for null.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class EnterpriseBookingCareTeamActivityInjector {

    public static void injectLogger(EnterpriseBookingCareTeamActivity enterpriseBookingCareTeamActivity, KaiserDeviceLog kaiserDeviceLog) {
        enterpriseBookingCareTeamActivity.logger = kaiserDeviceLog;
    }

    public static void injectNavigator(EnterpriseBookingCareTeamActivity enterpriseBookingCareTeamActivity, Navigator navigator) {
        enterpriseBookingCareTeamActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(EnterpriseBookingCareTeamActivity enterpriseBookingCareTeamActivity, ViewModelFactory2 viewModelFactory2) {
        enterpriseBookingCareTeamActivity.viewModelFactory = viewModelFactory2;
    }
}
