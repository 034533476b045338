/*
 * Assigns the ViewModelFactory2 straight to the activity's viewModelFactory field, storing
 * whatever is passed, null included.
 */
package org.kp.m.mmr.recordlist.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class CovidVaccinationRecordActivityInjector {
    public static void injectViewModelFactory(CovidVaccinationRecordActivity covidVaccinationRecordActivity, ViewModelFactory2 viewModelFactory2) {
        covidVaccinationRecordActivity.viewModelFactory = viewModelFactory2;
    }
}
