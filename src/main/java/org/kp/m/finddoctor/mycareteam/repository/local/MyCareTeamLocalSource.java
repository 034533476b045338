package org.kp.m.finddoctor.mycareteam.repository.local;

import org.kp.mobile.core.aem.EnterpriseBookingAemResponse;

/**
 * Local Source interface for all the local source operations used by the Enterprize booking.
 */
public interface MyCareTeamLocalSource {
    String getEBAbodeFlagExperience();

    EnterpriseBookingAemResponse getContentFromSharedPreferences();
}
