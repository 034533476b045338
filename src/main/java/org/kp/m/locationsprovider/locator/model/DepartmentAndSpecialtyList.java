/*
 * Carries one department row through a Parcel: writeToParcel writes the int id and then five
 * strings, and the Parcel constructor reads them back in the same order through the main
 * constructor, so CREATOR can rebuild an equal row on the receiving side. The fields are public
 * and also have getters, and both give the same values.
 */
package org.kp.m.locationsprovider.locator.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a facility's department and specialty list: the department's id and title, its
 * formatted hours, its phone lines ("name:number", one a line), its address and description.
 * Passed to the details screen as a parcelable list entry.
 */
public class DepartmentAndSpecialtyList implements Parcelable {
    public int id;
    public String title;
    public String hours;
    public String phone;
    public String address;
    public String departmentDescription;

    public DepartmentAndSpecialtyList(int id, String title, String hours, String phone, String address,
                                      String departmentDescription) {
        this.id = id;
        this.title = title;
        this.hours = hours;
        this.phone = phone;
        this.address = address;
        this.departmentDescription = departmentDescription;
    }

    /**
     * Java evaluates these arguments left to right, so they are read exactly in the order
     * writeToParcel writes them: id, title, hours, phone, address and description. If either side
     * is reordered, values land in the wrong fields. A string written as null is read back as
     * null.
     */
    protected DepartmentAndSpecialtyList(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHours() {
        return hours;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDepartmentDescription() {
        return departmentDescription;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(hours);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(departmentDescription);
    }

    /**
     * The platform uses this to rebuild rows from a parcel, and newArray supplies typed arrays
     * when a list of rows is read.
     */
    public static final Creator<DepartmentAndSpecialtyList> CREATOR = new Creator<DepartmentAndSpecialtyList>() {
        @Override
        public DepartmentAndSpecialtyList createFromParcel(Parcel in) {
            return new DepartmentAndSpecialtyList(in);
        }

        @Override
        public DepartmentAndSpecialtyList[] newArray(int size) {
            return new DepartmentAndSpecialtyList[size];
        }
    };
}
