/*
 * Remote source exposing one raw-typed Single for the enterprise booking experience.
 */
package org.kp.m.arrivalnotification.repository.remote;

import io.reactivex.Single;
public interface AdobeTargetEnterpriseBookingSource {
    Single callAdobeTargetForEnterPriseBookingExperience();
}
