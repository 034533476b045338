/*
 * Builds a list of tappable activity buttons for one encounter from the patient context, encounter
 * context, feature list and header label that newInstance stores in the fragment arguments.
 * onCreateView sets up the header and registers a local broadcast receiver for badge
 * invalidations. onViewCreated then fills the list, keeping only features the encounter has
 * security for and that have a valid custom icon, and hides the whole view when none qualify. The
 * arguments are the shared state: every getter reads them afresh, and refreshActivity writes the
 * feature list back after fetching a new badge count so the next rebuild sees it. A tap opens
 * either a deep link or a component fragment through a host, and onDestroyView unregisters the
 * receiver.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.mychartnow.MyChartNowRequestProvider;
import com.brivitra.patientengagement.mychartnow.MyChartNowRequestFactory;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.ActivityType;
import com.brivitra.patientengagement.mychartnow.models.BadgeInfo;
import com.brivitra.patientengagement.mychartnow.models.Feature2;

import java.util.ArrayList;

public class MyChartNowActivityFragment extends Fragment {

    private static final String KEY_PATIENT_CONTEXT = ".mychartnow.MyChartNowActivityFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_ENCOUNTER_CONTEXT = ".mychartnow.MyChartNowActivityFragment.KEY_ENCOUNTER_CONTEXT";
    private static final String KEY_ACTIVITIES = ".mychartnow.MyChartNowActivityFragment.KEY_ACTIVITIES";
    private static final String KEY_ACTIVITY_HEADER_LABEL = ".mychartnow.MyChartNowActivityFragment.KEY_ACTIVITY_HEADER_LABEL";

    /**
     * Assigned in onCreateView. While it is null, populateActivities builds no buttons and hides
     * the root view.
     */
    public LinearLayout activityListLayout;

    /**
     * Acts only when both the activity descriptor extra and the encounter extra are present and
     * the encounter matches this fragment's own. Broadcasts for other encounters are ignored.
     */
    public BroadcastReceiver badgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ACTIVITY")
                    && intent.hasExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ENCOUNTER")) {
                EncounterContext invalidatedEncounterContext = intent.getParcelableExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ENCOUNTER");
                String activityDescriptor = intent.getStringExtra("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED_KEY_ACTIVITY");
                if (invalidatedEncounterContext.isSameEncounter(getEncounterContext())) {
                    refreshActivity(activityDescriptor);
                }
            }
        }
    };

    /**
     * Everything is passed as arguments rather than fields, so the framework restores the data
     * when it recreates the fragment.
     */
    public static Fragment newInstance(PatientContext patientContext, EncounterContext encounterContext, ArrayList<Feature2> activities, CharSequence headerLabel) {
        Fragment fragment = new MyChartNowActivityFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        arguments.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        arguments.putParcelableArrayList(KEY_ACTIVITIES, activities);
        arguments.putCharSequence(KEY_ACTIVITY_HEADER_LABEL, headerLabel);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        populateActivities(view);
    }

    /**
     * Populate this fragment with activities from the fragment's arguments
     *
     * @param rootView The fragment's root view
     */
    public final void populateActivities(View rootView) {
        ArrayList<Feature2> activities = getActivities();
        PatientContext patientContext = getPatientContext();
        EncounterContext encounterContext = getEncounterContext();
        // With no patient or encounter context, nothing is rebuilt and the root view keeps its
        // current visibility.
        if (patientContext != null && encounterContext != null) {
            boolean shouldShow = false;
            if (activities != null && activityListLayout != null) {
                // Clearing first lets reloadActivities rebuild the list repeatedly without
                // duplicating buttons.
                activityListLayout.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                for (int i = 0; i < activities.size(); ++i) {
                    final Feature2 feature = activities.get(i);
                    if (feature.getActivity().hasSecurityForEncounter(encounterContext) && feature.isValidCustomIcon()) {
                        // The last flag is based on the position in the full list, not among the
                        // buttons shown. With three features where the third is filtered out, the
                        // second button gets false and keeps its spacer.
                        View button = createActivityButton(inflater, feature, i == activities.size() - 1);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                // The try/finally records the Dynatrace click exit even if
                                // launchActivity throws.
                                Callback.onClick_enter(clickedView);
                                try {
                                    launchActivity(feature);
                                } finally {
                                    Callback.onClick_exit();
                                }
                            }
                        });
                        activityListLayout.addView(button);
                        shouldShow = true;
                    }
                }
            }
            // The fragment's root view is hidden when no button was added, including when the
            // activity list is null.
            if (!shouldShow) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads cached activities and repopulates
     */
    public final void reloadActivities() {
        // getView returns null before onCreateView and after the view is destroyed, for example
        // when a badge response arrives late. In that case nothing is rebuilt.
        View rootView = getView();
        if (rootView != null) {
            populateActivities(rootView);
        }
    }

    /**
     * Displays the server error toast.
     */
    public final void showServerError() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes an activity with the given descriptor
     *
     * @param activityDescriptor The descriptor specifying which activity to refresh
     */
    public final void refreshActivity(String activityDescriptor) {
        ArrayList<Feature2> activities = getActivities();
        if (activities == null) {
            return;
        }

        // Only the first feature whose descriptor matches, ignoring case, is handled. The method
        // returns after starting its request, or earlier if encounter data is missing.
        for (final Feature2 feature : activities) {
            String featureActivityDescriptor = ActivityType.getFeatureActivityDescriptor(feature.getActivity());
            if (activityDescriptor.equalsIgnoreCase(featureActivityDescriptor)) {
                //Without a badge count, reload our activities right away
                if (!feature.hasBadgeCount()) {
                    // Even after this immediate rebuild, the badge request below is still sent for
                    // the feature.
                    reloadActivities();
                }

                //Get the current encounter context
                final EncounterContext encounterContext;
                if (getEncounterContext() == null) {
                    return;
                } else {
                    encounterContext = getEncounterContext();
                }

                //Get the current encounter for our badge update request
                final Encounter encounter;
                if (getEncounterContext().getEncounter() == null) {
                    return;
                } else {
                    encounter = getEncounterContext().getEncounter();
                }

                MyChartNowRequestFactory myChartNowRequestProvider = MyChartNowRequestProvider.getInstance();
                // The badge request is scoped to the feature's descriptor and to both identifiers
                // of the current encounter.
                WebServiceRequest repopulatingBadgeInfoRequest = myChartNowRequestProvider.createBadgeCountRequest(featureActivityDescriptor, encounterContext, encounter.getIdentifier(), encounter.getUniversalIdentifier());
                repopulatingBadgeInfoRequest.setCompleteListener(new CompleteListener() {
                    @Override
                    public void onWebServiceComplete(Object responseObj) {
                        // The response object is cast to BadgeInfo, so this request is expected to
                        // deliver that type.
                        onBadgeInfoLoaded((BadgeInfo) responseObj);
                    }

                    public void onBadgeInfoLoaded(BadgeInfo badgeInfo) {
                        //Update our feature's badge count and push our update to the activities arguments before reloading
                        feature.setBadgeCount(badgeInfo.getCount());
                        if (getArguments() != null) {
                            // Stores the list holding the updated feature back under
                            // KEY_ACTIVITIES, because reloadActivities rebuilds from the
                            // arguments, not from this local list.
                            getArguments().putParcelableArrayList(KEY_ACTIVITIES, activities);
                        }
                        reloadActivities();
                    }
                });
                repopulatingBadgeInfoRequest.run();
                return;
            }
        }
    }

    /**
     * @return The header label this fragment should display
     */
    public final CharSequence getHeaderLabel() {
        // Returns null when there are no arguments or no label; onCreateView then hides the
        // header.
        if (getArguments() != null && getArguments().containsKey(KEY_ACTIVITY_HEADER_LABEL)) {
            return getArguments().getCharSequence(KEY_ACTIVITY_HEADER_LABEL);
        }
        return null;
    }

    /**
     * Colorize an activity's icon
     *
     * @param icon The icon to colorize
     */
    public final void colorizeIcon(ImageView icon) {
        // The tint comes from the patient's colour. Without a patient context the icon keeps its
        // original colours.
        if (getPatientContext() != null) {
            int color = getPatientContext().getPatient().getColor(getContext());
            UiHelpers.colorifyDrawable(icon.getDrawable(), color);
        }
    }

    /**
     * Launch an activity from a feature
     *
     * @param feature The feature to launch from
     */
    public final void launchActivity(Feature2 feature) {
        PatientContext patientContext = getPatientContext();
        EncounterContext encounterContext = getEncounterContext();
        Context context = getContext();
        if (patientContext != null && encounterContext != null && context != null) {
            // Custom activities open their launch URI as a deep link, which needs a patient;
            // without one, the generic server error toast is shown. Other activity types build a
            // launch fragment instead.
            if (feature.getActivity() == ActivityType.Custom) {
                if (patientContext.getPatient() != null) {
                    feature.getActivity().launchDeepLinkActivity(context, patientContext.getPatient(), feature.getLaunchUri());
                } else {
                    showServerError();
                }
            } else {
                String navigationTitle = feature.getDisplayName(context, patientContext);
                Fragment fragment = feature.getActivity().getLaunchFragment(patientContext, encounterContext, context, navigationTitle);
                if (fragment != null) {
                    // The fragment goes to the first ComponentHost found, checking the parent
                    // fragment before the context. If neither is a host, or no fragment was built,
                    // the tap does nothing.
                    if (this.getParentFragment() instanceof ComponentHost) {
                        ((ComponentHost) this.getParentFragment()).launchComponentFragment(fragment, feature.getActivity().getNavigationType());
                    } else if (getContext() instanceof ComponentHost) {
                        ((ComponentHost) getContext()).launchComponentFragment(fragment, feature.getActivity().getNavigationType());

                    }
                }
            }
        }
    }

    /**
     * This is the local-icon path. It is used directly when the feature has no image URL, and as
     * the fallback when a remote image load fails.
     */
    public final void loadActivityIcon(Feature2 feature, ImageView button, Context context) {
        //Load the cached, local image
        button.setImageDrawable(feature.loadIcon(context));

        //Apply patient context to the image and colorize it
        colorizeIcon(button);
    }

    /**
     * This and the two getters below return null when the fragment has no arguments or the key is
     * absent.
     */
    public final EncounterContext getEncounterContext() {
        EncounterContext result = null;
        if (getArguments() != null && getArguments().containsKey(KEY_ENCOUNTER_CONTEXT)) {
            result = getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }
        return result;
    }

    public final ArrayList<Feature2> getActivities() {
        ArrayList<Feature2> result = null;
        if (getArguments() != null && getArguments().containsKey(KEY_ACTIVITIES)) {
            result = getArguments().getParcelableArrayList(KEY_ACTIVITIES);
        }
        return result;
    }

    public final PatientContext getPatientContext() {
        PatientContext result = null;
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            result = getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        return result;
    }

    public final View createActivityButton(LayoutInflater inflater, final Feature2 feature, boolean isLastButton) {
        // The list layout is passed as parent so the button's layout params resolve, but
        // attachToRoot is false because populateActivities adds the view itself after setting the
        // click listener.
        View button = inflater.inflate(R.layout.wp_mychart_now_activity_button, activityListLayout, false);
        TextView tv_title = button.findViewById(R.id.wp_now_activity_button_title);
        final ImageView iv_image = button.findViewById(R.id.wp_now_activity_button_image);
        ImageView iv_badge = button.findViewById(R.id.wp_now_activity_button_badge);
        View spacer = button.findViewById(R.id.wp_now_activity_button_spacer);
        final Context context = getContext();
        // The title is built without a patient context, while launchActivity passes the real one
        // when it builds the navigation title.
        String displayName = feature.getDisplayName(context, null);
        tv_title.setText(displayName);
        if (context != null) {
            // A blank image URL goes straight to the local icon. Otherwise the remote image is
            // loaded, and on failure the local icon is used instead. Both paths colourize the
            // result.
            if (StringUtils2.isNullOrWhiteSpace(feature.getImageURL())) {
                loadActivityIcon(feature, iv_image, context);
            } else {
                ImageLoader.loadImage(context, feature, new ImageLoadListener() {
                    @Override
                    public void onImageLoaded(@NonNull BitmapDrawable image, @Nullable ImageSource imageSource) {
                        iv_image.setImageDrawable(image);
                        colorizeIcon(iv_image);
                    }

                    @Override
                    public void onImageLoadFailed(@NonNull ImageSource imageSource) {
                        // The load may finish after the fragment has been detached, in which case
                        // getContext is null and the icon stays unset.
                        if (getContext() != null) {
                            loadActivityIcon(feature, iv_image, getContext());
                        }
                    }
                });
            }
        }
        // The badge dot is tinted from the current organization's theme, whereas the header colour
        // in onCreateView comes from the patient's organization theme.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            int tintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.UNREAD_INDICATOR_DOT_COLOR);
            UiHelpers.colorifyDrawable(iv_badge.getDrawable(), tintColor);
        }
        // Any count above zero shows the dot, bolds the title and switches to the unread
        // accessibility label. A count of zero or less hides the dot and uses the plain name.
        int badgeCount = feature.getBadgeCount(getEncounterContext());
        if (badgeCount > 0) {
            iv_badge.setVisibility(View.VISIBLE);
            tv_title.setTypeface(tv_title.getTypeface(), Typeface.BOLD);
        } else {
            iv_badge.setVisibility(View.GONE);
            tv_title.setTypeface(tv_title.getTypeface(), Typeface.NORMAL);
        }

        if (getContext() != null && badgeCount > 0) {
            button.setContentDescription(getContext().getString(R.string.wp_now_activity_button_unread_acc_label, displayName));
        } else {
            button.setContentDescription(displayName);
        }

        // Only the last button in the list drops its spacer, so there is no trailing gap after the
        // final entry.
        spacer.setVisibility(isLastButton ? View.GONE : View.VISIBLE);
        return button;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.wp_mychart_now_activity_fragment, container, false);

        CharSequence headerText = getHeaderLabel();
        TextView headerTextView = root.findViewById(R.id.wp_mychart_now_activities_header);
        // A label that is null, empty or only whitespace hides the header view entirely.
        if (headerText != null && !StringUtils2.isNullOrWhiteSpace(headerText)) {
            if (getPatientContext() != null && getPatientContext().getOrganization() != null && getPatientContext().getOrganization().getTheme() != null) {
                int headerColor = getPatientContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR);
                headerTextView.setTextColor(headerColor);
            }
            if (getContext() != null && getContext().getResources() != null &&
                    !getContext().getResources().getBoolean(com.brivitra.patientengagement.core.R.bool.wp_is_right_to_left)) {
                // By default, the text direction will be inherited from the parent, which in this case could
                // be different than what we want. We need to make sure we give LTR text to LTR languages
                // and RTL text to RTL languages.
                headerText = headerText.toString();
            }
            headerTextView.setText(headerText);
            headerTextView.setVisibility(View.VISIBLE);
        } else {
            headerTextView.setVisibility(View.GONE);
        }
        // This must be assigned before onViewCreated runs populateActivities, otherwise no buttons
        // are built.
        activityListLayout = root.findViewById(R.id.wp_mychart_now_activity_list);
        Context context = getContext();
        if (context != null) {
            // Registration happens here and unregistration in onDestroyView, so badge broadcasts
            // only arrive while the view exists.
            LocalBroadcastManager.getInstance(context).registerReceiver(badgeReceiver, new IntentFilter("MyChartNowComponentAPI#MCN_BADGE_INVALIDATED"));
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        Context context = getContext();
        if (context != null) {
            // Unregistering before the view is torn down stops late broadcasts from triggering a
            // rebuild on a destroyed view.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(badgeReceiver);
        }
        super.onDestroyView();
    }
}
