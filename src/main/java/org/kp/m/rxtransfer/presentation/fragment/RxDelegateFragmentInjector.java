/*
 * Sets the appConfig and rxDelegate fields of an RxTransferReviewFragment: appConfig receives the
 * BuildConfiguration and rxDelegate the RxTransferManager, each by plain assignment.
 */
package org.kp.m.rxtransfer.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.rxtransfer.business.RxTransferManager;

public abstract class RxDelegateFragmentInjector {
    public static void injectBuildConfiguration(RxTransferReviewFragment instance, BuildConfiguration buildConfiguration) {
        instance.appConfig = buildConfiguration;
    }

    public static void injectRxDelegate(RxTransferReviewFragment instance, RxTransferManager rxTransferManager) {
        instance.rxDelegate = rxTransferManager;
    }
}
