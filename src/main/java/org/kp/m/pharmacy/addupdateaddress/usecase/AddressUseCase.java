package org.kp.m.pharmacy.addupdateaddress.usecase;

import io.reactivex.z;

import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType;

/**
 * Address operations for the add and update flow. getDefaultAddress returns its value directly,
 * while the others return a stream.
 */
public interface AddressUseCase {

    z addUpdateAddress(boolean isAddOrdUpdateFlow, UserAddressItem userAddressItem, AddressCrudType addressCrudType, boolean isPreferred);
    z deleteAddress(UserAddressItem userAddressItem);
    z getAddressByLabel(String addressLabel);
    UserAddressItem getDefaultAddress();
}
