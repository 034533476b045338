/*
 * Narrows a user context to one patient by adding a patient identifier, parceled after the
 * parent's fields. Patient, encounters and proxy status are resolved through SessionManager from
 * the parent's organization and user, returning null or true when those fail to resolve.
 * isSamePatient compares the three stored identifiers; it backs this class's equals and
 * EncounterContext.isSameEncounter, and hashCode hashes the same three fields.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.List;
import java.util.Objects;

public class PatientContext extends UserContext {

    public static final Parcelable.Creator<PatientContext> CREATOR = new Parcelable.Creator<PatientContext>() {

        @Override
        public PatientContext createFromParcel(Parcel source) {
            return new PatientContext(source);
        }

        @Override
        public PatientContext[] newArray(int size) {
            return new PatientContext[size];
        }
    };

    String _patientIdentifier;

    public PatientContext(@NonNull String userIdentifier, @NonNull String orgIdentifier, @NonNull String patientIdentifier) {
        super(userIdentifier, orgIdentifier);
        _patientIdentifier = patientIdentifier;
    }

    public PatientContext(Parcel parcel) {
        super(parcel);
        // Read after super(parcel) to match writeToParcel, which writes it after the parent's
        // fields.
        _patientIdentifier = parcel.readString();
    }

    public @Nullable Patient2 getPatient() {
        IPEOrganization org = this.getOrganization();
        Person user = this.getUser();
        // Without both an organization and a user there is nothing to search under, so the lookup
        // is skipped.
        if (org == null || user == null) {
            return null;
        }

        return SessionManager.get().findPatient(org.getIdentifier(), user.getIdentifier(), _patientIdentifier);
    }

    /**
     * @return whether or not the patient is a proxied one, i.e., the associated user is not the same as the corresponding patient
     */
    public boolean isPatientProxy() {
        // A missing user, or a user without a patient of their own, counts as a proxy.
        User2 user = this.getUser();
        if (user == null) {
            return true;
        } else if (this.getUser().getPatient() == null) {
            return true;
        } else {
            // Compares object references, not identifiers, so it returns false only when the
            // user's patient is the very instance findPatient resolves for this context.
            return this.getUser().getPatient() != this.getPatient();
        }
    }

    /**
     * @return The list of {@link Encounter}s associated with this {@link PatientContext}, or null if no {@link Encounter}s match the provided values.
     */
    @Nullable
    public List<Encounter> getEncounters() {
        IPEOrganization org = this.getOrganization();
        User2 user = this.getUser();
        Patient2 patient = this.getPatient();
        // Returns null when any of organization, user or patient no longer resolves, rather than
        // an empty list.
        if (org == null || user == null || patient == null) {
            return null;
        }

        return SessionManager.get().getEncounters(org, user, patient);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(PatientContext.class)) {
            PatientContext context = (PatientContext) obj;
            return isSamePatient(context);
        }

        return false;
    }

    /**
     * Does no class check, so it can match contexts of different subclasses; only the stored
     * identifiers count, not session lookups.
     */
    public boolean isSamePatient(PatientContext context)
    {
        if (context == null) {
            return false;
        }

        return StringUtils2.isEqual(context._userIdentifier, this._userIdentifier) &&
                StringUtils2.isEqual(context._orgIdentifier, this._orgIdentifier) &&
                StringUtils2.isEqual(context._patientIdentifier, this._patientIdentifier);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(_patientIdentifier);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that isSamePatient compares, so equal contexts get equal
        // hashes; EncounterContext adds the encounter identifier to its own hash.
        return Objects.hash(_userIdentifier, _orgIdentifier, _patientIdentifier);
    }
}
