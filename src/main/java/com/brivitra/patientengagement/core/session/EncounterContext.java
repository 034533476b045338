/*
 * Extends a patient context with an encounter identifier, which is parceled after the parent's
 * fields and used to look up the encounter in the current session. The lookup resolves
 * organization, user and patient first and returns null as soon as any one fails. isSameEncounter
 * builds on the parent's isSamePatient and then compares the encounter identifiers.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.Objects;

public abstract class EncounterContext extends PatientContext {

    /**
     * Public and mutable, and read by hashCode here and by BedsideContext.equals, so both always
     * reflect its current value.
     */
    public String encounterIdentifier;

    public EncounterContext(@NonNull String userIdentifier, @NonNull String orgIdentifier, @NonNull String patientIdentifier, @NonNull String encounterIdentifier) {
        super(userIdentifier, orgIdentifier, patientIdentifier);
        this.encounterIdentifier = encounterIdentifier;
    }

    public EncounterContext(Parcel parcel) {
        super(parcel);
        // Must be read after super(parcel) because writeToParcel writes it after the parent's
        // fields; the two orders have to stay matched.
        encounterIdentifier = parcel.readString();
    }

    /**
     * @return The {@link Encounter} associated with this context, or null if no encounter matches the provided values.
     */
    @Nullable
    public Encounter getEncounter() {
        IPEOrganization org = getOrganization();
        Person person = getUser();
        Patient2 patient = getPatient();
        // Stops before asking SessionManager if any level of the context no longer resolves in the
        // session.
        if (org == null || person == null || patient == null) {
            return null;
        }

        return SessionManager.get().findEncounter(org.getIdentifier(), person.getIdentifier(), patient.getIdentifier(), encounterIdentifier);
    }

    @Override
    public int hashCode() {
        // Uses the same stored identifiers that equals compares, so the hash does not change with
        // session state.
        return Objects.hash(_userIdentifier, _orgIdentifier, _patientIdentifier, encounterIdentifier);
    }

    public boolean isSameEncounter(EncounterContext encounterContext) {
        // Null, or a different user, organization or patient, gives false before the encounter
        // identifiers are compared; unlike equals, any EncounterContext subclass may match.
        if (encounterContext == null || !isSamePatient(encounterContext)) {
            return false;
        }

        return StringUtils2.isEqual(encounterContext.encounterIdentifier, encounterIdentifier);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(encounterIdentifier);
    }
}
