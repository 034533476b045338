/*
 * Static setters that give an EnterpriseBookingReviewAndBookActivity its device logger, session
 * manager, view-model factory and navigator, each as a plain field assignment. The calls are
 * independent of one another, and no value is checked for null.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class EnterpriseBookingReviewAndBookActivityInjector {

    public static void injectKaiserDeviceLog(EnterpriseBookingReviewAndBookActivity enterpriseBookingReviewAndBookActivity, KaiserDeviceLog kaiserDeviceLog) {
        enterpriseBookingReviewAndBookActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    /**
     * Takes the commons SessionManager type, not the UserSessionManager used by the
     * review-and-book fragment setters, and stores it in kpSessionManager, so the two kinds of
     * session object are kept in separate fields.
     */
    public static void injectKpSessionManager(EnterpriseBookingReviewAndBookActivity enterpriseBookingReviewAndBookActivity, SessionManager sessionManager) {
        enterpriseBookingReviewAndBookActivity.kpSessionManager = sessionManager;
    }

    public static void injectViewModelFactory(EnterpriseBookingReviewAndBookActivity enterpriseBookingReviewAndBookActivity, ViewModelFactory2 viewModelFactory2) {
        enterpriseBookingReviewAndBookActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(EnterpriseBookingReviewAndBookActivity enterpriseBookingReviewAndBookActivity, Navigator navigator) {
        enterpriseBookingReviewAndBookActivity.navigator = navigator;
    }
}
