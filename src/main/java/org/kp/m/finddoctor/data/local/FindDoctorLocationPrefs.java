/*
 * Records whether the find-doctor location services step has been seen: the save method marks it,
 * and the has method reads it back.
 */
package org.kp.m.finddoctor.data.local;

public interface FindDoctorLocationPrefs {
    boolean hasSeenFindDoctorLocationServices();

    void saveSeenFindDoctorLocationServices();
}
