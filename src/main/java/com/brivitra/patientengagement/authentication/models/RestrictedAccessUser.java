/*
 * Represents the signed-in user of a restricted-access session, built from a login response and a
 * phonebook entry. The session ticket taken at construction backs both getToken and setToken. The
 * construction time is the starting point for isTimeout. App id, device id and command locale come
 * from the Application component looked up in ComponentRegistry. Patient, nickname and security
 * points are delegated to the patient held in RestrictedAccessState. Photo, color and profile
 * updates are handed to InternalBuildGuard.
 */
package com.brivitra.patientengagement.authentication.models;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessState;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.InternalBuildGuard;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import java.util.Date;

public class RestrictedAccessUser implements User2 {

    AuthenticateResponse _authResponse;
    IAuthenticationComponentAPI.PhonebookEntry _phonebookEntry;
    /**
     * Whatever object the response's getTicket returns; setToken updates it in place, and getToken
     * reads its current value.
     */
    SessionTicket _sessionTicket;
    /**
     * Records when this object was built, not when the response was issued; isTimeout measures
     * elapsed time from here.
     */
    Date _creationTimestamp;

    public RestrictedAccessUser(AuthenticateResponse authResponse, IAuthenticationComponentAPI.PhonebookEntry orgEntry) {
        _authResponse = authResponse;
        _phonebookEntry = orgEntry;
        _sessionTicket = _authResponse.getTicket();
        _creationTimestamp = new Date();
    }

    @Override
    public String getAppID() {
        // The component is looked up on every call, and null is returned when none is registered
        // under ComponentAPIKey.Application.
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null) {
            return applicationComponent.getApplicationId();
        }
        return null;
    }

    @Override
    public int getColor(@NonNull Context context) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return 0;
    }

    @Override
    public String getCommandLocaleString() {
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null) {
            return applicationComponent.getCommandLocale().getCommandCode();
        }
        return null;
    }

    @Override
    public String getDeviceID() {
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null) {
            return applicationComponent.getDeviceId();
        }
        return null;
    }

    @Override
    @NonNull
    public String getFullname() {
        return _authResponse.getDisplayName();
    }

    @Override
    public String getIdentifier() {
        return _authResponse.getAccountID();
    }

    @Override
    @Nullable
    public String getNickname() {
        // Returns the current shared patient's nickname, or null when RestrictedAccessState holds
        // no patient.
        Person person = getPatient();
        return person != null ? person.getNickname() : null;
    }

    @Override
    public Bitmap getPhoto(Context context, @Nullable ImageLoadListener listener) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return null;
    }

    @Override
    @Nullable
    public String getNickname(Context context, boolean usePlaceholderImage) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return null;
    }

    @Override
    public Bitmap getPhoto(Context context, boolean usePlaceholderIcon, @Nullable ImageLoadListener listener) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return null;
    }

    @Override
    @Nullable
    public Patient2 getPatient() {
        return RestrictedAccessState.getInstance().getPatient();
    }

    @Override
    public String getToken(TokenType tokenType) {
        // The tokenType argument is ignored, so every type gets the same colon-joined string. For
        // example, username u, ticket value t and encryption value m give "u:t:m".
        return String.format("%s:%s:%s", _authResponse.getAuthUsername(), _sessionTicket.getValue(), _sessionTicket.getEncryptionMethod().getValue());
    }

    @Override
    public String getUsername() {
        return _authResponse.getAuthUsername();
    }

    @Override
    public String getWebServiceUrl(UrlType urlType) {
        // Uses the same rule as the patient class: only Interconnect is answered, with a non-blank
        // home URL preferred over the phonebook entry's URL.
        if (urlType == UrlType.Interconnect) {
            if (!StringUtils2.isNullOrWhiteSpace(_authResponse.getHomeUrl())) {
                return _authResponse.getHomeUrl();
            }
            return _phonebookEntry.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasSecurityPoint(@NonNull String key) {
        // No shared patient means no security points. Otherwise the answer is the patient's own
        // check against its enabled features.
        return getPatient() != null ? getPatient().hasSecurityPoint(key) : false;
    }

    @Override
    public boolean isRestrictedToProxySubjectAccess() {
        return false;
    }

    @Override
    public boolean isTimeout() {
        //Buffer of 1 minute
        long ticketTimeout = _authResponse.getTicketTimeout() - 60000L;
        // The timeout is combined with Date milliseconds. For example, a 1,200,000 ms timeout on
        // an object built at time T expires once now passes T + 1,140,000 ms. A timeout under
        // 60000 ms puts the deadline before creation, so the user counts as timed out immediately.
        Date dateToCompare = new Date(_creationTimestamp.getTime() + ticketTimeout);
        return (new Date()).after(dateToCompare);
    }

    @Override
    public void setToken(String token, TokenType tokenType) {
        // Only MyChart tokens refresh the ticket; tokens of any other type are silently ignored.
        if (tokenType == TokenType.MyChart) {
            _sessionTicket.updateTicket(token);
        }
    }

    @Override
    public void updateColorIndex(int colorIndex) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }

    @Override
    public void updateNickname(String nickname) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }

    @Override
    public void updatePhoto(Bitmap photo) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }
}
