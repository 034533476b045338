/*
 * Holds one postal address with the owner's name parts, a label, a preferred flag, a cancel
 * counter and a region-validity flag, and flattens itself into an Android Parcel. The full
 * constructor derives validRegion from the state through PharmacyFieldValidator.isRegionValid, and
 * setZipCode trims a longer ZIP to its first five characters. writeToParcel and the Parcel
 * constructor share one fixed order: eleven strings, then a byte, then an int. validRegion is not
 * part of that order, so it reads back false.
 */
package org.kp.m.pharmacy.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.kp.m.pharmacy.utils.PharmacyFieldValidator;

public class UserAddressItem implements Parcelable {
    public String streetAddress;
    public String city;
    public String zipCode;
    public String state;
    public String country;
    public String addressType;
    public String sourceSystem;
    public String firstName;
    public String lastName;
    public String middleName;
    public String label;
    /**
     * Neither non-parcel constructor sets this, so it starts at 0; it is carried through the
     * parcel as the final int.
     */
    public int cancelCounter;
    public boolean preferredIn;
    /**
     * Computed only in the full constructor. setState does not recompute it, and it is not
     * parcelled.
     */
    public boolean validRegion;

    public UserAddressItem() {
    }

    /**
     * Stores zipCode as given, without the five-character trim that setZipCode applies, and leaves
     * cancelCounter at 0.
     */
    public UserAddressItem(String streetAddress, String city, String zipCode, String state, String country, String addressType, String sourceSystem, String firstName, String lastName, String middleName, String label, boolean isPreferredIn) {
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.state = state;
        this.country = country;
        this.addressType = addressType;
        this.sourceSystem = sourceSystem;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.label = label;
        this.preferredIn = isPreferredIn;
        // Computed once from the state passed in. A later setState leaves it unchanged unless
        // setValidRegion is also called.
        this.validRegion = PharmacyFieldValidator.isRegionValid(state);
    }

    /**
     * Reads in the writer's exact order. validRegion is never read, so it is false in the rebuilt
     * copy even when the original held true.
     */
    public UserAddressItem(Parcel in) {
        streetAddress = in.readString();
        city = in.readString();
        zipCode = in.readString();
        state = in.readString();
        country = in.readString();
        addressType = in.readString();
        sourceSystem = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        middleName = in.readString();
        label = in.readString();
        preferredIn = in.readByte() != 0;
        cancelCounter = in.readInt();
    }

    public static final Creator<UserAddressItem> CREATOR = new Creator<UserAddressItem>() {
        @Override
        public UserAddressItem createFromParcel(Parcel in) {
            return new UserAddressItem(in);
        }

        @Override
        public UserAddressItem[] newArray(int size) {
            return new UserAddressItem[size];
        }
    };

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setCancelCounter(int cancelCounter) {
        this.cancelCounter = cancelCounter;
    }

    public int getCancelCounter() {
        return this.cancelCounter;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        // Keeps only the first five characters, so "12345-6789" becomes "12345". Null, and strings
        // of five or fewer characters, are stored unchanged.
        if (zipCode != null && zipCode.length() > 5) {
            zipCode = zipCode.substring(0,5);
        }
        this.zipCode = zipCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public boolean isPreferredIn() {
        return preferredIn;
    }

    public void setIsPreferredIn(boolean isPreferredIn) {
        this.preferredIn = isPreferredIn;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isValidRegion() {
        return validRegion;
    }

    public void setValidRegion(boolean validRegion) {
        this.validRegion = validRegion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streetAddress);
        dest.writeString(city);
        dest.writeString(zipCode);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(addressType);
        dest.writeString(sourceSystem);
        dest.writeString(firstName);
        dest.writeString(this.lastName);
        dest.writeString(middleName);
        dest.writeString(this.label);
        // Writes the preferred flag as 1 or 0 and then the counter, matching the last two reads in
        // the Parcel constructor.
        dest.writeByte((byte) (this.preferredIn ? 1 : 0));
        dest.writeInt(cancelCounter);
    }
}
