/*
 * Static setters that each write one dependency straight into a package-visible field of an
 * MMRItemActivity, storing the argument without any check.
 */
package org.kp.m.mmr.presentation.activity;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MMRItemActivityInjector {

    public static void injectMAnalyticsManager(MMRItemActivity mMRItemActivity, AnalyticsManager2 analyticsManager2) {
        mMRItemActivity.analyticsManager = analyticsManager2;
    }

    /**
     * Fills commonsConfig, whose name differs from the method's.
     */
    public static void injectMCommonsConfig(MMRItemActivity mMRItemActivity, UserFeatureConfig userFeatureConfig) {
        mMRItemActivity.commonsConfig = userFeatureConfig;
    }

    /**
     * Sets healthSummaryDelegate, the object the activity uses to download summaries and cancel
     * tasks, and which it passes to its list adapters.
     */
    public static void injectMHealthSummaryDelegate(MMRItemActivity mMRItemActivity, MedicalRecordBusiness medicalRecordBusiness) {
        mMRItemActivity.healthSummaryDelegate = medicalRecordBusiness;
    }

    public static void injectMKaiserDeviceLog(MMRItemActivity mMRItemActivity, KaiserDeviceLog kaiserDeviceLog) {
        mMRItemActivity.deviceLog = kaiserDeviceLog;
    }

    public static void injectMNavigator(MMRItemActivity mMRItemActivity, Navigator navigator) {
        mMRItemActivity.navigator = navigator;
    }
}
