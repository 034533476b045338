/*
 * Holds one phone directory row, filled either through setters and public fields or by reading
 * named columns from a database cursor.
 */
package org.kp.m.commons.model.locator;

import android.database.Cursor;

import org.kp.m.commons.model.ValidatedCursor;

public class PhoneDirectoryEntry extends ValidatedCursor {

    public int id = 0;
    public String name = null;
    public int orderNumber = 0;
    public String number = null;
    public boolean ttyAvailable = false;
    public boolean tollFree = false;
    public String phoneNumberDescription = null;
    public String formattedHoursDescription = null;

    public PhoneDirectoryEntry() {

    }

    /**
     * Reads the cursor at its current position, so the caller must move it to a row first. When
     * validCursor rejects the cursor, setInvalidCursor is called and each field keeps its default
     * of 0, false or null.
     */
    public PhoneDirectoryEntry(Cursor item) {
        if (validCursor(item)) {
            id = item.getInt(item.getColumnIndex("_id"));
            name = item.getString(item.getColumnIndex("name"));
            orderNumber = item.getInt(item.getColumnIndex("orderNumber"));
            number = item.getString(item.getColumnIndex("number"));
            ttyAvailable = (item.getInt(item.getColumnIndex("ttyInd")) == 0);
            tollFree = (item.getInt(item.getColumnIndex("tollFreeInd")) == 0);
            phoneNumberDescription = item.getString(item.getColumnIndex("phoneNumberDescription"));
            formattedHoursDescription = item.getString(item.getColumnIndex("formattedHoursDescription"));
        } else
            setInvalidCursor();
    }

    /**
     * The accessors named with Formatter read and write formattedHoursDescription. id, orderNumber
     * and the two boolean flags have no setters, so outside the cursor constructor they change
     * only through their public fields.
     */
    public String getFormatterHoursDescription() {
        return formattedHoursDescription;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getPhoneNumberDescription() {
        return phoneNumberDescription;
    }

    public void setFormatterHoursDescription(String formatterHoursDescription) {
        this.formattedHoursDescription = formatterHoursDescription;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhoneNumberDescription(String phoneNumberDescription) {
        this.phoneNumberDescription = phoneNumberDescription;
    }
}
