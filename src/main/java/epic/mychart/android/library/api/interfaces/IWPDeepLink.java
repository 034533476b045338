package epic.mychart.android.library.api.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;

import java.util.Set;

/**
 * A deep link into a library screen.
 */
public interface IWPDeepLink extends java.io.Serializable
{
    @NonNull
    String getUrl();

    /**
     * @return the screen the link opens
     */
    WPAPIActivityIdentifier getApiActivity();

    @Nullable
    Set<WPAPIDeepLinkOption> getOptions();

    /**
     * @return the person the link is for, or null if it names none
     */
    @Nullable
    IWPPerson getPerson();
}
