/*
 * Wraps a UserAddressItem with flags for whether it was validated and whether it is a suggested
 * address, a list of validation messages and an AddressStatus. It flattens everything except the
 * status into an Android Parcel, in one order shared by the writer and the Parcel constructor: the
 * nested address, two one-byte flags, then the string list. Because addressStatus is not written,
 * a rebuilt copy starts at ADDRESS_NOT_UPDATED.
 */
package org.kp.m.pharmacy.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.pharmacy.addupdateaddress.usecase.AddressStatus;

public class ValidatedAddress implements Parcelable {
    public boolean validated;
    public boolean suggestedAddress;
    public UserAddressItem userAddress;
    /**
     * Starts empty, and the Parcel constructor replaces it with the list read back.
     */
    public ArrayList validationMessages = new ArrayList<String>();
    public AddressStatus addressStatus = AddressStatus.ADDRESS_NOT_UPDATED;

    public ValidatedAddress() {
    }

    public ValidatedAddress(Parcel in) {
        // UserAddressItem's class loader lets the framework find that type. A null address written
        // by writeToParcel reads back as null.
        userAddress = in.readParcelable(UserAddressItem.class.getClassLoader());
        validated = in.readByte() != 0;
        suggestedAddress = in.readByte() != 0;
        validationMessages = in.createStringArrayList();
    }

    public static final Creator<ValidatedAddress> CREATOR = new Creator<ValidatedAddress>() {
        @Override
        public ValidatedAddress createFromParcel(Parcel in) {
            return new ValidatedAddress(in);
        }

        @Override
        public ValidatedAddress[] newArray(int size) {
            return new ValidatedAddress[size];
        }
    };

    public boolean isSuggestedAddress() {
        return suggestedAddress;
    }

    public boolean isValidated() {
        return validated;
    }

    public UserAddressItem getUserAddress() {
        return userAddress;
    }

    public List<String> getValidationMessageList() {
        return validationMessages;
    }

    public AddressStatus getAddressStatus() {
        return addressStatus;
    }

    public void setUserAddress(UserAddressItem userAddress) {
        this.userAddress = userAddress;
    }

    public void setAddressStatus(AddressStatus status) {
        this.addressStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userAddress, flags);
        dest.writeByte((byte) (validated ? 1 : 0));
        dest.writeByte((byte) (suggestedAddress ? 1 : 0));
        dest.writeStringList(validationMessages);
    }
}
