/*
 * Base Activity for screens shown while a session is open. onCreate checks the session first: a
 * disallowed session logs out and finishes, and an idle timeout returns before any further setup.
 * Otherwise it refreshes the locale, switches patient context when the launching intent carries a
 * patient index, restores saved state and the push-notification flag, and applies the session
 * theme. onStart closes the screen unless the user is fully authenticated. onPostResume runs the
 * appointment location check when pop-up interruptions are allowed, and text edits reset the idle
 * timer.
 */
package epic.mychart.android.library.customactivities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.utilities.tooltips.ToolTipManager;

import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Modified Activity that handles an open session.
 */
public abstract class PostLoginMyChartActivity extends MyChartActivity implements TextWatcher, H2GLaunchSupport
{
    // /////////////////////////////////  Constants and enumerators ///////////////////////////////////////

    private static final String BUNDLE_PATIENT_INDEX = "PostLoginMyChartActivity#patientIndex";

    /**
     * Kept across recreation: written in onSaveInstanceState and read back in onCreate under the
     * same bundle key.
     */
    private boolean pushNotificationChecked;

    private void applyTheme() {
        setTheme(SessionUtil.getThemeResource());
    }

    private boolean isUserAuthenticated()
    {
        // A missing Application component counts as not authenticated, just like a component that
        // reports partial authentication.
        ApplicationComponent componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        return (componentAPI != null && componentAPI.isFullyAuthenticated());
    }

    /**
     * Called in onActivityResult; override this to handle activity's result data.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    /**
     * Checks appointment location access and dispatches an update if necessary
     */
    public void checkAppointmentLocation()
    {
        AccessResult accessResult = AppointmentLocationManager.checkAccess(this);
        // Without location access, monitoring stops and the access result is handed on, and no
        // location update is dispatched.
        if (accessResult != AccessResult.ACCESS_ALLOWED)
        {
            AppointmentArrivalMonitoringManager.stopMonitoring(this);

            AppointmentArrivalMonitoringManager.handleAccessResult(this, accessResult);
            return;
        }
        if (!AppointmentLocationManager.tryAcquireUpdate())
        {
            //dispatch an update
            AppointmentLocationManager.dispatchUpdate(this);
        }
    }

    // ////////////////////////////////////// Listeners //////////////////////////////////////////////

    ///region Listeners

    @Override
    public void afterTextChanged(Editable s)
    {
        // Each edit in a field using this watcher counts as user activity, so typing keeps the
        // session from idling out.
        IdleTimeoutManager.resetIdleTimer();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    ///endregion

    ///region Overriden Methods

    /**
     * @return True if normal pop up interruptions should be allowed, false otherwise
     */
    public boolean allowPopUpInterruptions()
    {
        // Subclasses return false to skip the appointment location check in onPostResume.
        return true;
    }

    public final void logout()
    {
        // logout and selectServer differ only in the last flag passed to navigateAway; both are
        // final, so subclasses cannot change this.
        ViewUtils.navigateAway(this, false, false);
    }

    public final void selectServer()
    {
        ViewUtils.navigateAway(this, false, true);
    }

    public void restoreState2(Bundle savedInstanceState)
    {
    }

    ///endregion

    public void refreshAppointmentLocation()
    {
        checkAppointmentLocation();
    }

    ///region Lifecycle and Navigation
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The superclass handling runs even when the session is no longer authenticated; only the
        // subclass hook is skipped.
        super.onActivityResult(requestCode, resultCode, data);

        //Do nothing if not authenticated
        if (!isUserAuthenticated())
            return;

        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        LocaleUtil.updateLocaleIfChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle intentBundle = getIntent().getExtras();

        // Check the session before doing anything else.
        if (!SessionUtil.isAllowed())
        {
            // Finishing and returning here keeps the rest of onCreate from running for a
            // disallowed session.
            logout();
            finish();
            return;
        }
        // Handle session timeout requests.
        else if (IdleTimeoutManager.isTimedOut())
        {
            // A timed-out session returns here, so the locale check, patient switch, state restore
            // and theme below are all skipped.
            return;
        }

        // Verify that the Locale has not changed.
        LocaleUtil.updateLocaleIfChanged(this);

        if (intentBundle != null && intentBundle.containsKey(BUNDLE_PATIENT_INDEX))
        {
            // The patient context is switched only when the intent extras contain the index key.
            int patientIndex = intentBundle.getInt(BUNDLE_PATIENT_INDEX);
            SessionUtil.switchContext(this, patientIndex);
        }

        restoreState(savedInstanceState);

        // Restore the push notification check state
        if (savedInstanceState != null)
        {
            // Falls back to false when the saved bundle lacks the key.
            pushNotificationChecked = savedInstanceState.getBoolean(".springboard.MainActivity#pushnotificationchecked", false);
        }

        restoreState2(savedInstanceState);
        applyTheme();
    }

    @Override
    public void onPostResume()
    {
        super.onPostResume();

        if (allowPopUpInterruptions())
        {
            checkAppointmentLocation();
        }

        // Tooltips are created on every post-resume, whatever allowPopUpInterruptions returns.
        ToolTipManager.createToolTips(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Manually serialize these states.
        if (!isFinishing() && outState != null)
        {
            outState.putBoolean(".springboard.MainActivity#pushnotificationchecked", pushNotificationChecked);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Close if the session is no longer authenticated; otherwise refresh the content.
        if (!isUserAuthenticated())
        {
            // Returning here keeps loadContent from running without authentication; the
            // isFinishing check also skips it when onCreate has already called finish.
            finish();
            return;
        }
        else if (!isFinishing())
        {
            loadContent();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
    ///endregion
}
