package epic.mychart.android.library.api.enums;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;

import epic.mychart.android.library.prelogin.WebServer;

/**
 * Outcome of a login started through WPAPIAuthentication. Each constant stands for the login
 * result code of the same name.
 */
public enum WPAPILoginResult
{
    UNKNOWN,
    SUCCESS,
    EXPIRED_TEST_LIBRARY,
    WEBSERVICE_ERROR,
    GENERIC_ERROR,
    MAX_ATTEMPTS_EXCEEDED,
    MAX_PASSWORD_RESET_TRIES_REACHED,
    READ_ONLY_SERVER,
    PASSWORD_EXPIRED,
    TERMS_AND_CONDITION_FAILED,
    TWO_FACTOR_FAILED,
    PASSWORD_EXPIRED_FAILED,
    USERNAME_PASSWORD_FAILED,
    LOGIN_INACTIVE,
    LOGIN_DELETED,
    LOGIN_EXPIRED,
    LOGIN_SERVER_ERROR,
    PROXY_ONLY,
    APP_VERSION_TOO_LOW,
    SECONDARY_LOGIN_INVALID_AUTH_TOKEN,
    SECONDARY_LOGIN_PASSWORD_CHANGED,
    MAX_PASSWORD_EXCEEDED_CAN_RESET,
    MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET,
    NETWORK_NOT_AVAILABLE,
    USER_CANCELED,
    SERVER_OVERLOAD,
    MUST_USE_PASSWORD,
    SECONDARY_LOGIN_INCORRECT_PASSCODE,
    SECONDARY_LOGIN_INCORRECT_PASSCODE_DISABLED,
    SECONDARY_LOGIN_INCORRECT_BIOMETRIC_DISABLED,
    SECONDARY_LOGIN_DEVICE_BIOMETRIC_CHANGED,
    SECONDARY_LOGIN_DEVICE_BIOMETRIC_PERMANENT_LOCKOUT,
    TERMS_AND_CONDITION_LOAD_FAILED,
    TERMS_AND_CONDITION_DECLINED;

    /**
     * @return the result named like code, or UNKNOWN for a null code
     */
    public static @NonNull WPAPILoginResult getLoginResult(@Nullable LoginResultCode code)
    {
        if (code == null)
        {
            return UNKNOWN;
        }
        for (WPAPILoginResult result : values())
        {
            if (result.name().equals(code.name()))
            {
                return result;
            }
        }
        return UNKNOWN;
    }

    /**
     * @return the message of the login result code of the same name for the saved server, or null if it has none
     */
    public @Nullable String getErrorMessage(@NonNull Context context)
    {
        return LoginResultCode.valueOf(name()).getErrorMessage(context, OrganizationLogin.getSelfSubmittedInstance(WebServer.loadServer(context)), null);
    }
}
