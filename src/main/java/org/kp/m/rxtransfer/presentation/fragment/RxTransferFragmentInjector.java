/*
 * Sets two fields of an AllergiesFragment: configurationManager receives the BuildConfiguration
 * and rxTransferDelegate the RxTransferManager, each replacing the previous value without checks.
 */
package org.kp.m.rxtransfer.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.rxtransfer.business.RxTransferManager;

public abstract class RxTransferFragmentInjector {
    public static void injectBuildConfiguration(AllergiesFragment instance, BuildConfiguration buildConfiguration) {
        instance.configurationManager = buildConfiguration;
    }

    public static void injectRxTransferDelegate(AllergiesFragment instance, RxTransferManager rxTransferManager) {
        instance.rxTransferDelegate = rxTransferManager;
    }
}
