/*
 * Supplies the current network quality as an RxJava Single, plus an email string and a support
 * flag returned synchronously.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.networkStrength;

import io.reactivex.Single;
/**
 * Interface for Epic's NetworkStrengthRepository class.
 */

public interface EpicNetworkStrengthRepository {

    Single<org.kp.m.commons.connection.NetworkQuality> getSignalStrengthInfo();

    String getEmailString();

    boolean isKpSupportEnabled();
}
