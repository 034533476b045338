/*
 * Contract for per-session state: login status, user account, profile and proxy data, tokens,
 * session timing, display configuration, locale, cookies and several flags. It declares methods
 * only, so timeout length, token format and storage are left to implementations.
 */
package org.kp.m.commons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;

import org.kp.m.domain.models.user.CoverageInfo;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.domain.models.user.Region;
import org.kp.m.domain.models.user.UserProfile2;

public interface SessionManager {
    boolean isLoggedIn();

    void setLoggedIn();

    void resetSession();

    void setContext(Context context);

    Context getContext();

    void startUISessionTracker();

    void setUserAccount(final CoverageInfo userSession);

    CoverageInfo getUserAccount();

    void setLogoutIntent(Intent logoutIntent);

    Intent getLogoutIntent();

    void extendUISession(Context context);

    String getGuId();

    void setLastUserActivityTimestamp();

    ProxyManager getUserSession();

    void setUserSession(ProxyManager userSession);

    void resetSessionForRegionSwitch();

    /**
     * Takes the password as a char array, which a caller can overwrite after use, unlike a String.
     */
    @SuppressLint("NewApi")
    void createHashedPassword(final char[] password);

    void createIvBytes();

    byte[] getHashedPassword();

    byte[] getIvBytes();

    String getAccessToken();

    String getCorrelationID();

    float getCurrentFontScale();

    float getCurrentDisplayDensity();

    void updateDisplayConfiguration();

    Locale getCurrentSessionLocale();

    void resetCurrentSessionLocale();

    boolean hasSessionTimedout();

    /**
     * The timeout arrives as a String, so an implementation has to parse it.
     */
    void updateUserDefinedSessionTimeout(String sessionTimeoutInMinutes);

    void clearCookies();

    String getFormattedLTPATwoToken();

    /**
     * Login type uses the enum nested in SettingsManagerImpl, so this interface depends on that
     * class.
     */
    void setUserLoginType(SettingsManagerImpl.UserLoginType userLoginType);

    UserProfile2 getUser();

    void setUser(UserProfile2 user);

    SettingsManagerImpl.UserLoginType getUserLoginType();

    boolean getIsevisit20RequestfromKpath();

    void setevisit20RequestfromKpath(boolean isevisitFromKPath);

    String getEmptyToken();

    void setEntitlementForSelfRequestFailed(boolean entitlementForSelfRequest);

    boolean getIsEntitlementForSelfRequestFailed();

    List<BaseFeatureModule> getAppModules();

    void setAppModules(List<BaseFeatureModule> appModules);


    Region getLoggedInUserRegion();

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    String getOriginalLoggedInUserGuid();

    void setOriginalLoggedInUserGuid(final String originalLoggedInUserGuid);

    void setHasUserVisitedFAQ(boolean hasUserVisitedFAQ);

    boolean hasUserVisitedFAQ();

}
