/*
 * Holds shared checkout state for the pharmacy cart: the chosen facility, the fulfilment type, the
 * known user addresses, the selected address and an init flag. Callers reach one shared instance
 * through getInstance and reset it with clear, which restores the same values the field
 * initializers set.
 */
package org.kp.m.pharmacy.data.model;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.pharmacy.business.bff.FulfilmentType;

public class PharmacyCartState {

    public FacilityDetails department;
    public boolean initSuccess = false;
    public List<UserAddressItem> userAddressesList = new ArrayList<>();
    public FulfilmentType fulfilmentType = FulfilmentType.STANDARD_PICKUP;
    public UserAddressItem selectedUserAddress;
    /**
     * Public and static, so code can read or replace it directly without going through the lazy
     * creation below.
     */
    public static PharmacyCartState instance;

    /**
     * Synchronized so that two threads making the first call at once cannot each create an
     * instance; every later call returns the cached one.
     */
    public static synchronized PharmacyCartState getInstance() {
        if (instance == null) {
            instance = new PharmacyCartState();
        }

        return instance;
    }

    public void clear() {
        fulfilmentType = FulfilmentType.STANDARD_PICKUP;
        initSuccess = false;
        selectedUserAddress = null;
        department = null;
        // Empties the list in place rather than replacing it, so any reference already obtained
        // from getUserAddressesList also sees it empty.
        userAddressesList.clear();
    }

    public FacilityDetails getDepartment() {
        return department;
    }

    public FulfilmentType getFulfilmentType() {
        return fulfilmentType;
    }

    public UserAddressItem getSelectedUserAddress() {
        return selectedUserAddress;
    }

    public List<UserAddressItem> getUserAddressesList() {
        return userAddressesList;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void setDepartment(FacilityDetails facilityDetails) {
        this.department = facilityDetails;
    }

    public void setFulfilmentType(FulfilmentType fulfilmentType) {
        this.fulfilmentType = fulfilmentType;
    }

    public void setInitSuccess(boolean isInitSuccess) {
        this.initSuccess = isInitSuccess;
    }

    public void setSelectedUserAddress(UserAddressItem selectedUserAddress) {
        this.selectedUserAddress = selectedUserAddress;
    }
}
