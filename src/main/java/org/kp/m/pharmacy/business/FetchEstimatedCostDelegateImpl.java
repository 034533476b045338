/*
 * A concrete EstimatedCostDelegate whose two constructors each set only the inherited
 * configuration, so both leave the object in the same state.
 */
package org.kp.m.pharmacy.business;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.data.model.PharmacyMarkerInterface;

public class FetchEstimatedCostDelegateImpl extends EstimatedCostDelegate {
    public FetchEstimatedCostDelegateImpl(BuildConfiguration buildConfiguration) {
        this.configuration = buildConfiguration;
    }

    public FetchEstimatedCostDelegateImpl(PharmacyMarkerInterface pharmacyMarkerInterface, BuildConfiguration buildConfiguration) {
        this.configuration = buildConfiguration;
    }
}
