/*
 * Writes four dependencies straight into the fields of an RxPrescriptionTransferActivity. The
 * methods are independent, can run in any order, and each replaces the field's prior value.
 */
package org.kp.m.rxtransfer.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.rxtransfer.business.RxTransferManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class RxPrescriptionTransferActivityInjector {
    public static void injectKaiserDeviceLog(RxPrescriptionTransferActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(RxPrescriptionTransferActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectRxTransferDelegate(RxPrescriptionTransferActivity instance,
                                                RxTransferManager rxTransferManager) {
        // The RxTransferManager is stored in the field named rxTransferDelegate, so code in the
        // activity reaches the manager through that name.
        instance.rxTransferDelegate = rxTransferManager;
    }

    public static void injectViewModelFactory(RxPrescriptionTransferActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
