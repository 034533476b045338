/*
 * A static helper that assigns a ViewModelFactory2 straight into the activity's viewModelFactory
 * field, with no null check.
 */
package org.kp.m.mmr.vaccinationrecord.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class VaccinationRecordActivityMembersInjector {

    public static void injectViewModelFactory(VaccinationRecordActivity instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

}
