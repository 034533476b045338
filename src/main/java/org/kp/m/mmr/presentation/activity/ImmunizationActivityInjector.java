/*
 * Static setters that each write one dependency straight into a package-visible field of an
 * ImmunizationActivity, storing the argument without any check, so a null is kept as given. Some
 * method names differ from the fields they fill, as the notes below show.
 */
package org.kp.m.mmr.presentation.activity;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ImmunizationActivityInjector {

    public static void injectMAnalyticsManager(ImmunizationActivity immunizationActivity, AnalyticsManager2 analyticsManager2) {
        immunizationActivity.analyticsManager = analyticsManager2;
    }

    /**
     * Fills the appConfig field, whose name differs from the method's.
     */
    public static void injectMCommonsConfig(ImmunizationActivity immunizationActivity, UserFeatureConfig userFeatureConfig) {
        immunizationActivity.appConfig = userFeatureConfig;
    }

    /**
     * Stores the medical-record business object in the mmrBusiness field.
     */
    public static void injectMHealthSummaryDelegate(ImmunizationActivity immunizationActivity, MedicalRecordBusiness medicalRecordBusiness) {
        immunizationActivity.mmrBusiness = medicalRecordBusiness;
    }

    public static void injectMKaiserDeviceLog(ImmunizationActivity immunizationActivity, KaiserDeviceLog kaiserDeviceLog) {
        immunizationActivity.deviceLog = kaiserDeviceLog;
    }

    public static void injectMNavigator(ImmunizationActivity immunizationActivity, Navigator navigator) {
        immunizationActivity.navigator = navigator;
    }
}
