/*
 * Assigns the ViewModelFactory2 directly to the activity's viewModelFactory field, storing
 * whatever value is passed, null included.
 */
package org.kp.m.mmr.recordlist.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class DataTileEyewearPrescriptionActivityInjector {
    public static void injectViewModelFactory(DataTileEyewearPrescriptionActivity dataTileEyewearPrescriptionActivity, ViewModelFactory2 viewModelFactory2) {
        dataTileEyewearPrescriptionActivity.viewModelFactory = viewModelFactory2;
    }
}
