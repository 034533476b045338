/*
 * Hands out the FindDoctorComponent2 that find-doctor screens call inject on.
 */
package org.kp.m.finddoctor.di;

public interface FindDoctorComponentProvider {
    FindDoctorComponent2 getFindDoctorComponent();
}
