/*
 * Renders a grid of activity buttons for one encounter from the patient context, encounter
 * context, feature list and header label that newInstance stores in the fragment arguments.
 * onCreateView sets up the header and grid and registers two local broadcast receivers, which
 * onDestroyView unregisters. onViewCreated and refreshActivityGrid both rebuild the grid through
 * updateActivityGrid. A tap on a button calls launchActivity, which either opens a deep link or
 * hands a launch fragment to the nearest ComponentHost. A badge-invalidated broadcast for the same
 * encounter triggers loadActivityByDescriptor, which fetches a new badge count, writes it into the
 * stored feature list and rebuilds the grid.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.SmartGridLayout;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.mychartnow.MyChartNowRequestProvider;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.ActivityType;
import com.brivitra.patientengagement.mychartnow.models.BadgeInfo;
import com.brivitra.patientengagement.mychartnow.models.Feature2;

import java.util.ArrayList;

public class MyChartNowClassicActivityFragment extends Fragment {
    /**
     * The argument keys are private, so newInstance is the only way to supply the values the
     * getters read back; a fragment built another way ends up with a hidden header and no buttons.
     */
    private static final String KEY_PATIENT_CONTEXT = ".mychartnow.MyChartNowClassicActivityFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_ENCOUNTER_CONTEXT = ".mychartnow.MyChartNowClassicActivityFragment.KEY_ENCOUNTER_CONTEXT";
    private static final String KEY_ACTIVITIES = ".mychartnow.MyChartNowClassicActivityFragment.KEY_ACTIVITIES";
    private static final String KEY_ACTIVITY_HEADER_LABEL = ".mychartnow.MyChartNowClassicActivityFragment.KEY_ACTIVITY_HEADER_LABEL";

    /**
     * Null until onCreateView finds it; updateActivityGrid adds no buttons while it is null.
     */
    @Nullable
    private SmartGridLayout grid;
    /**
     * A broadcast receiver listening for new broadcast with api alerts
     */
    private BroadcastReceiver alertReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any patient-alert invalidation rebuilds the whole grid from the current arguments;
            // the intent's contents are not read.
            refreshActivityGrid();
        }

    };
    /**
     * Reloads the badge of a single activity, but only when the broadcast names both the activity
     * descriptor and the encounter, and that encounter matches this fragment's.
     */
    private BroadcastReceiver badgeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Both extras must be present; a broadcast missing either one is ignored.
            if (intent.hasExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ACTIVITY") &&
                    intent.hasExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ENCOUNTER")) {
                EncounterContext encounterContext = intent.getParcelableExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ENCOUNTER");
                String activityDescriptor = intent.getStringExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ACTIVITY");
                // Broadcasts for other encounters are dropped, so fragments for different
                // encounters do not refetch each other's badges.
                if (encounterContext.isSameEncounter(getEncounterContext())) {
                    loadActivityByDescriptor(activityDescriptor);

                }


            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wp_mychart_now_classic_activity_fragment, container, false);
        CharSequence actvitiyHeader = getActivityHeaderLabel();
        TextView header = rootView.findViewById(R.id.wp_mychart_now_activities_header);
        // The header is shown only when the label has non-whitespace text; otherwise it is set to
        // GONE so it takes no space.
        if (actvitiyHeader != null && !StringUtils2.isNullOrWhiteSpace(actvitiyHeader)) {
            // The theme colour is applied only when patient context, organization and theme are
            // all present; otherwise the layout's colour stays.
            if (getPatientContext() != null && getPatientContext().getOrganization() != null && getPatientContext().getOrganization().getTheme() != null) {
                header.setTextColor(getPatientContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            }

            //The header text is uppercased except in right-to-left layouts
            boolean isRTL = getContext() == null || getContext().getResources() == null || getContext().getResources().getBoolean(com.brivitra.patientengagement.core.R.bool.wp_is_right_to_left);
            // isRTL is also true when the context or its resources are unavailable, so in that
            // case the label is shown unchanged rather than uppercased.
            if (!isRTL) {
                header.setText(actvitiyHeader.toString().toUpperCase());
            } else {
                header.setText(actvitiyHeader);
            }
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);

        }

        grid = rootView.findViewById(R.id.wp_mychart_now_activity_grid);
        // Items use a fixed width from resources; the dimension comes back as a float in pixels
        // and is rounded to the int the grid takes.
        grid.setItemWidth(Math.round(getResources().getDimension(R.dimen.wp_main_pt_activity_item_width)));
        Context context = this.getContext();
        if(context != null){
            // Receivers are registered here and unregistered in onDestroyView, so they live as
            // long as the view; a refresh that arrives while no view exists is ignored by
            // refreshActivityGrid.
            LocalBroadcastManager.getInstance(context).registerReceiver(alertReceiver,
                    new IntentFilter("WPAPIAlerts.Patient_Alert_Invalidated"));
            LocalBroadcastManager.getInstance(context).registerReceiver(badgeReceiver,
                    new IntentFilter("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED"));
        }
        return rootView;
    }

    @Override
    public void onDestroyView(){
        Context context = getContext();
        if(context != null){
            // Both receivers are removed before super.onDestroyView, so no later broadcast reaches
            // this fragment's torn-down view.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(alertReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(badgeReceiver);
        }
        super.onDestroyView();
    }
    /**
     * Factory for creating this fragment correctly with all of its set parameters
     *
     * @return the fragment object
     */
    public static Fragment newInstance(@Nullable PatientContext patientContext, @NonNull EncounterContext encounterContext,
                                       @NonNull ArrayList<Feature2> activities, @Nullable CharSequence activityHeaderText) {
        // All four values are stored as arguments so they are kept when the fragment is recreated;
        // the getters read them back on each use instead of caching them in fields.
        Fragment fragment = new MyChartNowClassicActivityFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        args.putParcelableArrayList(KEY_ACTIVITIES, activities);
        args.putCharSequence(KEY_ACTIVITY_HEADER_LABEL, activityHeaderText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // The grid is first filled here, after onCreateView has assigned grid.
        updateActivityGrid(rootView);
    }

    @Nullable
    private ArrayList<Feature2> getActivities() {
        // Returns null when there are no arguments or the key is absent; the list is read from the
        // arguments on each call, so the list that loadActivityByDescriptor writes back is the one
        // used.
        if (getArguments() != null && getArguments().containsKey(KEY_ACTIVITIES)) {
            return getArguments().getParcelableArrayList(KEY_ACTIVITIES);
        }
        return null;
    }

    private void updateActivityGrid(@NonNull View rootView) {
        ArrayList<Feature2> activities = getActivities();
        PatientContext patientContext = getPatientContext();
        EncounterContext encounterContext = getEncounterContext();
        // With either context missing, the method returns without touching the grid or the root
        // visibility.
        if (patientContext != null && encounterContext != null) {
            boolean hasVisibleFeatures = false;
            if (activities != null && grid != null) {
                // Existing buttons are removed first, so each refresh rebuilds the grid instead of
                // appending duplicates.
                grid.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                for (final Feature2 feature : activities) {
                    // A feature gets a button only if its activity is permitted for this encounter
                    // and its custom icon is valid. Example: with three features of which one
                    // fails, two buttons appear and the root stays visible; if all three fail, the
                    // root is set to GONE.
                    if (feature.getActivity().hasSecurityForEncounter(encounterContext) && feature.isValidCustomIcon()) {
                        hasVisibleFeatures = true;
                        final View activityButtonView = createActivityButton(inflater, feature);
                        activityButtonView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The finally makes onClick_exit run even when launchActivity
                                // throws, keeping the enter and exit calls paired.
                                Callback.onClick_enter(view);
                                try {
                                    launchActivity(feature);
                                } finally {
                                    Callback.onClick_exit();
                                }
                            }
                        });


                        grid.addView(activityButtonView);
                    }
                }
            }

            //Hide the whole view when no activity button is shown
            if (!hasVisibleFeatures) {
                rootView.setVisibility(View.GONE);
                return;
            }

            rootView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshActivityGrid() {
        View view = getView();
        if (view != null) {
            updateActivityGrid(view);
        }
    }

    @NonNull
    private View createActivityButton(@NonNull LayoutInflater inflater, @NonNull final Feature2 activity) {
        // Inflated against grid to get its layout parameters but not attached; updateActivityGrid
        // adds the view to the grid itself.
        View buttonView = inflater.inflate(R.layout.wp_mychart_now_classic_activity_button, grid, false);
        TextView text = buttonView.findViewById(R.id.MainMenuButton_Text);
        TextView badge = buttonView.findViewById(R.id.MainMenuButton_Badge);
        final ImageView icon = buttonView.findViewById(R.id.MainMenuButton_Image);
        final Context context = getContext();
        // The name is computed before the context check, so the text and content description are
        // set even without a context.
        String displayName = activity.getDisplayName(context, null);
        if(context != null){
            // A non-blank image URL is loaded through ImageLoader; the loadClassicIcon icon is
            // used when the URL is blank or the load fails.
            if(!StringUtils2.isNullOrWhiteSpace(activity.getImageURL())) {
                ImageLoader.loadImage(context, activity, new ImageLoadListener() {
                    @Override
                    public void onImageLoaded(@NonNull BitmapDrawable drawable, @Nullable ImageSource imageSource) {
                        icon.setImageDrawable(drawable);
                    }

                    @Override
                    public void onImageLoadFailed(@NonNull ImageSource imageURL) {
                        // The failure callback may arrive after the fragment is detached, so the
                        // fallback icon is set only while a context is still available.
                        if (getContext() != null) {
                            icon.setImageDrawable(activity.loadClassicIcon(getContext()));
                        }
                    }
                });

            } else {
                icon.setImageDrawable(activity.loadClassicIcon(getContext()));
            }
        }
        text.setText(displayName);
        // Example: a count of 3 shows "3" on a visible badge; a count of 0 or less clears the
        // badge text and sets it to GONE.
        int badgeCount = activity.getBadgeCount(getEncounterContext());
        if (badgeCount > 0) {
            badge.setText(String.valueOf(badgeCount));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setText("");
            badge.setVisibility(View.GONE);
        }

        // With a positive count, the accessibility label fills a format string with the name and
        // the count, for example displayName and "3"; otherwise the label is the name alone.
        if (getContext() != null && badgeCount > 0) {
            buttonView.setContentDescription(getContext().getString(R.string.wp_now_activity_button_acc_label_classic, displayName, String.valueOf(badgeCount)));
        }
        else {
            buttonView.setContentDescription(displayName);
        }

        return buttonView;
    }

    private void launchActivity(@NonNull Feature2 activity) {
        PatientContext patientContext = getPatientContext();
        EncounterContext context = getEncounterContext();
        // Nothing happens unless both contexts are present and the fragment has a context.
        if (patientContext != null && context != null && getContext() != null) {
            // Custom activities open by deep link and need a patient; without one, a generic
            // server error toast is shown instead.
            if (activity.getActivity() == ActivityType.Custom) {
                if (patientContext.getPatient() != null) {
                    activity.getActivity().launchDeepLinkActivity(getContext(), patientContext.getPatient(), activity.getLaunchUri());
                } else {
                    showServerError();
                }
            } else {
                Fragment launchFragment = activity.getActivity().getLaunchFragment(patientContext, context, getContext(), activity.getDisplayName(getContext(), patientContext));
                if (launchFragment != null) {
                    ComponentHost hostComponent = null;
                    // The host is the parent fragment when it implements ComponentHost, otherwise
                    // the hosting context; if neither implements it, the fragment is built but
                    // never launched.
                    if (getParentFragment() instanceof ComponentHost) {
                        hostComponent = (ComponentHost) getParentFragment();
                    } else if (getContext() instanceof ComponentHost) {
                        hostComponent = (ComponentHost) getContext();
                    }
                    if (hostComponent != null) {
                        hostComponent.launchComponentFragment(launchFragment, NavigationType.NEW_WORKFLOW);
                    }
                }
            }
        }
    }

    @Nullable
    private PatientContext getPatientContext() {
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            return getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        return null;
    }

    @Nullable
    private EncounterContext getEncounterContext() {
        if (getArguments() != null && getArguments().containsKey(KEY_ENCOUNTER_CONTEXT)) {
            return getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }
        return null;
    }

    @Nullable
    private CharSequence getActivityHeaderLabel() {
        if (getArguments() != null && getArguments().containsKey(KEY_ACTIVITY_HEADER_LABEL)) {
            return getArguments().getCharSequence(KEY_ACTIVITY_HEADER_LABEL);
        }
        return null;
    }

    private void showServerError() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the first feature whose descriptor matches the given one, ignoring case. It stops
     * without a request if that feature has no badge count, or if the encounter context or its
     * encounter is missing. Later matches are never checked.
     */
    private void loadActivityByDescriptor(@NonNull String descriptor) {
        final ArrayList<Feature2> activities = this.getActivities();
        if (activities == null) {
            return;
        }

        for (final Feature2 feature : activities) {
            String featureDescriptor = ActivityType.getFeatureActivityDescriptor(feature.getActivity());
            if (descriptor.equalsIgnoreCase(featureDescriptor)) {
                if (!feature.hasBadgeCount()) {
                    return;
                }
                EncounterContext encounterContext = this.getEncounterContext();
                if (encounterContext == null) {
                    return;
                }
                Encounter encounter = encounterContext.getEncounter();
                if (encounter == null) {
                    return;
                }


                // The request is built from the feature's own descriptor plus the encounter's
                // identifier and universal identifier.
                WebServiceRequest badgeRequest = MyChartNowRequestProvider.getInstance().createBadgeCountRequest(featureDescriptor, encounterContext, encounter.getIdentifier(), encounter.getUniversalIdentifier());
                badgeRequest.setCompleteListener(new CompleteListener<BadgeInfo>() {
                    @Override
                    public void onWebServiceComplete(BadgeInfo response) {
                        onBadgeInfoReceived(response);
                    }

                    public void onBadgeInfoReceived(@NonNull BadgeInfo badgeInfo) {
                        // The feature in the list is updated in place and the list is stored back
                        // under KEY_ACTIVITIES. refreshActivityGrid then rebuilds every button so
                        // the new count appears; if the view is gone by then, only the arguments
                        // change.
                        feature.setBadgeCount(badgeInfo.getCount());
                        if(getArguments() != null){
                            getArguments().putParcelableArrayList(KEY_ACTIVITIES, activities);
                        }
                        refreshActivityGrid();
                    }
                });
                // The method returns right after starting the request; the new count is applied
                // only in the listener.
                badgeRequest.run();
                return;
            }
        }
    }

}
