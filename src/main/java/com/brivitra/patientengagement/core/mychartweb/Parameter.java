/*
 * A name and value pair that can be passed in a Parcel. writeToParcel and the Parcel constructor
 * must handle the two strings in the same order.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A name and value passed to a web page as a query or post parameter.
 */
public class Parameter implements Parcelable {

    protected String _name;
    protected String _value;

    public Parameter(String name, String value) {
        this._name = name;
        this._value = value;
    }

    /**
     * Reads name and then value, the order writeToParcel writes them; changing only one side would
     * swap the fields.
     */
    public Parameter(Parcel in) {
        this._name = in.readString();
        this._value = in.readString();
    }

    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_name);
        dest.writeString(_value);
    }

    /**
     * Android rebuilds instances from a Parcel through this public static field, which must be
     * named CREATOR.
     */
    public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
        @Override
        public Parameter createFromParcel(Parcel in) {
            return new Parameter(in);
        }

        @Override
        public Parameter[] newArray(int size) {
            return new Parameter[size];
        }
    };
}
