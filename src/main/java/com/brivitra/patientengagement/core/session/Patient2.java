package com.brivitra.patientengagement.core.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;

import java.util.List;

/**
 * Cached instances key SessionManager's encounter map, so equals and hashCode decide whether
 * encounters are found.
 */
public interface Patient2 extends Person
{
    List<? extends IPEAlert> getAlerts();

    /**
     *  @return Id of now context that this patient is currently in, or null if patient is not in a
     *  now context.
     */
    @Nullable
    String getNowContextId();

    @NonNull
    String getWPRID();

    boolean hasSecurityPoint(@NonNull String securityPoint);

    boolean isAdmitted();

    boolean isInED();

    /**
     * Caches the identifier of the now context selected for this patient.
     * @param contextId the now context identifier, or null
     */
    public void setNowContextId(@Nullable String contextId);

    /**
     * Returns null for every token type unless an implementation overrides it.
     */
    public default String getToken(TokenType type) { return null; }
}
