/*
 * Retrieves the find-doctor component from an activity that implements
 * FindDoctorComponentProvider, and refuses any other activity.
 */
package org.kp.m.finddoctor.di;

import androidx.fragment.app.FragmentActivity;

public abstract class FindDoctorComponentUtils {

    /**
     * Gets component.
     *
     * @param fragmentActivity the fragment activity
     * @return the find doctor component
     */
    public static final FindDoctorComponent2 provideFindDoctorComponent(FragmentActivity fragmentActivity) {
        // A null activity also fails this instanceof test, so both null and a non-implementing
        // activity end in the IllegalStateException below rather than a NullPointerException.
        if (fragmentActivity instanceof FindDoctorComponentProvider) {
            FindDoctorComponentProvider findDoctorComponentApp = (FindDoctorComponentProvider) fragmentActivity;
            return findDoctorComponentApp.getFindDoctorComponent();
        } else {
            throw new IllegalStateException("The fragmentActivity you have passed does not implement FindDoctorComponentProvider");
        }
    }
}
