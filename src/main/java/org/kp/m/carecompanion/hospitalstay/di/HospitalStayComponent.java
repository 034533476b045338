/*
 * Fills a HospitalStayActivity's injected fields through inject.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import org.kp.m.carecompanion.hospitalstay.view.HospitalStayActivity;

public interface HospitalStayComponent {
    void inject(HospitalStayActivity activity);
}
