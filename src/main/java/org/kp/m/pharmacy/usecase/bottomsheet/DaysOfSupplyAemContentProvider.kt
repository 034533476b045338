/*
 * Supplies the days-of-supply editing screen content as an already-completed Single holding
 * DataResult.Success. ContentValuesUtil is read on each call, because Single.just takes the value
 * when the method runs rather than when someone subscribes.
 */
package org.kp.m.pharmacy.usecase.bottomsheet

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.data.model.aem.EditDaysOfSupplyScreenAEMContent
import org.kp.m.pharmacy.utils.ContentValuesUtil

class DaysOfSupplyAemContentProvider : SelectDaysOfSupplyAemContent {
    /**
     * Falls back to default values when no content is available
     */
    override fun getSelectDaysOfSupplyAemContent(): Single<DataResult<EditDaysOfSupplyScreenAEMContent>> {
        return Single.just(
            DataResult.Success(
                ContentValuesUtil.getEditDaysOfSupplyScreenAEMContent() ?: EditDaysOfSupplyScreenAEMContent()
            )
        )
    }
}
