/*
 * Declares the remote calls that save or delete a delivery address. Each call returns a Single
 * that emits one DataResult with an untyped payload.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType;

public interface AddressRemoteDataSource {

    /**
     * The flow flag, the CRUD type and the preferred flag travel with the address, so one call
     * covers both adding and updating.
     */
    Single<DataResult<Object>> requestToAddOrUpdateAddress(boolean isAddOrdUpdateFlow, UserAddressItem userAddressItem, AddressCrudType addressCrudType, boolean isPreferred);

    Single<DataResult<Object>> requestToDeleteAddress(UserAddressItem userAddressItem);
}
