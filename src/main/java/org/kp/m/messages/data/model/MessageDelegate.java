/*
 * Describes one delegate on a message, with a relationship id, a display name and viewer, self and
 * sender flags, and carries it between Android components as a Parcelable. The six fields are
 * written and read back through writeValue and readValue in one fixed order, so the parcel
 * constructor and writeToParcel must change together.
 */
package org.kp.m.messages.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDelegate implements Parcelable {
    public String relationshipId = null;
    public String name = null;
    public boolean viewer = false;
    /**
     * Set once from the constructor's viewer argument; setViewer changes only viewer, so this
     * keeps the value the delegate was built with.
     */
    public boolean originalViewer = false;
    public boolean self = false;
    public boolean sender = false;

    public MessageDelegate(String relationshipId, String name, boolean viewer) {
        super();
        this.name = name;
        this.relationshipId = relationshipId;
        this.viewer = viewer;
        this.originalViewer = viewer;
    }

    public MessageDelegate(String name, boolean viewer) {
        // Leaves relationshipId null; viewer and originalViewer both take the given flag.
        this(null, name, viewer);
    }

    public MessageDelegate(Parcel in) {
        super();
        // A null parcel leaves every field at its default: null strings and false flags.
        if (in != null) {
            relationshipId = (String) in.readValue(null);
            name = (String) in.readValue(null);
            // The casts and unboxing rely on writeToParcel having stored these as Boolean objects;
            // reading in a different order than it writes would throw ClassCastException.
            viewer = (Boolean) in.readValue(null);
            originalViewer = (Boolean) in.readValue(null);
            self = (Boolean) in.readValue(null);
            sender = (Boolean) in.readValue(null);
        }
    }

    public String getName() {
        return name;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public boolean isOriginalViewer() {
        return originalViewer;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isViewer() {
        return viewer;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setSender(boolean sender) {
        this.sender = sender;
    }

    public void setViewer(boolean viewer) {
        this.viewer = viewer;
    }

    @Override
    public String toString() {
        return "Name: " + name + ",  RelId: " + relationshipId + ",  Self: " + self + ",  isViewer: "
                + viewer + ",  isOriginalViewer: " + originalViewer + ",  isSender: " + sender;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(relationshipId);
        dest.writeValue(name);
        dest.writeValue(viewer); // write as Object to be able read back as Object as well.
        dest.writeValue(originalViewer);
        dest.writeValue(self);
        dest.writeValue(sender);

    }

    public static final Parcelable.Creator<MessageDelegate> CREATOR = new Parcelable.Creator<MessageDelegate>() {
        @Override
        public MessageDelegate createFromParcel(Parcel in) {
            return new MessageDelegate(in);
        }

        @Override
        public MessageDelegate[] newArray(int size) {
            return new MessageDelegate[size];
        }
    };
}
