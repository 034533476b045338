package epic.mychart.android.library.api.enums;

/**
 * Kinds of failure reported to API listeners.
 */
public enum WPAPIErrorType
{
    GENERIC_FAILURE,
    NOT_AUTHENTICATED,
    MISSING_SECURITY,
    MISSING_SERVER_UPDATE
}
