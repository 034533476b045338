/*
 * Hosts a single component fragment under a fixed tag and handles its navigation requests. The
 * fragment is rebuilt in onFirstLoad from the class and argument extras that createIntentWithFlags
 * writes, or reused from the fragment manager when the activity is recreated.
 * launchComponentFragment turns each NavigationType into a new activity, a replace transaction
 * with or without back stack, a popup activity, or a shown dialog. Closing and failure handling
 * pop the back stack when it has entries and finish the activity otherwise, using the
 * shared-element exit when the launching intent asked for transitions. Title bar behaviour is read
 * from intent extras.
 */
package epic.mychart.android.library.components;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.BackNavigationHandler;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;

/**
 * An activity to launch a "component". These components are fragments that are launched either in
 * a new activity, or added to the stack belonging to this activity.
 */
public class ComponentActivity extends TitledMyChartActivity implements ComponentHost {
    /**
     * Extra keys; the fragment argument and class keys are package-private so the popup subclass
     * writes the same extras this class reads back.
     */
    static final String FRAGMENT_ARGUMENTS = "fragmentArguments";
    static final String FRAGMENT_CLASS = "fragmentClassName";
    private static final String HAS_H2G = "hasH2GSupported";
    private static final String HAS_TRANSITION_ANIMATIONS = "hasTransitionAnimations";
    private static final String SHOW_USER_INFO_IN_TITLE_BAR = "showUserInfoInTitleBar";
    private static final String HIDE_PHOTO = "hidePhotoInTitleBar";
    /**
     * Every hosted fragment uses this one tag, so findCurrentFragment always returns whichever
     * fragment was added or replaced last.
     */
    private static final String FRAGMENT_TAG = "fragmentTag";

    /**
     * Combined with the superclass answer in allowPopUpInterruptions; either one being false
     * blocks pop-ups.
     */
    private boolean popUpsAllowed = true;

    private FrameLayout componentFrame;
    /**
     * Set when a shared-element launch starts and cleared in onActivityResult, so only one such
     * launch can be pending at a time.
     */
    private boolean awaitingResult = false;

    @Override
    public int getLayoutResId() {
        return R.layout.wp_com_component_activity;
    }

    @Override
    public void saveCustomState(Bundle outState) {
    }

    @Override
    public boolean shouldHandleResult(Object result) {
        return false;
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType) {
        launchComponentFragment(fragment, navigationType, null);
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedViews) {
        // Navigation types not listed fall through to the default case and are ignored.
        switch (navigationType) {
            case NEW_WORKFLOW:
                if (sharedViews != null && sharedViews.length > 0) {
                    if (!awaitingResult) { // do not launch again while a launched workflow is still awaiting its result
                        awaitingResult = true;
                        // Launched for result with request code 1 only so onActivityResult can
                        // clear awaitingResult; the transitions flag is set so the new activity
                        // finishes with the shared-element exit.
                        startActivityForResult(createIntentWithFlags(this, fragment, false, false, true), 1, ActivityOptions.makeSceneTransitionAnimation(this, sharedViews).toBundle());
                    }
                } else { // No sharedViews. Start activity without transition animations
                    // Without shared views the launch is a plain startActivity and does not touch
                    // awaitingResult.
                    startActivity(createIntent(this, fragment));
                }
                break;
            case REPLACEMENT: {
                // Pops every back stack entry first, so after the replace the new fragment is the
                // root and Back leaves the activity.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.wp_component_frame, fragment, FRAGMENT_TAG);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.commit();
                break;
            }
            case DRILLDOWN: {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.wp_component_frame, fragment, FRAGMENT_TAG);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The back stack entry lets Back, or closeComponentFragment, return to the
                // fragment being replaced.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
            case INFORMATION_POPOVER:
                // Large screens show the component in a popup activity, smaller screens in a full activity.
                if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    startActivity(ComponentPopupActivity.createIntent(this, fragment));
                } else {
                    startActivity(createIntent(this, fragment));
                }
                break;
            case ALERT:
                // Only DialogFragment instances can be shown as alerts; any other fragment is
                // silently ignored.
                if (fragment instanceof DialogFragment) {
                    DialogFragment dialogFragment = (DialogFragment) fragment;
                    dialogFragment.show(getSupportFragmentManager(), FRAGMENT_TAG);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the intent to launch this component activity with a component fragment. Automatically attaches the fragment's state and arguments to the intent.
     */
    @SuppressWarnings("SameParameterValue")
    public static Intent createIntent(Context context, Fragment fragment) {
        return createIntentWithFlags(context, fragment, false, false, false);
    }

    public static Intent createIntentWithFlags(Context context, Fragment fragment, boolean showUserInfoInTitleBar, boolean hidePhotoInTitleBar, boolean hasTransitionAnimations) {
        // A null fragment yields a null intent; callers passing it to startActivity must handle
        // that.
        if (fragment == null) {
            return null;
        }
        Intent intent = new Intent(context, ComponentActivity.class);
        intent.putExtra(FRAGMENT_ARGUMENTS, fragment.getArguments());
        // The Class object is stored as a Serializable extra and instantiated again in
        // createFragmentFromIntent.
        intent.putExtra(FRAGMENT_CLASS, fragment.getClass());
        intent.putExtra(SHOW_USER_INFO_IN_TITLE_BAR, showUserInfoInTitleBar);
        intent.putExtra(HIDE_PHOTO, hidePhotoInTitleBar);
        intent.putExtra(HAS_TRANSITION_ANIMATIONS, hasTransitionAnimations);
        // The H2G extra is written only for fragments implementing H2GLaunchSupport; other
        // fragments leave it absent.
        if (fragment instanceof H2GLaunchSupport) {
            intent.putExtra(HAS_H2G, ((H2GLaunchSupport) fragment).supportsH2GLaunchContext());
        }
        return intent;
    }

    public static Intent addFragmentArgument(Intent intent, String key, String value) {
        // Intents without the fragment-arguments extra are returned unchanged, so the key and
        // value are dropped.
        if (intent.hasExtra(FRAGMENT_ARGUMENTS)) {
            Bundle fragmentArgs = intent.getBundleExtra(FRAGMENT_ARGUMENTS);
            // The fragment may have been created without arguments
            if (fragmentArgs == null) {
                fragmentArgs = new Bundle();
            }
            fragmentArgs.putString(key, value);
            intent.removeExtra(FRAGMENT_ARGUMENTS);
            // The updated bundle is stored back under the same key, so the fragment receives the
            // new argument when it is recreated from the intent.
            intent.putExtra(FRAGMENT_ARGUMENTS, fragmentArgs);
        }
        return intent;
    }

    /**
     * @return A Fragment instance created from the intent provided.
     */
    private Fragment createFragmentFromIntent() {
        Intent intent = getIntent();

        // Without the fragment extras there is nothing to show, so close the activity.
        if (intent == null || !getIntent().hasExtra(FRAGMENT_ARGUMENTS) || !getIntent().hasExtra(FRAGMENT_CLASS)) {
            finish();
            return null;
        }

        Fragment fragment = null;
        Bundle fragmentArguments = getIntent().getBundleExtra(FRAGMENT_ARGUMENTS);
        // newInstance needs an accessible no-argument constructor; any failure is printed and null
        // is returned, leaving the frame empty.
        Class<Fragment> fragmentClass = (Class<Fragment>) getIntent().getSerializableExtra(FRAGMENT_CLASS);
        try {
            fragment = fragmentClass.newInstance();
            fragment.setArguments(fragmentArguments);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Nullable
    private Fragment findCurrentFragment() {
        // Relies on every transaction in this class using FRAGMENT_TAG.
        return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    private boolean hasTransitionAnimations() {
        // True only when the launching intent set the flag, which happens for the shared-element
        // launch in launchComponentFragment.
        return getIntent() != null && getIntent().getBooleanExtra(HAS_TRANSITION_ANIMATIONS, false);
    }

    @Override
    public void onContentAvailable() {
    }

    @Override
    public void onContentUnavailable() {
    }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public boolean isDataPresent() {
        return true;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {

    }

    @Override
    public void onFirstLoad() {
        componentFrame = (FrameLayout) findViewById(R.id.wp_component_frame);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Checking the fragment manager first reuses a fragment restored after recreation instead
        // of adding a second copy from the intent.
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = createFragmentFromIntent();
        }

        if (fragment != null) {
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.wp_component_frame, fragment, FRAGMENT_TAG);
            }

            // The transaction is empty when the found fragment is already added, and an empty
            // transaction is not committed.
            if (!fragmentTransaction.isEmpty()) {
                if (hasTransitionAnimations()) {
                    // With transitions the transaction runs synchronously so the fragment is
                    // attached before this method returns; otherwise it is only scheduled.
                    fragmentTransaction.commitNow();
                } else {
                    fragmentTransaction.commit();
                }
            }
        }
    }

    @Override
    public boolean shouldBlockBack() {
        // Let the current fragment handle the back press first.
        Fragment currentFragment = findCurrentFragment();
        // A fragment implementing BackNavigationHandler that returns true consumes the press and
        // the superclass check is skipped.
        if (currentFragment instanceof BackNavigationHandler
                && ((BackNavigationHandler) currentFragment).handleBackNavigation()) {
            return true;
        }
        return super.shouldBlockBack();
    }

    @Override
    public boolean allowPopUpInterruptions() {
        // For example, the superclass allowing pop-ups while setAllowPopUpInterruptions(false) was
        // called still yields false.
        return super.allowPopUpInterruptions() && popUpsAllowed;
    }

    /**
     * Returns whether or not the current context state allows fragment transactions to be committed.
     * In particular, this will return false if the context has been saved due to low memory or backgrounding.
     *
     * @return true iff it is possible to commit fragment transactions
     */
    @Override
    public boolean canCommitFragmentTransactions() {
        // Once the state is saved, committing a transaction would throw, so callers should check
        // this first.
        return !getSupportFragmentManager().isStateSaved();
    }

    /**
     * This method closes the Fragment provided if this Activity is displaying it.
     *
     * @param fragmentId The unique identifier of the Fragment that should be closed. Other fragments cannot close this fragment.
     */
    @Override
    public void closeComponentFragment(int fragmentId) {
        //Identify if this fragment ID represents the fragment we are currently supporting
        Fragment fragment = findCurrentFragment();
        if (fragment != null) {
            // Only the fragment currently under FRAGMENT_TAG can close itself; a mismatched ID
            // leaves everything unchanged.
            if (fragment.getId() == fragmentId) {
                // A drilldown entry on the back stack is popped to reveal the previous fragment;
                // with none left the whole activity is closed.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    if (hasTransitionAnimations()) {
                        supportFinishAfterTransition();
                    } else {
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException webServiceException) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException webServiceException) {
        // popBackStack throws IllegalStateException after state is saved; the catch then closes
        // the activity instead.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                if (hasTransitionAnimations()) {
                    supportFinishAfterTransition();
                } else {
                    finish();
                }
            }
        } catch (IllegalStateException e) {
            if (hasTransitionAnimations()) {
                supportFinishAfterTransition();
            } else {
                finish();
            }
        }
        // Always reports the failure as handled, whichever closing path ran.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the flag set on a shared-element launch, whatever the request or result code, so
        // another such launch is allowed.
        awaitingResult = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Fragment fragment = findCurrentFragment();
        // Only fragments implementing BackNavigationHandler are told about the configuration
        // change.
        if (fragment instanceof BackNavigationHandler) {
            ((BackNavigationHandler) fragment).onRetainedConfigurationChange();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enable activity transitions
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setSharedElementsUseOverlay(false);
        // Window features must be requested before content is set, so the window setup stays ahead
        // of the superclass onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        super.onOffsetChanged(appBarLayout, offset);
        if (componentFrame != null && appBarLayout != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) componentFrame.getLayoutParams();
            int height = appBarLayout.getMeasuredHeight();
            // The bottom margin follows the visible app bar height: with height 200 and offset -50
            // the margin is 150, and fully collapsed at offset -200 it is 0.
            layoutParams.setMargins(0, 0, 0, height + offset);
            componentFrame.requestLayout();
        }
    }

    @Override
    public boolean skipAccessSetup() {
        // Returns the hide-photo extra when present; without it setup is not skipped.
        if (getIntent() != null && getIntent().hasExtra(HIDE_PHOTO)) {
            return getIntent().getBooleanExtra(HIDE_PHOTO, false);
        }
        return false;
    }

    @Override
    public boolean usesSinglePatientAccess() {
        // An explicit extra takes precedence; the query parameter list is consulted only when it
        // is absent.
        if (getIntent() != null && getIntent().hasExtra(SHOW_USER_INFO_IN_TITLE_BAR)) {
            return getIntent().getBooleanExtra(SHOW_USER_INFO_IN_TITLE_BAR, false);
        }
        ArrayList<Parameter> parameters = getIntent().getParcelableArrayListExtra("queryparameters");
        if (parameters == null) {
            return false;
        }
        for (Parameter parameter : parameters) {
            // The name matches case-insensitively but the value must be exactly "1", so "true" or
            // " 1" do not count.
            if (SHOW_USER_INFO_IN_TITLE_BAR.equalsIgnoreCase(parameter.getName()) &&
                    parameter.getValue().equals("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter for whether or not the current activity can be interrupted by something like a location change pop up.
     *
     * @param allowPopUpInterruptions the new state of whether the app can be interrupted.
     */
    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) {
        // Read together with the superclass answer in allowPopUpInterruptions.
        popUpsAllowed = allowPopUpInterruptions;
    }

    /*
        Sets the title of this component.
    */
    @Override
    public void setComponentTitle(String title) {
        // Routed through setTitle so subclasses that override setTitle, such as the popup
        // activity, receive component titles.
        setTitle(title);
    }

    @Override
    public void setToolBarExpanded(boolean expand) {
        if (appBarLayout != null) {
            //Check to see if the AppBar is not already expanded
            if (expand != isExpanded && !isTitleOverridden) {
                isTitleOverridden = true;
                // The bar is made visible first so that expanding it has an effect.
                setToolBarVisibility(true);
                appBarLayout.setExpanded(expand, true);
            }
        }
    }

    @Override
    public void setToolBarVisibility(boolean visible) {
        if (appBarLayout != null) {
            // Hidden bars use GONE, so they take no layout space.
            if (visible) {
                appBarLayout.setVisibility(View.VISIBLE);
            } else {
                appBarLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void triggerPopUpInterruptions() {
        // The location refresh runs only when both the superclass and popUpsAllowed permit
        // interruptions.
        if (allowPopUpInterruptions()) {
            refreshAppointmentLocation();
        }
    }
}
