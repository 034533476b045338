/*
 * Forwards loading, alert, service-error and finish requests to the host activity when that
 * activity implements ErrorDialogHandler. onAttach records the host and onDetach clears it, and
 * each forwarding method checks for null first, so calls made while detached, or from a host
 * without that interface, are silently dropped. Activity results reach the
 * onPostLoginActivityResult hook only while a user is logged in.
 */
package epic.mychart.android.library.fragments;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import epic.mychart.android.library.custominterfaces.ErrorDialogHandler;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * The base fragment class for MyChart.
 */
public class MyChartBaseFragment extends Fragment
{
    /**
     * Null whenever the fragment is detached or its host does not implement ErrorDialogHandler.
     */
    private ErrorDialogHandler _myChartFragmentHost;

    public final void hideLoadingDialog()
    {
        if (_myChartFragmentHost != null)
        {
            _myChartFragmentHost.dismissProgressDialog();
        }
    }

    public final void displayOkAlertForFragment(final int titleResourceId, final int messageResourceId, final boolean defaultError, final Object... args)
    {
        if (_myChartFragmentHost != null)
        {
            // The host receives the message id before the title id, the reverse of this method's
            // parameter order.
            _myChartFragmentHost.onShowErrorDialog(messageResourceId, titleResourceId, defaultError, args);
        }
    }

    public final void displayOkAlertForFragment(@Nullable final String title, @Nullable final String message, final boolean defaultError)
    {
        if (_myChartFragmentHost != null)
        {
            _myChartFragmentHost.onShowAlert(message, title, defaultError);
        }
    }

    public final void onWebServiceTaskFailed(@Nullable final ServiceError serviceError, final boolean defaultError)
    {
        if (_myChartFragmentHost != null)
        {
            _myChartFragmentHost.onServiceError(serviceError, defaultError);
        }
    }

    public final void showLoadingDialog(@Nullable final String title)
    {
        if (_myChartFragmentHost != null)
        {
            _myChartFragmentHost.onShowProgress(title);
        }
    }

    public void finishFragment()
    {
        if (_myChartFragmentHost != null)
        {
            _myChartFragmentHost.onFragmentFinished(this);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof ErrorDialogHandler)
        {
            _myChartFragmentHost = (ErrorDialogHandler)context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        _myChartFragmentHost = null;
    }

    /**
     * Subclasses override onPostLoginActivityResult rather than this method, so results arriving
     * while logged out are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (ViewUtils.isLoggedIn())
        {
            onPostLoginActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Empty by default; receives the request code, result code and data unchanged.
     */
    public void onPostLoginActivityResult(int requestCode, int resultCode, Intent data)
    {

    }
}
