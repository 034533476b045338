/*
 * Assigns the two @Inject fields of ConfirmAddressDialogFragment by direct field writes, one
 * static method each, so a dependency component can set them from outside the class.
 */
package org.kp.m.pharmacy.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ConfirmAddressDialogFragmentInjector {
    public static void injectMBuildConfiguration(ConfirmAddressDialogFragment inst, BuildConfiguration mBuildConfiguration) { inst.buildConfiguration = mBuildConfiguration; }
    public static void injectMKaiserDeviceLog(ConfirmAddressDialogFragment inst, KaiserDeviceLog mKaiserDeviceLog) { inst.logger = mKaiserDeviceLog; }
}
