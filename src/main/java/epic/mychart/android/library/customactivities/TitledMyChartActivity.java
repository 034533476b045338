package epic.mychart.android.library.customactivities;

import com.brivitra.patientengagement.core.session.SessionManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThemeUtils;

/**
 * Modified Activity that contains a Toolbar header with a title and user information based on the current session.
 */
public abstract class TitledMyChartActivity extends PostLoginMyChartActivity
{
    protected View toolbarFooter;

    private void setupToolbarFooter()
    {
        // The footer view is optional in the layout. A missing view or a null branded drawable
        // leaves the background unchanged.
        this.toolbarFooter = findViewById(R.id.wp_toolbarfooter);
        Drawable toolbarDrawable = ThemeUtils.getBrandedBarTintDrawable(this);
        if(toolbarDrawable != null && toolbarFooter != null)
            toolbarFooter.setBackground(toolbarDrawable);
    }

    ///region Overriden Methods
    @Override
    public boolean hasCustomHeader()
    {
        return true;
    }

    /**
     * Executes this method when the item is tapped, but is blocked from continuing (due to logout/organization selection not being allowed).
     */
    public void onItemBlocked(MenuItem item)
    {
    }

    /**
     * Determines if logout/organization switching should be allowed.
     *
     * @return True if they should be allowed, false if not.
     */
    public boolean isLogoutAllowed()
    {
        return true;
    }

    /**
     * By default, append the refusal-of-care patient's label to the screen's title.
     * TitledMyChartActivity subclasses that must handle refusal of care differently should override this method.
     */
    public boolean shouldAppendRefusalTitle()
    {
        return true;
    }

    /**
     * Inflates the main section of the UI.
     */
    public void setMainContentView()
    {
        setContentView(getLayoutResId());
    }

    /**
     * Returns the layout resource ID of the main section of the UI.
     */
    public abstract int getLayoutResId();

    /**
     * Hook for subclasses, called at the end of onCreate.
     */
    public void onPostInitialize()
    {
    }

    ///endregion

    ///region Header And Title Management

    /**
     * Updates the header with the current person and access associated with this Activity.
     */
    public void updateCurrentAccess()
    {
        if (skipAccessSetup())
            return;

        // In single-patient mode, the logged-in user supplies both the access and the person,
        // whatever proxy context is current.
        if (usesSinglePatientAccess())
            updateHeaderWithPerson(new PatientAccess(SessionUtil.getUser()), SessionUtil.getUser());
        else
            updateHeaderWithPerson(SessionUtil.getCurrentPatientAccess(), SessionUtil.getCurrentPerson());
    }

    public boolean skipAccessSetup()
    {
        return false;
    }

    public boolean usesSinglePatientAccess()
    {
        return false;
    }

    /**
     * Updates the title with the PatientAccess object's nickname if it exists.
     */
    public void updateTitle()
    {
        // In single-patient mode, the user's nickname is used even when a different patient access
        // is current.
        if (usesSinglePatientAccess())
            setTitle(SessionUtil.getUser().getNickname());
        else
        {
            // The current patient access can be null
            if (SessionUtil.getCurrentPatientAccess() == null)
                setTitle(getString(R.string.app_name));
            else
                setTitle(SessionUtil.getCurrentPatientAccess().getNickname());
        }
    }

    /**
     * Refreshes the header within the app.
     */
    public void refreshHeader()
    {
        updateTitle();
        updateCurrentAccess();
        // actionBar can be null here, in which case only the title and access header are
        // refreshed.
        if (actionBar != null)
        {
            actionBar.setBackgroundDrawable(ThemeUtils.getBrandedBarTintDrawable(this));
        }
    }

    ///endregion

    ///region Lifecycle and Navigation
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // super.onCreate() may already have finished the activity, for example after a failed
        // session check. In that case no views are built.
        if (!isFinishing()) //If this activity is NOT in the process of finishing...
        {
            // The content view must be set first, because the action bar, header and footer setup
            // all look up views in it.
            setMainContentView();
            if (!MyChartManager.shouldHideToolBar())
            {
                setupActionBar(SessionManager.getThemeForCurrentOrganization());
            }
            refreshHeader();
            setupToolbarFooter();
            onPostInitialize();
        }
    }

    ///endregion

    ///region Menu Management
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        /* Note: This does not handle the removal of menus; only their addition or non-addition. */
        if (menu.findItem(R.id.myc_postloginmenu_logout) == null && getResources().getBoolean(R.bool.Branding_Enable_Logout_Button))
        {
            getMenuInflater().inflate(R.menu.wp_post_login, menu);
        }

        if (menu.findItem(R.id.LoginMenu_ServerSelect) == null && !MyChartManager.isBrandedApp())
        {
            getMenuInflater().inflate(R.menu.wp_switch_organizations, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.myc_postloginmenu_logout)
        {
            // When blocked, the hook runs and handling falls through to super, whose result is
            // returned.
            if (isLogoutAllowed())
            {
                logout();
                return true;
            }
            else
            {
                onItemBlocked(item);
            }
        }
        else if (id == R.id.LoginMenu_ServerSelect)
        {
            if (isLogoutAllowed())
            {
                selectServer();
                return true;
            }
            else
            {
                onItemBlocked(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        // Every title set through this override, including updateTitle(), gets the access label
        // appended when the current access has allowed service areas. The title and label are
        // passed into the format string.
        if (shouldAppendRefusalTitle())
        {
            PatientAccess currentPatientAccess = SessionUtil.getCurrentPatientAccess();
            if (currentPatientAccess != null && currentPatientAccess.hasAllowedServiceAreas())
            {
                title = getString(R.string.wp_activity_title_for_refusal_patient, title, ViewUtils.formatAccessLabel(this, currentPatientAccess));
            }
        }
        super.setTitle(title);
    }
    ///endregion
}
