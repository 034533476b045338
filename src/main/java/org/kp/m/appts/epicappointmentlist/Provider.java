/*
 * Parcelable provider and department record for an appointment. It is filled from a database
 * Cursor row by column name, from a Parcel, or from a ProviderDepartments model via
 * setProviderData. The Parcel path uses a ten-string array whose order differs from field
 * declaration order and must match writeToParcel. setProviderData builds the address by formatting
 * the department's Address2, and the location instructions by joining the department's instruction
 * list.
 */
package org.kp.m.appts.epicappointmentlist;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.extensions.CursorExtensionsKt;

public class Provider implements Parcelable {

    /**
     * The first seven strings start as null and the last three as "". Every constructor except the
     * empty one overwrites all ten.
     */
    public String address = null;
    public String departmentName = null;
    public String id = null;
    public String idCid = null;
    public String name = null;
    public String phoneNumber = null;
    public String timezoneTitle = null;
    public String providerDepartmentId = "";
    public String providerDepartmentIdCid = "";
    public String locationInstructions = "";

    /**
     * Each field is read by column name through CursorExtensionsKt.getString, so the cursor must
     * already be positioned on a row. The "" defaults are replaced by whatever getString returns.
     */
    public Provider(Cursor cursor) {
        name = CursorExtensionsKt.getString(cursor,"name");
        address = CursorExtensionsKt.getString(cursor,"address");
        id = CursorExtensionsKt.getString(cursor,"provider_id");
        idCid = CursorExtensionsKt.getString(cursor,"provider_id_cid");
        phoneNumber = CursorExtensionsKt.getString(cursor,"phone");
        departmentName = CursorExtensionsKt.getString(cursor,"department_name");
        timezoneTitle = CursorExtensionsKt.getString(cursor,"timezone_title");
        providerDepartmentId = CursorExtensionsKt.getString(cursor,"department_id");
        providerDepartmentIdCid = CursorExtensionsKt.getString(cursor,"department_id_cid");
        locationInstructions = CursorExtensionsKt.getString(cursor,"location_instructions");
    }

    public Provider(Parcel src) {
        // Ten slots matching writeToParcel. idCid sits at index 5, after phoneNumber, not in
        // declaration order.
        String[] strings = new String[10];
        src.readStringArray(strings);
        address = strings[0];
        departmentName = strings[1];
        id = strings[2];
        name = strings[3];
        phoneNumber = strings[4];
        idCid = strings[5];
        timezoneTitle = strings[6];
        providerDepartmentId = strings[7];
        providerDepartmentIdCid = strings[8];
        locationInstructions = strings[9];
    }

    public Provider() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Only the street goes through StringUtil2.toCamelCase; city, state and postal code are
     * appended as given. For ("1 main st", "Springfield", "CA", "90000") the result is the
     * converted street, a newline, then "Springfield, CA 90000". A null part appends as "null".
     */
    public final String formatAddress(String streetAddress, String city,
                                 String state, String postalCode) {
        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder.append(StringUtil2.toCamelCase(streetAddress));
        addressBuilder.append("\n").append(city).append(", ").append(state)
                .append(" ").append(postalCode);
        return addressBuilder.toString();
    }

    /**
     * Needs getDepartment() and its getAddress() to be non-null, or the call throws
     * NullPointerException.
     */
    public final String buildFormattedAddress(ProviderDepartments providerDepartments) {
        Address2 addressObj = providerDepartments.getDepartment().getAddress();
        return formatAddress(addressObj.getStreetAddress(), addressObj.getCity(),
                addressObj.getState(), addressObj.getPostalCode());
    }

    public final String buildLocationInstructions(ProviderDepartments providerDepartments) {
        ArrayList<String> locInstructions = providerDepartments.getDepartment().getLocationInstructions();
        StringBuilder locationInstructionsBuilder = new StringBuilder();
        // Instructions are joined with no separator: ["Enter A", "Floor 2"] becomes "Enter AFloor
        // 2", and an empty list gives "".
        for (String instruction : locInstructions) {
            locationInstructionsBuilder.append(instruction);
        }
        return locationInstructionsBuilder.toString();
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getID() {
        return id;
    }

    public String getIdCid() {
        return idCid;
    }

    public String getLocationInstructions() {
        return locationInstructions;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProviderDepartmentId() {
        return providerDepartmentId;
    }

    public String getProviderDepartmentIdCid() {
        return providerDepartmentIdCid;
    }

    public String getTimezoneTitle() {
        return timezoneTitle;
    }

    /**
     * Replaces all ten fields from one ProviderDepartments. The address and location instructions
     * go through the helpers above, and the ids come from the external and community id getters.
     */
    public void setProviderData(ProviderDepartments providerDepartments) {
        address = buildFormattedAddress(providerDepartments);
        departmentName = providerDepartments.getDepartment().getName();
        id = providerDepartments.getProvider().getProviderExternal();
        idCid = providerDepartments.getProvider().getProviderCommunityId();
        name = providerDepartments.getProvider().getName();
        phoneNumber = providerDepartments.getDepartment().getPhones();
        timezoneTitle = providerDepartments.getDepartment().getOfficialTimeZone();
        providerDepartmentId = providerDepartments.getDepartment().getDepartmentExternalId();
        providerDepartmentIdCid = providerDepartments.getDepartment().getDepartmentCommunityId();
        locationInstructions = buildLocationInstructions(providerDepartments);
    }

    @Override
    public void writeToParcel(Parcel dest, int sflags) {
        // Order is the parcel contract read back by the Parcel constructor; a change here must be
        // mirrored there index for index.
        String[] strings = {address, departmentName, id, name, phoneNumber,
                idCid, timezoneTitle, providerDepartmentId, providerDepartmentIdCid,
                locationInstructions};
        dest.writeStringArray(strings);
    }

    public static final Creator<Provider> CREATOR = new Creator<Provider>() {
        @Override
        public Provider createFromParcel(Parcel source) {
            return new Provider(source);
        }

        @Override
        public Provider[] newArray(int size) {
            return new Provider[size];
        }
    };

}
