/*
 * Two static setters assign a data-change publisher and an access-level provider to the public
 * fields of EpicNewAppointmentActivity_CreateAppointment, which reads both when it chooses a
 * booking route.
 */
package org.kp.m.appts.presentation.activity.epic;

import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher;
import org.kp.m.core.access.AccessLevelProvider;

public abstract class EpicNewAppointmentActivityMembersInjector {
    public static void injectMyChartAppointmentNotifier(EpicNewAppointmentActivity_CreateAppointment instance, MyChartDataChangePublisher MyChartDataChangePublisher) {
        instance.myChartAppointmentNotifier = MyChartDataChangePublisher;
    }

    /**
     * Sets the field that loadInitialFragment queries for the MyChart booking access level.
     */
    public static void injectMFeatureAccessManager(EpicNewAppointmentActivity_CreateAppointment instance, AccessLevelProvider featureAccessManager) {
        instance.featureAccessManager = featureAccessManager;
    }
}
