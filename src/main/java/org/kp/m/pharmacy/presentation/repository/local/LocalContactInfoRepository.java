/*
 * Declares one asynchronous lookup that emits a PharmacyOrderItem wrapped in a DataResult.
 */
package org.kp.m.pharmacy.presentation.repository.local;

import io.reactivex.Single;
public interface LocalContactInfoRepository {
    Single<org.kp.mobile.core.DataResult<org.kp.m.pharmacy.data.model.PharmacyOrderItem>> getContactInfoData();
}
