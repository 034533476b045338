/*
 * Shows a compact row of an encounter's care team providers, with a "see all" entry, a loading
 * view and an error view. onCreateView fixes the row height from a measured sample item and
 * recomputes how many items fit whenever the width changes. onViewCreated then asks the
 * activity-scoped CareTeamViewModel for the encounter's care team and observes the LiveData. Each
 * list it delivers is drawn by displayProviders, up to visibleProviderCount items. Taps on an item
 * or on "see all" are sent to a ComponentHost found through the parent fragment or the context.
 */
package com.brivitra.patientengagement.careteam.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.models.CareTeamBio;
import com.brivitra.patientengagement.careteam.models.CareTeamList;
import com.brivitra.patientengagement.careteam.models.CareTeamMemberInfo;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider;
import com.brivitra.patientengagement.careteam.models.CareTeamViewModel;
import com.brivitra.patientengagement.careteam.models.ProviderDetail;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.CircleAvatarDrawable;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;

import java.util.ArrayList;

public class EncounterProviderWidgetFragment extends Fragment implements Observer<CareTeamList>, CareTeamViewModel.CareTeamErrorListener {

    private static final String KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.careteam.fragments.EncounterSpecificProviderWidgetFragment.KEY_ENCOUNTER_CONTEXT";
    private static final String KEY_ACTIVITY_TITLE = "com.brivitra.patientengagement.careteam.fragments.EncounterSpecificProviderWidgetFragment.KEY_ACTIVITY_TITLE";
    /**
     * Multiplies the half-margin dimension, so margin becomes two half margins (a full gap) in
     * pixels.
     */
    private static final double FLEXBOX_MARGIN_IN_DP = 2.0;
    /**
     * Multiplies that gap into the fixed container height, leaving room for one gap above and one
     * below the items.
     */
    private static final double FLEXBOX_ROW_COUNT = 2.0;
    private EncounterContext encounterContext;
    private LiveData<CareTeamList> providersLiveData;
    private LinearLayout providersContainer;
    private View seeAllView;
    private View loadingView;
    private View errorView;
    /**
     * Stays 0 until the first layout with a new width, and displayProviders draws nothing while it
     * is 0.
     */
    private int visibleProviderCount; //The number of providers that is visible in the space allocated
    private String activityTitle;

    /**
     * Both values go into the arguments, so they survive re-creation. A null title still stores
     * the key, so onCreate's containsKey check passes.
     */
    public static EncounterProviderWidgetFragment newInstance(@NonNull EncounterContext encounterContext, @Nullable String activityTitle){
        EncounterProviderWidgetFragment rtn = new EncounterProviderWidgetFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        args.putString(KEY_ACTIVITY_TITLE, activityTitle);
        rtn.setArguments(args);

        return rtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are needed. If either is missing, encounterContext stays null, and
        // loadProviders and both click handlers then do nothing.
        if (getArguments() != null && getArguments().containsKey(KEY_ENCOUNTER_CONTEXT) && getArguments().containsKey(KEY_ACTIVITY_TITLE)) {
            encounterContext = getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
            activityTitle = getArguments().getString(KEY_ACTIVITY_TITLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rtn = inflater.inflate(R.layout.wp_careteam_widget_encounter_fragment, container, false);
        providersContainer = rtn.findViewById(R.id.wp_careteam_widget_encounter_linearlayout);
        seeAllView = rtn.findViewById(R.id.wp_careteam_widget_encounter_seeall_view);
        loadingView = rtn.findViewById(R.id.wp_careteam_widget_encounter_loadingview);
        errorView = rtn.findViewById(R.id.wp_careteam_widget_encounter_errortext);
        if (providersContainer != null) {
            // A throwaway item, inflated only to read its natural size. It is never added to the
            // container.
            View fakeProviderItemView = LayoutInflater.from(providersContainer.getContext()).inflate(R.layout.wp_careteam_widget_encounter_provider_item, providersContainer, false);
            // Unspecified specs let the item report the height it wants without any parent limit.
            fakeProviderItemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int height = fakeProviderItemView.getMeasuredHeight();
            final double margin = getResources().getDimension(R.dimen.wp_general_margin_half) * FLEXBOX_MARGIN_IN_DP;
            ViewGroup.LayoutParams lp = providersContainer.getLayoutParams();
            // Example: item height 120 px and margin 16 px give 120 + ceil(2 × 16) = 152 px.
            lp.height = height + (int) Math.ceil(FLEXBOX_ROW_COUNT * margin);
            providersContainer.setLayoutParams(lp);
            providersContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int newWidth = right - left;
                    int oldWidth = oldRight - oldLeft;
                    // Only width changes matter, because the height was fixed above.
                    if (newWidth != oldWidth) {
                        int oldVisibleProviderCount = visibleProviderCount;
                        // Each slot is the item height, used as its width, plus one gap, after one
                        // leading gap. Example: width 500, height 120, margin 16 gives (500 − 16)
                        // / 136 = 3.55, so 3. A width too small for one slot still gives 1.
                        visibleProviderCount = Math.max(1, (int) ((newWidth - margin) / (height + margin)));
                        // Redraws only when the count changed and a list has already loaded, using
                        // the LiveData's latest value.
                        if (oldVisibleProviderCount != visibleProviderCount && providersLiveData != null) {
                            CareTeamList providerList = providersLiveData.getValue();
                            if (providerList != null) {
                                displayProviders(providerList.getVisibleProviders());
                            }
                        }
                    }
                }
            });
        }
        // The theme tint needs an organization. Without one, the icon and label keep their layout
        // colors.
        if (seeAllView != null && encounterContext != null && encounterContext.getOrganization() != null) {
            int tintColor = encounterContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            ((ImageView) rtn.findViewById(R.id.wp_careteam_widget_encounter_seeall_icon)).setColorFilter(tintColor);
            ((TextView) rtn.findViewById(R.id.wp_careteam_widget_encounter_seeall_label)).setTextColor(tintColor);
        }
        if (seeAllView != null) {
            seeAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing without a host, because the list fragment cannot be launched.
                    if (encounterContext != null && getComponentHost() != null) {
                        final Fragment listFragment = ProviderListFragment.newInstance(encounterContext, true, activityTitle);
                        getComponentHost().launchComponentFragment(listFragment, NavigationType.NEW_WORKFLOW);
                    }
                }
            });
        }
        return rtn;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, because loadProviders toggles the views found there.
        loadProviders();
    }

    private void loadProviders(){
        // Without an activity, context or encounter, no request is made and the loading view is
        // never shown.
        if (getActivity() != null && getContext() != null && encounterContext != null) {
            if (seeAllView != null) {
                seeAllView.setVisibility(View.GONE);
            }
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }

            // Scoped to the activity, so every fragment of that activity shares this view model
            // instance. This fragment is passed as the error listener.
            CareTeamViewModel viewModel = ViewModelProviders.of(getActivity()).get(CareTeamViewModel.class);
            providersLiveData = viewModel.getEncounterCareTeam(getContext(), encounterContext, this);

            // Show an already loaded value right away instead of waiting for the observer callback.
            final CareTeamList careTeamList = providersLiveData.getValue();
            // LiveData also sends its current value to a new active observer, so onChanged can run
            // twice for one list. That is harmless, because each render replaces the container's
            // children.
            if (careTeamList != null) {
                onChanged(careTeamList);
            }

            // Tied to this fragment's lifecycle, so updates stop when it is destroyed.
            providersLiveData.observe(this, this);
        }
    }

    @Override
    public void onChanged(@Nullable CareTeamList careTeamList) {
        // A null list is treated as an unknown web error and goes through onError, so it gets the
        // same host and error-text handling.
        if (careTeamList == null ) {
            onError(new WebServiceException(WebServiceExceptionType.WebUnknownError, getClass().getName()));
            return;
        }
        // "See all" is made visible before rendering, so the delayed animation set in
        // displayProviders plays on a visible view.
        if (seeAllView != null) {
            seeAllView.setVisibility(View.VISIBLE);
        }
        displayProviders(careTeamList.getVisibleProviders());
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(WebServiceException webException) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        ComponentHost host = getComponentHost();
        // The host gets the first chance to handle the failure. The error text shows only when
        // there is no host or the host declines.
        if (host == null || !host.handleWebServiceTaskFailed(webException)) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void displayProviders(ArrayList<CareTeamMemberInfo> list){
        // Skipped until the layout listener has set a count. That listener redraws once it has
        // one.
        if (providersContainer != null && visibleProviderCount != 0) {
            final ArrayList<View> providerViews = new ArrayList<>();
            // Example: count 3 and five providers draw items 0 to 2. Two providers draw two items.
            for (int i = 0;i < visibleProviderCount && i < list.size();i++) {
                // Every drawn entry must be a CareTeamProvider, or the cast throws
                // ClassCastException.
                final CareTeamProvider provider = (CareTeamProvider) list.get(i);

                View providerView = LayoutInflater.from(providersContainer.getContext()).inflate(R.layout.wp_careteam_widget_encounter_provider_item, providersContainer, false);

                ProviderImageView ivProviderImage = providerView.findViewById(R.id.wp_careteam_widget_encounter_provider_item_image);
                int providerColor = provider.getDisplayColor(ivProviderImage.getContext());
                ivProviderImage.setProviderImage(provider, provider.getName(), encounterContext, providerColor, 2);

                ImageView feature = providerView.findViewById(R.id.wp_careteam_widget_encounter_provider_item_icon);
                // Invisible rather than gone, so the icon keeps its space and featured and plain
                // items line up.
                feature.setVisibility(View.INVISIBLE);
                if (provider.getFeatured()) {
                    Bitmap bm = BitmapFactory.decodeResource(feature.getResources(), R.drawable.wp_careteam_featured_provider_pin);
                    feature.setImageDrawable(new CircleAvatarDrawable(feature.getContext(), bm, (char)32, providerColor, feature.getResources().getColor(R.color.wp_White), 2));
                    feature.setVisibility(View.VISIBLE);
                }

                TextView tvProviderName = providerView.findViewById(R.id.wp_careteam_widget_encounter_provider_item_name);
                tvProviderName.setText(provider.getName());

                TextView tvProviderSpec = providerView.findViewById(R.id.wp_careteam_widget_encounter_provider_item_role);
                tvProviderSpec.setText(provider.getRoleText(tvProviderSpec.getContext()));
                tvProviderSpec.setContentDescription(provider.getRoleText(tvProviderSpec.getContext())); //Make the role from read from accessibility

                providerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (encounterContext != null && getComponentHost() != null) {
                            // ProviderDetail instances carry enough to build a full bio. Other
                            // providers pass only their ID and name.
                            final Fragment detailFragment =
                                provider instanceof ProviderDetail ?
                                    ProviderBioFragment.newInstance(encounterContext, new CareTeamBio((ProviderDetail)provider), provider.getFeatured()) :
                                    ProviderBioFragment.newInstance(encounterContext, provider.getProviderID(), provider.getName(), provider.getFeatured());
                            getComponentHost().launchComponentFragment(detailFragment, NavigationType.INFORMATION_POPOVER);
                        }
                    }
                });

                // Each of these have an increasing delay to create a staggered effect when opening the card.
                Animation animation =
                        AnimationUtils.loadAnimation(getContext(), R.anim.wp_appear);
                animation.setDuration(400);
                // Example: the third item (i = 2) starts 100 ms after the first.
                animation.setStartOffset(i * 50);
                providerView.setAnimation(animation);
                providerViews.add(providerView);
            }

            // The swap is posted so it runs after the current pass, including when this method is
            // called from onLayoutChange. Removing the old children first makes each render
            // replace the row instead of appending to it.
            providersContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (providersContainer.getChildCount() > 0) {
                        providersContainer.removeAllViews();
                    }
                    for (View view:providerViews) {
                        providersContainer.addView(view);
                    }
                }
            });

            if (seeAllView != null) {
                // The see all button appears after all of the provider items.
                Animation animation =
                        AnimationUtils.loadAnimation(getContext(), R.anim.wp_appear);
                animation.setDuration(400);
                // Starts after the last item. Example: three items give 150 ms.
                animation.setStartOffset(providerViews.size() * 50);
                seeAllView.setAnimation(animation);
            }
        }
    }

    /**
     * Looks at the parent fragment first, then the context (usually the activity). It returns null
     * when neither implements ComponentHost.
     */
    @Nullable
    private ComponentHost getComponentHost(){
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost)getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            return (ComponentHost)getContext();
        } else {
            return null;
        }
    }
}
