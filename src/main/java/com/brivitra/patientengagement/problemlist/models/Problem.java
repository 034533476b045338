/*
 * A problem record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. It also serves as an inline education source for the DIAGNOSES context. The Parcel
 * constructor reads fields in the same order writeToParcel writes them: two strings, then three
 * booleans as bytes. Education is offered when the shared provider has the diagnoses context or
 * the payload's own flag is set.
 */
package com.brivitra.patientengagement.problemlist.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Problem implements Parcelable, InlineEducationSource {
    @SerializedName("ID")
    private final String contextId;

    @SerializedName("Name")
    private final String name;

    @SerializedName("IsPrincipal")
    private final boolean isPrincipal;

    @SerializedName("IsResolved")
    private final boolean isResolved;

    @SerializedName("HasEducationSource")
    private final boolean educationSource;

    public String getName() {
        return name;
    }

    public boolean isPrincipal() {
        return isPrincipal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public @NonNull InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
        return InlineEducationContextProvider.InlineEducationType.DIAGNOSES;
    }

    @Override
    public @NonNull String getInlineEducationContextID() {
        return contextId;
    }

    @Override
    public @NonNull String getInlineEducationSearchTerm() {
        return "";
    }

    @Override
    public boolean hasEducationSource() {
        // The provider's availability for DIAGNOSES is checked first, so the stored flag only
        // decides the result when that context is unavailable.
        return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(getInlineEducationContext()) || educationSource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor, or fields shift into the
        // wrong slots.
        dest.writeString(this.contextId);
        dest.writeString(this.name);
        // Each boolean becomes byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.isPrincipal ? 1 : 0));
        dest.writeByte((byte) (this.isResolved ? 1 : 0));
        dest.writeByte((byte) (this.educationSource ? 1 : 0));
    }

    public Problem(Parcel in) {
        this.contextId = in.readString();
        this.name = in.readString();
        this.isPrincipal = in.readByte() != 0;
        this.isResolved = in.readByte() != 0;
        this.educationSource = in.readByte() != 0;
    }

    /**
     * The marker argument is ignored, and CREATOR passes null for it.
     */
    public Problem(Parcel in, ProblemParcelMarker marker) {
        this(in);
    }

    public static final Parcelable.Creator<Problem> CREATOR = new Parcelable.Creator<Problem>() {
        @Override
        public Problem createFromParcel(Parcel source) {
            return new Problem(source, null);
        }

        @Override
        public Problem[] newArray(int size) {
            return new Problem[size];
        }
    };
}
