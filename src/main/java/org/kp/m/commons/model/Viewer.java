/*
 * Holds one person who viewed a message: a numeric ID, a name and the time they read it, built
 * from JSON, from separate values, or from a Parcel. Identity rests on the ID alone, and
 * messageViewed is derived from the read time instead of being stored. Message carries its viewers
 * as a typed list through this class's CREATOR.
 */
package org.kp.m.commons.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;
import org.kp.m.domain.TextUtils2;

/**
 * <code>Viewer</code> contains information about an individual who viewed a Message.
 * 
 */
public class Viewer implements Parcelable {

    public final static Parcelable.Creator<Viewer> CREATOR = new Parcelable.Creator<Viewer>() {

        @Override
        public Viewer createFromParcel(Parcel source) {
            return new Viewer(source);
        }

        @Override
        public Viewer[] newArray(int size) {
            return new Viewer[size];
        }
    };

    /**
     * Stays 0 when the JSON object is null or has no 'id'.
     */
    public int viewerId = 0; // Defaulted this value
    public String name;
    public String readDateTime = null;

    public Viewer(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optString yields empty strings for missing keys, so name and readDateTime are
            // non-null here unless the whole object is null.
            name = jsonObject.optString("name");
            viewerId = jsonObject.optInt("id");
            readDateTime = jsonObject.optString("readDateTime");
        }

    }

    public Viewer(int id, String name, String readispatchDateTime) {
        this.viewerId = id;
        this.name = name;
        this.readDateTime = readispatchDateTime;
    }

    public Viewer(Parcel src) {
        viewerId = src.readInt();
        name = src.readString();

        // A flag byte precedes the read time so a null value survives the round trip; 1 means a
        // string follows, anything else leaves it null.
        if (src.readByte() == 1) {
            readDateTime = src.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Verify that obj is not null, is not the same instance and is a Viewer
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Viewer)) {
            return false;
        }

        // Viewers with the same ID are equal even if their names or read times differ.
        Viewer viewer = (Viewer) obj;

        // Check if the viewer id matches
        if (viewer.getViewerId() == this.getViewerId()) {
            return true;
        }

        return false;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the viewerId
     */
    public int getViewerId() {
        return viewerId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Yields 31 plus the ID, e.g. ID 5 gives 36, matching the ID-only equals.
        result = prime * result + this.getViewerId();
        return result;
    }

    /**
     * @return the isMessageViewed
     */
    public boolean messageViewed() {
        // Computed from readDateTime on each call, so it follows any change to that field.
        return !TextUtils2.isKpBlank(readDateTime);
    }

    @Override
    public String toString() {
        String viewerIdStr = " ID: " + viewerId + "\n";
        String nameStr = " Name: " + name + "\n";
        String readDateTimeStr = " ReadDateTime: " + readDateTime;
        return viewerIdStr + nameStr + readDateTimeStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewerId);
        dest.writeString(name);
        // Writes 0 for a null read time, or 1 followed by the string, the order the parcel
        // constructor reads back.
        dest.writeByte((byte) (readDateTime == null ? 0 : 1));

        if (readDateTime != null) {
            dest.writeString(readDateTime);
        }
    }
}
