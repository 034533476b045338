/*
 * Immutable value handed to listener error callbacks such as onNotGetMyChartNowFeaturesWithError;
 * both fields are fixed at construction.
 */
package epic.mychart.android.library.api.classes;

import androidx.annotation.NonNull;

import epic.mychart.android.library.api.enums.WPAPIErrorType;

/**
 * A failure reported to an API listener: a description and its kind.
 */
public class WPAPIError
{
    /**
     * May be null; only the kind is marked non-null.
     */
    private final String description;
    private final WPAPIErrorType errorType;

    public WPAPIError(String description, @NonNull WPAPIErrorType errorType)
    {
        this.description = description;
        this.errorType = errorType;
    }

    public String getDescription()
    {
        return description;
    }

    public @NonNull WPAPIErrorType getErrorType()
    {
        return errorType;
    }
}
