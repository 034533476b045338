package epic.mychart.android.library.general;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;

/**
 * An enum used to dictate why access to a resource may not be allowed.
 */
public enum AccessResult
{
    ACCESS_ALLOWED,
    NOT_AUTHENTICATED,
    MISSING_SERVER_UPDATE,
    MISSING_SECURITY,
    MISSING_APP_PERMISSION,
    DEVICE_VERSION_NOT_SUPPORTED,
    FEATURE_SETTING_DISABLED,
    FEATURE_DEPRECATED,
    MISSING_CLIENT_COMPONENT,
    MENUS_NOT_LOADED,
    UNKNOWN_ERROR;

    /**
     * Returns this object as a {@link WPAPIAccessResult}
     *
     * @return the WPAPIAccessResult value
     */
    public WPAPIAccessResult apiValue()
    {
        // Maps by constant name, so each constant here needs a same-named WPAPIAccessResult
        // constant. Any unmatched name returns UNKNOWN_ERROR instead of throwing.
        WPAPIAccessResult result = WPAPIAccessResult.UNKNOWN_ERROR;
        try
        {
            result = WPAPIAccessResult.valueOf(name());
        }
        catch (IllegalArgumentException e)
        {
            new StringBuilder().append("AccessResult - invalid value (").append(name()).append("cast to WPAPIAccessResult");
        }

        return result;
    }
}
