/*
 * Contract that returns a list of doctor names asynchronously and the selected proxy user
 * synchronously.
 */
package org.kp.m.pharmacy.medlistprescribedby.usecase;

import io.reactivex.Single;
import org.kp.m.domain.models.proxy.Proxy;

public interface PrescribedByDoctorsUseCase {
    Single<java.util.List<String>> getDoctorsList();

    Proxy getSelectedProxyUser();
}
