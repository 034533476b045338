/*
 * An abstract base activity that runs a fragment-based appointment arrival workflow, with each
 * subclass supplying the intent parsing, the user context, the first fragment and the cancel
 * action. onCreate passes the launching intent to handleIntent and then sets the layout. It tints
 * the bars from the organization theme and shows the initial fragment in the frame. Later
 * navigation arrives through launchComponentFragment, which funnels into showFragment and so
 * controls what goes on the back stack. Pressing back with an empty back stack cancels the
 * workflow before the normal back handling runs.
 */
package epic.mychart.android.library.location.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.PostLoginMyChartActivity;

/**
 * Base activity hosting the appointment arrival fragments
 */
public abstract class AppointmentArrivalActivity extends PostLoginMyChartActivity implements ComponentHost {
    public abstract Fragment getInitialFragment();
    public abstract UserContext getUserContext();
    public abstract void cancelWorkflow();
    public abstract void handleIntent(Intent intent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            // Not a valid intent to start this activity
            return;
        }
        // Subclasses fill their fields here, so getUserContext and getInitialFragment, called
        // below, see the parsed extras.
        handleIntent(intent);

        setContentView(R.layout.wp_apt_arrival_setup_activity);

        // The theme is applied only when the user context, its organization and its theme are all
        // present; otherwise the default bar colors stay.
        if (getUserContext() != null && getUserContext().getOrganization() != null && getUserContext().getOrganization().getTheme() != null) {
            applyTheme(getUserContext().getOrganization().getTheme());
        }

        // On recreation the fragment manager restores the shown fragment itself, so adding the
        // initial fragment again would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        Fragment startFragment = getInitialFragment();
        // The first fragment is not put on the back stack, so pressing back from it finds zero
        // entries and cancels the workflow.
        showFragment(startFragment, false);
    }

    @Override
    public void setupActionBar(IPETheme theme) {
        //Intentionally blank
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean shouldHandleResult(Object result) {
        return false;
    }

    @Override
    public void saveCustomState(Bundle outState) {
    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType) {
        switch (navigationType) {
            case DRILLDOWN:
                showFragment(fragment,true);
                break;
            case REPLACEMENT:
                //Clear the backstack
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // With the back stack popped first, the replacement becomes the new root, and back
                // from it cancels the workflow just as it does from the initial fragment.
                showFragment(fragment, false);
                break;
            case ALERT:
                // ALERT only shows dialogs; any other fragment type passed here is silently
                // ignored.
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).show(getSupportFragmentManager(), "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeComponentFragment(int containerResId) {

    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) {
    }

    @Override
    public boolean allowPopUpInterruptions() {
        return false;
    }

    @Override
    public void setComponentTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            // No action bar to show the title on
            return;
        }

        // The plain title is shown while the home icon and any custom view are hidden, so the text
        // set below is what appears.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        setTitle(title);
    }

    @Override
    public void setToolBarVisibility(boolean isVisible) {
        // The app bar comes from the parent activity and may be absent, in which case nothing
        // changes.
        if (appBarLayout != null) {
            if (isVisible) {
                appBarLayout.setVisibility(View.VISIBLE);
            } else {
                appBarLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null fragment is ignored, and a fragment that is already added leaves the transaction
     * empty. allowBack decides whether back returns to the previous fragment.
     */
    private void showFragment(Fragment fragment, boolean allowBack) {
        if (fragment == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.replace(R.id.wp_fragment_frame, fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if (allowBack) {
                fragmentTransaction.addToBackStack(null);
            }
        }
        // Commit only when the replace was recorded, meaning the fragment was not already added.
        if (!fragmentTransaction.isEmpty()) {
            fragmentTransaction.commit();
        }

    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedElements) {
        // Shared element transitions are not used; the call is handled like the two-argument form.
        launchComponentFragment(fragment, navigationType);
    }

    @Override
    public void onContentAvailable() { }

    @Override
    public void onContentUnavailable() { }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException e) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException e) {
        return false;
    }

    @Override
    public boolean hasCustomHeader() {
        return true;
    }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public boolean isDataPresent() {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void onFirstLoad() {
    }

    @Override
    public boolean shouldBlockBack() {
        // If the fragment manager has no more entries in the back stack, the workflow is being cancelled
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Zero entries means the user is leaving the root fragment, so the subclass's cancel
            // action runs before the inherited back handling.
            cancelWorkflow();
        }
        return super.shouldBlockBack();
    }

    /**
     * Sets the AppBar colors to match the theme
     * @param theme The IPETheme to apply to the AppBar and StatusBar
     */
    private void applyTheme(@NonNull IPETheme theme) {
        int blackColor = getResources().getColor(R.color.wp_Black);
        // The branded header color is moved 20% toward black, so for each channel the result is
        // 0.8·brand + 0.2·black. A red channel of 200 blended with 0 gives 160.
        @ColorInt
        int headerBackgroundColor = ColorUtils.blendARGB(
                theme.getBrandedColor(this, IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR), blackColor, 0.2F);

        // Set the status bar color
        getWindow().setStatusBarColor(headerBackgroundColor);

        // Set that new header background color
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The action bar gets the same darkened color as the status bar.
            ab.setBackgroundDrawable(new ColorDrawable(headerBackgroundColor));
        }
    }

}
