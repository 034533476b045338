package epic.mychart.android.library.api.interfaces.listeners;

import androidx.annotation.Nullable;

import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.IWPPerson;

import java.util.Map;

/**
 * Receives the steps of running a deep link.
 */
public interface IWPDeepLinkActionListener
{
    /**
     * Called when a deep link is about to run.
     *
     * @return true when the app has handled the link itself
     */
    boolean onDeepLinkInvoked(@Nullable IWPDeepLink deepLink, @Nullable Map<String, String> options);

    /**
     * Called when a deep link is for a person other than the active one.
     *
     * @return true to switch to that person and run the link
     */
    boolean shouldExecuteDeepLink(@Nullable IWPDeepLink deepLink, @Nullable IWPPerson activePerson);
}
