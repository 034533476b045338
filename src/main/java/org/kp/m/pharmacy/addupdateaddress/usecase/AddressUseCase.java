/*
 * Defines the address operations offered to callers. Add or update, delete and lookup by label are
 * asynchronous Singles, while the default address comes back directly.
 */
package org.kp.m.pharmacy.addupdateaddress.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType;

public interface AddressUseCase {

    Single<DataResult<?>> addUpdateAddress(boolean isAddOrdUpdateFlow, UserAddressItem userAddressItem, AddressCrudType addressCrudType, boolean isPreferred);
    Single<DataResult<?>> deleteAddress(UserAddressItem userAddressItem);
    Single<DataResult<?>> getAddressByLabel(String addressLabel);
    UserAddressItem getDefaultAddress();
}
