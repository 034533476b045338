/*
 * Shows a horizontally scrolling row of the patient's care team providers on the springboard. It
 * can also show an error icon for organizations whose care team data failed, and a link to the
 * full provider list. newInstance packs the providers and failed organizations into the argument
 * bundle. onCreate unpacks them into the two fields and drops providers marked hidden from the
 * care team. onCreateView then inflates one animated, equally wide item per remaining provider.
 * Taps open a provider detail dialog or an organization info dialog, or launch the provider list
 * through the ComponentHost that findHost resolves.
 */
package epic.mychart.android.library.springboard;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.fragments.ProviderListFragment;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.sharedcontrol.OrganizationInfoDialog;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A fragment that displays information about patient's care team in the springboard.
 */
public class CareTeamFragment extends MyChartBaseFragment {
    /**
     * Visible providers, filled in onCreate from the arguments; the capacity of 4 only presizes
     * the list and does not limit it.
     */
    private final ArrayList<Provider> providers = new ArrayList<>(4);
    /**
     * Organizations whose care team data failed to load; when this is non-empty, bindErrorIcon
     * makes the error icon visible and clickable.
     */
    private final List<OrganizationInfo> failedOrgs = new ArrayList<>();

    /**
     * Returns a new instance of the Care Team Fragment.
     * @return A new Care Team fragment.
     */
    public static CareTeamFragment newInstance(@NonNull Collection<Provider> providers, List<OrganizationInfo> failedOrgs) {
        // Both collections must be non-null, because the ArrayList copy constructors below read
        // them directly.
        CareTeamFragment fragment = new CareTeamFragment();
        Bundle args = new Bundle();

        // Convert the provided collections into parcelable lists
        ArrayList<Provider> careTeam = new ArrayList<>(providers);
        // putParcelableArrayList needs an ArrayList, so each collection is copied into a new one
        // rather than stored as passed.
        ArrayList<OrganizationInfo> oi = new ArrayList<OrganizationInfo>(failedOrgs);

        // These keys must match the ones read back in onCreate, or the fragment starts with no
        // providers and no failed organizations.
        args.putParcelableArrayList(".springboard.WPPatientCareTeamFragment#_careTeam", careTeam);
        args.putParcelableArrayList(".springboard.WPPatientCareTeamFragment#_failedOrgs", oi);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Arguments are read only while providers is empty, so a repeated onCreate on the same
        // instance does not append the same providers a second time.
        if (providers.isEmpty()) {
            // Grab the care team and failed orgs from the arguments
            Bundle args = getArguments();
            if (args != null) {
                ArrayList<Provider> careTeam = args.getParcelableArrayList(".springboard.WPPatientCareTeamFragment#_careTeam");
                List<OrganizationInfo> failed = args.getParcelableArrayList(".springboard.WPPatientCareTeamFragment#_failedOrgs");
                // Don't show hidden providers
                for (Provider p : careTeam) {
                    // Example: 5 providers with 2 hidden leave 3 items, and onCreateView computes
                    // the column width for 3.
                    if (!p.isCareTeamHidden()) {
                        providers.add(p);
                    }
                }
                // Cleared before refilling so the list mirrors the arguments, and null or empty
                // failed lists leave it empty.
                failedOrgs.clear();
                if (failed != null && failed.size() > 0) {
                    failedOrgs.addAll(failed);
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // With no active session, the fragment gets no view and nothing below runs.
        if (!ViewUtils.isSessionActive()) {
            return null;
        }

        View v = inflater.inflate(R.layout.wp_spr_patient_providers_fragment, container, false);
        LinearLayout providersRoot = (LinearLayout) v.findViewById(R.id.wp_fragment_pt_providers_root);
        HorizontalScrollView scroller = (HorizontalScrollView) v.findViewById(R.id.wp_fragment_pt_providers_scroll);
        TextView providersTitle = (TextView) v.findViewById(R.id.wp_fragment_pt_providers_title);

        // Apply the organization's theme colors
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme, the title keeps the colors from the layout.
        if (theme != null) {
            providersTitle.setTextColor(
                    theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            providersTitle.setBackgroundColor(
                    theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // The error icon is bound only when this feature is available; otherwise it keeps whatever
        // state the layout gives it.
        boolean h2gEnabled = SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED);
        if (h2gEnabled) {
            bindErrorIcon(v);
        }

        // Compute the item width from the screen width and the number of providers
        Resources res = getResources();
        int panelWidth = res.getDisplayMetrics().widthPixels;
        // Gets the screen width, the minimum item width and the provider count, and rounds the
        // float result to whole pixels; every item gets this same width.
        int colWidth = Math.round(ThemeUtils.computeColumnWidth(
                panelWidth,
                res.getDimension(R.dimen.wp_fragment_careteam_itemminwidth),
                providers.size(),
                false));

        for (int i = 0; i < providers.size(); i++) {
            final Provider provider = providers.get(i);
            // Inflating with providersRoot as root but not attaching gives the item layout params,
            // which the next line relies on.
            LinearLayout providerView = (LinearLayout)inflater.inflate(R.layout.wp_spr_patient_providers_item_fragment, providersRoot, false);
            // Setting the width before addView means the item is measured at the column width.
            providerView.getLayoutParams().width = colWidth;
            ProviderImageView photoView = providerView.findViewById(R.id.wp_fragment_pt_providers_photo);
            photoView.setProvider(provider, provider.getName());
            TextView nameView = providerView.findViewById(R.id.wp_fragment_pt_providers_name);
            nameView.setText(provider.getName());
            ImageView externalBadge = providerView.findViewById(R.id.wp_fragment_provider_external_data_badge);
            // Only switched to visible; items are freshly inflated, so non-external providers keep
            // the layout's default badge visibility.
            if (provider.isExternalOrganization()) {
                externalBadge.setVisibility(View.VISIBLE);
            }

            // Set animations for this item, staggered by position
            long duration = getResources().getInteger(R.integer.wp_main_animationduration);
            // Staggers items by 50 ms each: item 0 starts at 0 ms, item 3 at 150 ms, so the row
            // animates in from left to right.
            long startOffset = i * 50;

            Animation bounce = AnimationUtils.loadAnimation(getContext(), R.anim.wp_boop);
            bounce.setStartOffset(startOffset);
            // A tension of 2 makes the bounce overshoot its end value before settling; the bounce
            // keeps the duration from its animation resource.
            bounce.setInterpolator(new OvershootInterpolator(2f));

            Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.wp_fade_in);
            fadeIn.setStartOffset(startOffset);
            // The fade-in and the name animation share the duration from the integer resource, so
            // photo and name finish together.
            fadeIn.setDuration(duration);

            // The name view's animation is simpler
            Animation appear = AnimationUtils.loadAnimation(getContext(), R.anim.wp_appear);
            appear.setDuration(duration);
            appear.setStartOffset(startOffset);

            // Passing false keeps each child animation's own interpolator, so the overshoot
            // applies only to the bounce and not to the fade.
            AnimationSet photoAnimation = new AnimationSet(false);
            photoAnimation.addAnimation(bounce);
            photoAnimation.addAnimation(fadeIn);
            photoView.setAnimation(photoAnimation);
            nameView.setAnimation(appear);

            providerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // provider is final per iteration, so each item's listener opens its own
                    // provider.
                    showProviderDetail(provider, view);
                }
            });

            // Add the item to the list
            providersRoot.addView(providerView);
        }

        // Shown when no provider survived the hidden filter, including an empty input collection.
        if (providers.size() == 0) {
            View noData = (TextView) v.findViewById(R.id.wp_careteam_widget_no_member_label);
            noData.setVisibility(View.VISIBLE);
        }

        View manageAllView = v.findViewById(R.id.wp_careteam_widget_manage_all_view);
        // The Manage All view is looked up with a null check; when it is absent, no link colors or
        // click handler are applied.
        if (manageAllView != null) {
            // We'll change the color of the 'Manage All' items if we have a theme.
            if (theme != null) {
                int linkColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
                ImageView icon = v.findViewById(R.id.wp_careteam_widget_manage_all_icon);
                icon.setColorFilter(linkColor);
                TextView text = v.findViewById(R.id.wp_careteam_widget_manage_all_label);
                text.setTextColor(linkColor);
            }

            manageAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PatientContext patientContext = SessionUtil.getCurrentPatientContext();
                    // The host is resolved here and again on the next line; if neither the parent
                    // fragment nor the context is a ComponentHost, the tap does nothing.
                    if(patientContext != null && CareTeamFragment.getHost(CareTeamFragment.this) != null) {
                        ProviderListFragment providerListFragment = ProviderListFragment.newInstance(patientContext, false, getString(com.brivitra.patientengagement.careteam.R.string.wp_care_team_activity_title));
                        // Opens the full provider list as a new workflow through the host, titled
                        // with the care team activity string.
                        getHost(CareTeamFragment.this).launchComponentFragment(providerListFragment, NavigationType.NEW_WORKFLOW);
                    }
                }
            });
        }

        return(v);
    }

    /**
     * Static entry point that delegates to findHost on the given fragment.
     */
    public static ComponentHost getHost(CareTeamFragment careTeamFragment) {
        return careTeamFragment.findHost();
    }

    @Nullable
    private ComponentHost findHost() {
        ComponentHost host = null;
        if (getParentFragment() instanceof ComponentHost) {
            host = (ComponentHost)getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            host = (ComponentHost)getContext();
        }
        return host;
    }

    private void showProviderDetail(Provider provider, View view) {
        ComponentHost host = findHost();

        // host may be null here and is handed to the detail fragment as is.
        ProviderDetailFragment fragment = ProviderDetailFragment.newInstanceWithLauncher(provider, host);
        // Shown through this fragment's getFragmentManager under a fixed tag.
        fragment.show(getFragmentManager(), ".springboard.WPPatientCareTeamFragment#providerDetailFragment");
    }

    private void showOrganizationInfo(View view) {
        String message = getString(R.string.wp_community_ct_popup_title);
        // The dialog receives the current failedOrgs list together with the popup title string.
        OrganizationInfoDialog orgDialog = OrganizationInfoDialog.newInstance(failedOrgs, message);
        // Shown through the activity's support fragment manager rather than this fragment's
        // manager.
        orgDialog.show(getActivity().getSupportFragmentManager(), "OrganizationInfoPopup");
    }

    /**
     * Examines the layout's failed orgs to determine if an error icon needs to be displayed or not. If the failedOrgs list is empty, the error icon will not be clickable.
     */
    private void bindErrorIcon(View rootView) {
        // The icon is tinted whenever a theme exists, even if it stays hidden.
        ImageView errorIcon = (ImageView) rootView.findViewById(R.id.wp_pt_providers_h2g_error_icon);

        // Tint the icon with the theme's header text color.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            int headerTextColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR);
            errorIcon.setColorFilter(headerTextColor);
        }

        // Failed connection logic happens here.
        if (failedOrgs.size() > 0) {
            // With no failed organizations, the icon keeps its layout visibility and gets no click
            // listener, so tapping it does nothing.
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOrganizationInfo(v);
                }
            });
        }
    }
}
