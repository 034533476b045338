package epic.mychart.android.library.api.interfaces.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import epic.mychart.android.library.api.interfaces.IWPDeepLink;

/**
 * Receives the result of a login started through WPAPIAuthentication.
 */
public interface IWPOnLoginListener
{
    /**
     * @return the fragment that started the login, or null when an activity started it
     */
    @Nullable
    Fragment getFragment();

    /**
     * @return the activity that started the login
     */
    FragmentActivity getFragmentActivity();

    /**
     * Called with the login result: RESULT_OK on success, otherwise the login result in data.
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, @Nullable IWPDeepLink deepLink);

    void startActivityForResult(Intent intent, int requestCode);

    /**
     * @return the context the login runs in: the fragment's when there is one, else the activity
     */
    default Context getContext()
    {
        Fragment fragment = getFragment();
        if (fragment != null && fragment.getContext() != null)
        {
            return fragment.getContext();
        }
        return getFragmentActivity();
    }
}
