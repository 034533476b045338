package com.brabevel.core.management;

import com.brabevel.StringBuilders;

import java.util.Objects;

/**
 * Value holder for one session. All four fields are final and set only by the constructor.
 */
public class UserSession {
    private final String authenticationToken;
    private final String deviceIdentifier;
    private final String preferredLanguage;
    private final String userDeviceShortIdentifier;

    /**
     * preferredLanguageTag is stored unchanged as preferredLanguage. Any argument may be null.
     */
    public UserSession(String authenticationToken, String deviceIdentifier,
                       String preferredLanguageTag, String userDeviceShortIdentifier) {
        this.authenticationToken = authenticationToken;
        this.deviceIdentifier = deviceIdentifier;
        this.preferredLanguage = preferredLanguageTag;
        this.userDeviceShortIdentifier = userDeviceShortIdentifier;
    }

    /**
     * A session counts as populated only when both the device identifier and the authentication
     * token are non-null and non-empty. The language and the short identifier are not checked.
     */
    private boolean isPopulated()  {
        return deviceIdentifier != null && deviceIdentifier.length() > 0
                && authenticationToken != null && authenticationToken.length() > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserSession that = (UserSession) o;
        // A session that is not populated is never equal to another object, even one with
        // identical fields. It is equal only to itself, through the identity check above.
        if (!isPopulated() || !that.isPopulated()) return false;
        return Objects.equals(authenticationToken, that.authenticationToken)
                && Objects.equals(deviceIdentifier, that.deviceIdentifier)
                && Objects.equals(preferredLanguage, that.preferredLanguage)
                && Objects.equals(userDeviceShortIdentifier, that.userDeviceShortIdentifier);
    }

    /**
     * Returns the user authentication token associated with this user session.
     *
     * @return The authentication token of this user session.
     */
    public String getAuthenticationToken() {
        return authenticationToken;
    }

    /**
     * Gives you access to the device identifier given for this particular user session.
     * {@link #getUserDeviceShortIdentifier()} gives a short version of it.
     * @return The device identifier of this user session.
     */
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    /**
     * The language requested for the current user session.
     * @return The preferred language of this user session.
     */
    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    /**
     * Gives back a short identifier to represent the user session.
     * @return The short device identifier of this user session.
     */
    public String getUserDeviceShortIdentifier() {
        return userDeviceShortIdentifier;
    }

    /**
     * Hashes the same four fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                authenticationToken, deviceIdentifier, preferredLanguage, userDeviceShortIdentifier
        );
    }

    @Override
    public String toString() {
        // Produces e.g. "[User session (device=d,token=t,lang=en, userDeviceShortIdentifier =
        // s)]".
        return StringBuilders.toBuilder("[User session (device=")
                .append(getDeviceIdentifier())
                .append(",")
                .append("token=")
                .append(getAuthenticationToken())
                .append(",")
                .append("lang=")
                .append(getPreferredLanguage())
                .append(", ")
                .append("userDeviceShortIdentifier")
                .append(" = ")
                .append(userDeviceShortIdentifier)
                .append(")")
                .append("]")
                .toString();
    }
}
