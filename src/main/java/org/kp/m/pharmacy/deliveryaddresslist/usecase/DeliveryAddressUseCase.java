/*
 * Declares the contract for delivery address handling: an asynchronous fetch of the user's
 * addresses wrapped in a DataResult, making an address the default by id, selection, change and
 * validity checks, address formatting, screen content lookup, and reads and writes of a selected
 * address and a delivery info flag.
 */
package org.kp.m.pharmacy.deliveryaddresslist.usecase;

import io.reactivex.Single;
import java.util.List;
import org.kp.mobile.core.DataResult;

import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.data.model.aem.DeliveryAddressScreen;
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType;

public interface DeliveryAddressUseCase {
    Single<DataResult<List<UserAddressItem>>> fetchUserAddresses();

    boolean isAddressSelected(UserAddressItem address, String id, AddressCrudType action);

    boolean isAddressChanged(String id);

    /**
     * The wildcard DataResult return type gives callers of makeAddressDefault no static type for
     * whatever payload the result carries.
     */
    Single<? extends DataResult<?>> makeAddressDefault(String id);

    String getFormattedDeliveryAddress(UserAddressItem userAddressItem);

    DeliveryAddressScreen getAemContent();

    boolean isValidAddress(UserAddressItem address);

    UserAddressItem getSelectedAddress();

    boolean eligibleToAddNewAddress();

    List<UserAddressItem> getUserAddressList();

    void setSelectedAddress(UserAddressItem userAddressItem);

    void updateSelectedAddress(UserAddressItem userAddressItem);

    void updateDeliveryInfoStatus(boolean status);
}
