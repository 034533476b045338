/*
 * Identifies a bedside encounter by user, organization, patient and encounter identifiers without
 * adding state of its own. Parceling goes through the superclass chain unchanged, and equality is
 * limited to this exact class with all four identifiers matching.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

public class BedsideContext extends EncounterContext {

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the same order the
     * superclass writeToParcel chain wrote them.
     */
    public static final Parcelable.Creator<BedsideContext> CREATOR = new Parcelable.Creator<BedsideContext>() {

        @Override
        public BedsideContext createFromParcel(Parcel source) {
            return new BedsideContext(source);
        }

        @Override
        public BedsideContext[] newArray(int size) {
            return new BedsideContext[size];
        }
    };

    public BedsideContext(@NonNull String userIdentifier, @NonNull String orgIdentifier, @NonNull String patientIdentifier, @NonNull String encounterIdentifier) {
        super(userIdentifier, orgIdentifier, patientIdentifier, encounterIdentifier);
    }

    public BedsideContext(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public boolean equals(Object obj) {
        // Requires this exact class, so an instance of any subclass never equals a BedsideContext,
        // even with identical identifiers.
        if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(BedsideContext.class)) {
            BedsideContext context = (BedsideContext) obj;
            // These are the same four fields hashed by the inherited EncounterContext.hashCode, so
            // equal objects also share a hash.
            return StringUtils2.isEqual(context._userIdentifier, this._userIdentifier) &&
                    StringUtils2.isEqual(context._orgIdentifier, this._orgIdentifier) &&
                    StringUtils2.isEqual(context._patientIdentifier, this._patientIdentifier) &&
                    StringUtils2.isEqual(context.encounterIdentifier, this.encounterIdentifier);
        }

        return false;
    }
}
