/*
 * Routes a switch of the active user, patient and encounter to one of two WebSessionManager calls,
 * chosen by isRemoteEncounter. Both switch methods make the same choice from the patient and
 * encounter. They differ only in whether the encounter context is passed on or replaced by null.
 */
package com.brivitra.patientengagement.mychartnow.utilities;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

public abstract class SessionContextUtils {
    /**
     * A remote encounter goes through the remote-admission path with the encounter attached.
     * Otherwise the encounter, which may be null, is set directly as the session encounter
     * context.
     */
    public static void switchContext(@NonNull Context context,
                                     @NonNull UserContext userContext,
                                     @NonNull PatientContext patientContext,
                                     @Nullable EncounterContext encounterContext) {

        if (isRemoteEncounter(patientContext, encounterContext)) {
            WebSessionManager.onUserChangeRemoteAdmissionContext(context, userContext, patientContext, encounterContext);
        } else {
            WebSessionManager.setSessionEncounterContext(userContext, patientContext, encounterContext);
        }
    }

    /**
     * Remote means the encounter has a non-empty Interconnect URL that differs, ignoring case,
     * from the patient's. A missing patient counts as "", so any encounter URL then counts as
     * remote. An encounter without a URL, or no encounter context at all, is never remote.
     */
    public static boolean isRemoteEncounter(@NonNull final PatientContext patientContext, @Nullable final EncounterContext encounterContext) {
        if (encounterContext == null) {
            return false;
        }
        final String patientInterconnectUrl = (patientContext.getPatient() != null) ? patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect) : "";
        final String encounterInterconnectUrl = (encounterContext.getEncounter() != null) ? encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect) : "";
        // A null patient URL also counts as different, since equalsIgnoreCase returns false for
        // null; for example, a null patient URL with a non-empty encounter URL gives true.
        return !TextUtils.isEmpty(encounterInterconnectUrl) && !encounterInterconnectUrl.equalsIgnoreCase(patientInterconnectUrl);
    }

    /**
     * The encounter only decides which path is taken. Neither path receives it, so the session is
     * left with the patient and no encounter.
     */
    public static void switchContextPatientOnly(@NonNull Context context,
                                @NonNull UserContext userContext,
                                @NonNull PatientContext patientContext,
                                @Nullable EncounterContext encounterContext){
        if (isRemoteEncounter(patientContext, encounterContext)) {
            WebSessionManager.onUserChangeRemoteAdmissionContext(context, userContext, patientContext, null);
        } else {
            WebSessionManager.setSessionEncounterContext(userContext, patientContext, null);
        }
    }
}
