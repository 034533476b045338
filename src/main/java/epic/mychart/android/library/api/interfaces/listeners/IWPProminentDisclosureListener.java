package epic.mychart.android.library.api.interfaces.listeners;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Lets the app show its own prominent disclosure before the library asks for permissions.
 */
public interface IWPProminentDisclosureListener
{
    /**
     * Told whether the user accepted the disclosure.
     */
    interface Callback
    {
        void onResult(boolean passed);
    }

    /**
     * @return true if the app shows the disclosure and will call callback; false to let the
     * library go on without it
     */
    boolean handleProminentDisclosure(@NonNull Context context, @NonNull String[] permissions, @NonNull Callback callback);
}
