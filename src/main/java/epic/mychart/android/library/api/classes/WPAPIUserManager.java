package epic.mychart.android.library.api.classes;

import androidx.annotation.NonNull;

import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Tells integration partners' apps about the signed-in user.
 */
public final class WPAPIUserManager
{
    /**
     * Returns the current authentication status.
     *
     * @return NOT_AUTHENTICATED with no stored user, otherwise FULLY_AUTHENTICATED
     */
    public static @NonNull WPAPIAuthenticationStatus getAuthenticationStatus()
    {
        AuthenticateResponse user = SessionUtil.getUser();
        if (user == null)
        {
            return WPAPIAuthenticationStatus.NOT_AUTHENTICATED;
        }
        return WPAPIAuthenticationStatus.FULLY_AUTHENTICATED;
    }

    private WPAPIUserManager()
    {
        //NOP
    }
}
