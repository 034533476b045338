package epic.mychart.android.library.customactivities;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.LocaleUtil;

/**
 * Activity used for screens presented to a user who is not logged in.
 */
public abstract class PreLoginMyChartActivity extends MyChartActivity
{
    private boolean finishOnPause = false;

    /**
     * Mark this Activity to be finished during onPause().
     */
    public void markFinishOnPause()
    {
        // Once marked, the flag is never cleared, so the next pause finishes the activity.
        finishOnPause = true;
    }

    /**
     * Attempts to display information on a custom server being used.
     *
     * @param error The error whose code indicates a custom server is being used
     */
    public void handleCustomServer(ServiceError error)
    {
        //Check whether custom phonebook servers are used for this app
        if (WebServer.getCustomServerType() == WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.wp_splash_customphonebook)
                    .setTitle(R.string.wp_alert_customphonebook_error_load_title)
                    .setPositiveButton(R.string.wp_generic_yes, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            openPreferences();
                        }
                    })
                    .setNegativeButton(R.string.wp_generic_no, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            finish();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    finish();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else
        {
            /* Otherwise, show the user a stock error dialog. */
            showDeviceError(true, error);
        }
    }

    ///region Overridden Methods
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // State is restored right after super.onCreate(), before the locale check.
        restoreState(savedInstanceState);

        LocaleUtil.updateLocaleIfChanged(this);

        setIconVisibility(8);
    }
    ///endregion

    ///region Lifecycle and Navigation
    @Override
    public void onPause()
    {
        if (finishOnPause)
        {
            finish();
        }
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Refresh the content unless this activity is finishing.
        if (!isFinishing())
        {
            loadContent();
        }
    }
    ///endregion
}
