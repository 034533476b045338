package org.kp.m.pharmacy.addupdateaddress.repository.remote;

import io.reactivex.Single;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType;

/**
 * Remote calls that save, update or delete a user's delivery address.
 */
public interface AddressRemoteDataSource {

    Single requestToAddOrUpdateAddress(boolean isAddOrdUpdateFlow, UserAddressItem userAddressItem, AddressCrudType addressCrudType, boolean isPreferred);

    Single requestToDeleteAddress(UserAddressItem userAddressItem);
}
