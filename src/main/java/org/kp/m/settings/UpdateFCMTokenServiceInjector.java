/*
 * Dagger members-injector helpers that set the build configuration, the device log and the
 * settings use case into fields of an UpdateFCMTokenService. Each static method writes one field
 * directly, so those fields must be visible to this package. They hold nothing until these methods
 * run.
 */
package org.kp.m.settings;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.settings.usecase.SettingsUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class UpdateFCMTokenServiceInjector {
    public static void injectBuildConfiguration(UpdateFCMTokenService updateFCMTokenService, BuildConfiguration buildConfiguration) {
        updateFCMTokenService.buildConfiguration = buildConfiguration;
    }

    public static void injectKaiserDeviceLog(UpdateFCMTokenService updateFCMTokenService, KaiserDeviceLog kaiserDeviceLog) {
        updateFCMTokenService.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectUseCase(UpdateFCMTokenService updateFCMTokenService, SettingsUseCase settingsUseCase) {
        updateFCMTokenService.useCase = settingsUseCase;
    }
}
