/*
 * Declares a remote source whose one method emits the default pharmacy response, wrapped in
 * DataResult, through an RxJava Single.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote;

import io.reactivex.Single;
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel.DefaultPharmacyResponse;
import org.kp.mobile.core.DataResult;
public interface PharmacyRemoteDataSource {

    Single<DataResult<DefaultPharmacyResponse>> getDefaultPharmacy();
}
