package org.kp.m.pharmacy.usecase.bottomsheet;

import io.reactivex.Single;
/**
 * Interface that needs to be implemented by class to provide AEM contents to the Select days of supply bottomsheet
 */
public interface SelectDaysOfSupplyAemContent {
    Single<org.kp.mobile.core.DataResult<org.kp.m.pharmacy.data.model.aem.EditDaysOfSupplyScreenAEMContent>> getSelectDaysOfSupplyAemContent();
}
