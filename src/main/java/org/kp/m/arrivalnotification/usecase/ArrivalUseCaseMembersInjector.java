/*
 * Field-injection helper that writes the given LocationProviderUseCase straight into
 * ArrivalDetectionUseCaseImpl.locationUseCase. It needs an existing instance and replaces whatever
 * that field held.
 */
package org.kp.m.arrivalnotification.usecase;

import org.kp.m.locationsprovider.usecase.LocationProviderUseCase;

public abstract class ArrivalUseCaseMembersInjector {
    public static void injectMLocationStatusUseCase(ArrivalDetectionUseCaseImpl arrivalDetectionUseCase, LocationProviderUseCase locationStatusUseCase) {
        arrivalDetectionUseCase.locationUseCase = locationStatusUseCase;
    }
}
