/*
 * Declares access checks and nullable fragment factories for documents, one pair keyed by a
 * patient and one keyed by an encounter.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface MyDocumentsComponent extends Component {
    @Nullable Fragment getMyDocumentsFragment(@NonNull PatientContext patientContext, @NonNull Context context);
    /**
     * inNetwork is a primitive and can never be null, so orgId is the only nullable argument.
     */
    @Nullable Fragment getInpatientMyDocumentsFragment(@NonNull EncounterContext encounterContext, @NonNull Context context, @Nullable String orgId, @NonNull boolean inNetwork);
    ComponentAccessResult hasAccessForInpatientMyDocuments(@NonNull EncounterContext encounterContext);
    ComponentAccessResult hasAccessForMyDocuments(@NonNull PatientContext patientContext);
}
