package org.kp.m.appts.appointmentdetail.epic.repository.networkStrength;

import io.reactivex.z;

/**
 * Interface for Epic's NetworkStrengthRepository class.
 */

public interface EpicNetworkStrengthRepository {

    /**
     * Supplies signal strength, the support email text and the support flag.
     */
    z getSignalStrengthInfo();

    String getEmailString();

    boolean isKpSupportEnabled();
}
