/*
 * Contract for storing a single-profile flag and reading a view pager page count.
 */
package org.kp.m.finddoctor.doctordetail.repository.local;

public interface DoctorDetailLocalPreferences {

    int getViewPagerPageCount();

    void setSingleProfileToBeShown(boolean isSingleProfileToBeShown);

    boolean getSingleProfileToBeShown();

}
