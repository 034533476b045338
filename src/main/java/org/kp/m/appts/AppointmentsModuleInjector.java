/*
 * Static setters that store dependencies in an AppointmentsModule's fields: build configuration,
 * session manager, access level provider, video environment use case and local appointment store.
 * Each method writes one field directly; nothing checks for null or stops a later call from
 * overwriting an earlier value.
 */
package org.kp.m.appts;

import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;

public abstract class AppointmentsModuleInjector {

    public static void injectMBuildConfiguration(AppointmentsModule appointmentsModule, BuildConfiguration configuration) {
        appointmentsModule.configuration = configuration;
    }

    public static void injectMKpSessionManager(AppointmentsModule appointmentsModule, SessionManager sessionManager) {
        // The session manager is stored in the field the module uses for user status.
        appointmentsModule.userStatus = sessionManager;
    }

    public static void injectFeatureAccessManager(AppointmentsModule appointmentsModule, AccessLevelProvider provide) {
        appointmentsModule.featureAccessChecker = provide;
    }

    public static void injectMPexipNonProdEnvironmentUseCase(AppointmentsModule appointmentsModule,
                                                             PexipEnvironmentUseCase pexipNonProdEnvironmentUseCase) {
        appointmentsModule.environmentUseCase = pexipNonProdEnvironmentUseCase;
    }

    public static void injectMAppointmentsAEMLocalRepository(AppointmentsModule appointmentsModule, AppointmentLocalStore appointmentLocalStore) {
        appointmentsModule.localDataStore = appointmentLocalStore;
    }
}
