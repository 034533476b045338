/*
 * Declares what a find-by-Rx screen asks of its business layer: looking up medication details by
 * prescription number and path, reading and choosing the proxy, entitlement and facility lookups,
 * screen content, and cart and refill state for one prescription.
 */
package org.kp.m.pharmacy.findByRx.usecase;

import android.content.Context;

import io.reactivex.Maybe;
import io.reactivex.Single;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.pharmacy.data.model.PharmacyProxy;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.data.model.aem.MedicationListContent;
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent;

public interface FindByRxUseCase {
    Maybe<org.kp.mobile.core.DataResult<Object>> getMedicationDetailByRx(String prescriptionNumber, String prescriptionPath, Context context);

    Proxy getSelectedProxyUser();

    void setSelectedProxyID(String proxyID);

    boolean isNewPharmacyLocatorEntitled();

    FacilityDetails getDepartmentDetail(String pharmacyId);

    /**
     * Raw Single, so subscribers receive an untyped value and must cast it themselves.
     */
    Single getOrderByRxAemContent();

    PharmacyProxy getSomeoneElseProxyItem();

    MedicationListContent getMedicationListContent();

    PrescriptionDialogEvent updateCart(boolean set, PrescriptionDetails prescriptionItem);

    boolean getUpdatedRefillableStatus(PrescriptionDetails prescriptionDetails);

    /**
     * A Completable carries no value, so callers learn only whether the step finished or failed.
     */
    io.reactivex.Completable startTrailClaimsInitCallIfRequired(boolean isPrescription);
}
