package epic.mychart.android.library.api.interfaces.listeners;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Receives the steps of a logout.
 */
public interface IWPOnLogoutListener
{
    /**
     * Called when the library's logout screens may be closed.
     */
    void canDismissUI();

    void onLogoutStarted(@Nullable Activity activity);

    void onLogoutFinished(@Nullable Activity activity);

    /**
     * @return true when the app shows its own logout screens instead of the library's
     */
    boolean shouldUseCustomUI();
}
