/*
 * Three static setters assign a build configuration, a device log and a PexipEnvironmentUseCase to
 * the matching fields of an InviteGuestFragment. Each call sets one field and none depends on
 * another, so they can run in any order.
 */
package org.kp.m.appts.presentation.fragment.epic;

import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PexipLegalConsentFragmentMembersInjector {
    public static void injectBuildConfiguration(InviteGuestFragment instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    public static void injectKaiserDeviceLog(InviteGuestFragment instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectPexipNonProdEnvironmentUseCase(InviteGuestFragment instance, PexipEnvironmentUseCase pexipNonProdEnvironmentUseCase) {
        instance.pexipNonProdEnvironmentUseCase = pexipNonProdEnvironmentUseCase;
    }

}
