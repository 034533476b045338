/*
 * Reads and writes the pickup pharmacy and the selected delivery address in the shared
 * PharmacyCartState. Address filtering and delivery-time text are handed to CartFulfilmentRules.
 * checkIfSelectedPharmacyIsDefault joins the two sources by comparing the stored pickup facility
 * with the default pickup pharmacy from DefaultPickupPharmacyManager.
 */
package org.kp.m.pharmacy.business;

import android.content.Context;

import java.util.List;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.m.pharmacy.business.bff.FulfilmentType;
import org.kp.m.pharmacy.cart.usecase.CartFulfilmentRules;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class GetUserAddressDelegate {
    public FacilityDetails getPickUpAddress() {
        return PharmacyCartState.getInstance().getDepartment();
    }

    public UserAddressItem getSelectedUserAddress() {
        return PharmacyCartState.getInstance().getSelectedUserAddress();
    }

    /**
     * The raw cart list passes through CartFulfilmentRules before it is returned.
     */
    public List<UserAddressItem> getUserAddressList() {
        return CartFulfilmentRules.getUserAddressList(PharmacyCartState.getInstance().getUserAddressesList());
    }

    public void setPickUpAddress(FacilityDetails facilityDetails) {
        PharmacyCartState.getInstance().setDepartment(facilityDetails);
    }

    public void setSelectedAddress(UserAddressItem userAddressItem) {
        PharmacyCartState.getInstance().setSelectedUserAddress(userAddressItem);
    }

    public FacilityDetails getDefaultPickupAddress(Context context, KaiserDeviceLog kaiserDeviceLog) {
        // A new manager is built on every call, so the default pharmacy is looked up again each
        // time.
        return new DefaultPickupPharmacyManager(kaiserDeviceLog).getDefaultPickupPharmacy(context);
    }

    public String getDeliveryTimeInfoText(DeliveryWindow deliveryWindow, FulfilmentType fulfilmentType, KaiserDeviceLog kaiserDeviceLog) {
        // A fixed tag string is passed along with the logger.
        return CartFulfilmentRules.getDeliveryTimeInfoText(deliveryWindow, fulfilmentType, "Pharmacy:AbstractPharmacyGetUserAddressDelegate", kaiserDeviceLog);
    }

    public boolean checkIfSelectedPharmacyIsDefault(Context context, KaiserDeviceLog kaiserDeviceLog) {
        FacilityDetails defaultPickupAddress = getDefaultPickupAddress(context, kaiserDeviceLog);
        // Returns true only when both facilities exist and their ids are equal. A missing default
        // or a missing pickup pharmacy gives false.
        if (defaultPickupAddress == null || getPickUpAddress() == null || defaultPickupAddress.getId() != getPickUpAddress().getId()) {
            return false;
        }
        return true;
    }
}
