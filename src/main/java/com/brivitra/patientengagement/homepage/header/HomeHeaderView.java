/*
 * Builds the home page's header overlay, where the user either picks a person or picks from a
 * short list of features. The constructor inflates the layout and sets the header text from how
 * many persons the user context holds and whether the user has a patient. It then gathers the
 * features and calls refreshTabs. With at most one person, the tab bar is hidden and the features
 * are listed as rows. With more than one, the features become tab bar items and the persons fill
 * the list, with the selected one tinted. Each click is forwarded to the HomePageHeader listener
 * through the shared fields persons, selectedPerson and features, which must be set before
 * refreshTabs runs.
 */
package com.brivitra.patientengagement.homepage.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.BottomNavigationView;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.NavItemClickListener;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.HomePageLayout;
import com.brivitra.patientengagement.homepage.MenuItems;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;
import com.brivitra.patientengagement.homepage.menu.webservice.MenusLiveModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is a FrameLayout that wraps one inflated layout, and it receives tab bar taps through
 * NavItemClickListener.
 */
public class HomeHeaderView extends FrameLayout implements NavItemClickListener {
    public TextView headerText;
    public BottomNavigationView tabBar;
    public LinearLayout listContainer;
    public View rootView;
    // Identifier of the feature looked up in the menus model
    public static String featureId = "32804";
    /**
     * bindHeader copies the user context's person list into this array, or leaves it empty when
     * that list is null, so it is non-null once bindHeader has run.
     */
    public Person[] persons;
    public Person selectedPerson;
    public UserContext userContext;
    public HomePageHeader navListener;
    /**
     * Holds MenuItem2 values in setFeatures order, and that index is the id given to each tab and
     * looked up again in onNavItemClicked.
     */
    public List features;

    /**
     * The anonymous click listeners call this static accessor to reach navListener, so they always
     * see the field's current value.
     */
    public static HomePageHeader getListener(HomeHeaderView view) {
        return view.navListener;
    }

    /**
     * Needs bindHeader and setFeatures to have run, since it reads persons, selectedPerson and
     * features. For example, 3 persons and features [model feature, switch org, logout] give tabs
     * with ids 0 to 2 and three person rows.
     */
    public final void refreshTabs(UserContext uc) {
            // Zero or one person counts as single here, so the features are shown as tappable rows
            // instead of tabs.
            if(!hasMultiplePersons()){
                tabBar.setVisibility(GONE);
                buildFeatureItems(features, uc);
            } else {
                //render the feature tabs to be clicked on
                List<BottomNavigationView.NavigationItem> items = new ArrayList<>();
                for (int i = 0; i < features.size(); i++) {
                    // Each tab's id is its index in features, and onNavItemClicked relies on this
                    // to find the clicked item.
                    items.add(new BottomNavigationView.NavigationItem(
                            i,
                            ((MenuItem2) (features.get(i))).getIcon(getContext()),
                            ((MenuItem2) (features.get(i))).getDisplayText().toString(),
                            0,
                            ((MenuItem2) (features.get(i))).getDisplayText().toString()));
                }

                int themeColor = uc.getUser().getColor(this.getContext());
                // The user's theme color is passed for both color arguments, and 32 dp is
                // converted to pixels for the device density.
                tabBar.initTabs(items, -1, themeColor, themeColor, false, true, (int) UiHelpers.convertDPtoPX(getContext(), 32));
                // Taps on the tab bar come back to onNavItemClicked on this view.
                tabBar.setListener(this);

                // With several persons, the list area shows persons and not features, using the
                // fields bindHeader stored.
                buildPersonItems(persons, selectedPerson);
            }
    }

    /**
     * Picks the header text by case. One or no person gives the feature-options prompt. Several
     * persons with a patient give the organization's custom select-patient string. Several persons
     * without a patient give the select-account prompt. The selected person is stored for the
     * later person list.
     */
    public final void bindHeader(UserContext uc, Person selectedPerson) {
        List<Person> persons = uc.getPersonList();
        if (persons != null) {
            // The array is filled element by element from the list, in the list's order.
            this.persons = new Person[uc.getPersonList().size()];
            for (int i = 0; i < uc.getPersonList().size(); i++) {
                this.persons[i] = uc.getPersonList().get(i);
            }
        } else {
            this.persons = new Person[0];
        }
        this.selectedPerson = selectedPerson;
        if (this.persons.length <= 1) {
            headerText.setText(getResources().getString(R.string.wp_home_header_select_from_feature_options));
            headerText.setContentDescription(getResources().getString(R.string.wp_homepage_accessibility_select_option_or_cancel));
        } else if (!isPatientMissing()) {
            String selectAccountString = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.SELECT_PATIENT_TO_VIEW);
            headerText.setText(selectAccountString);
            String selectAccountPrefix = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.SELECT_PATIENT_TO_VIEW_ACCESSIBILITY);
            headerText.setContentDescription(selectAccountPrefix);
        } else {
            headerText.setText(getResources().getString(R.string.wp_home_header_select_an_account));
            headerText.setContentDescription(getResources().getString(R.string.wp_homepage_accessibility_select_account_or_cancel));
        }
        // Tapping the header asks the listener to refresh, wrapped in Dynatrace's
        // onClick_enter/onClick_exit calls so the click is recorded even if refresh throws.
        headerText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    getListener(HomeHeaderView.this).refresh();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
        // Accessibility services announce the header as a button, because it is clickable text.
        AccessibilityUtil.setAccessibilityRole(headerText, AccessibilityUtil.Role.BUTTON);
    }

    /**
     * Needs the userContext field to be set, which the constructor does before it calls
     * bindHeader.
     */
    public boolean isPatientMissing() {
        return userContext.getUser().getPatient() == null;
    }

    public boolean hasMultiplePersons(){
        return persons.length > 1;
    }

    public void focusHeader() {
        headerText.requestFocus();
    }

    /**
     * The order of steps matters here. navListener and userContext are assigned first because
     * bindHeader and setFeatures read them, and setFeatures must run before refreshTabs, which
     * reads features.
     */
    public HomeHeaderView(@NonNull Context context, UserContext userContext, Person defaultPerson,
                          MenusLiveModel liveModel, HomePageHeader navListener) {
        super(context);
        this.navListener = navListener;
        this.userContext = userContext;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, and addView then gives it full width and
        // content height.
        rootView = layoutInflater.inflate(R.layout.wp_hmp_proxy_selection_window, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(rootView, layoutParams);

        headerText = rootView.findViewById(R.id.wp_menu_header_text);
        tabBar = rootView.findViewById(R.id.wp_tab_bar);
        listContainer = rootView.findViewById(R.id.wp_list_content);

        bindHeader(userContext, defaultPerson);

        setFeatures(liveModel);
        refreshTabs(userContext);

        // Make transparent.
        this.setBackgroundColor(getResources().getColor(R.color.wp_transparent_white));
    }

    /**
     * Builds the feature list in a fixed order: the model's feature if one is found, then
     * switch-organization unless the app is branded, then logout if enabled. A null application
     * component leaves only the model feature. For example, a non-branded app with logout enabled
     * and a found feature gives 3 items.
     */
    private void setFeatures(MenusLiveModel liveModel) {
        List<MenuItem2> features = new ArrayList<>();
        if (liveModel != null) {
            MenuItem2 featureItem = liveModel.getFeature(featureId, this.userContext.getUser());
            if (featureItem != null) {
                features.add(featureItem);
            }
        }

        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null && !applicationComponent.isBrandedApp()) {
            features.add(MenuItems.getSwitchOrgItem(getContext()));
        }

        if (applicationComponent != null && applicationComponent.shouldEnableLogoutButton()) {
            features.add(MenuItems.getLogoutItem(getContext()));
        }

        this.features = features;
    }

    public static class FeatureViewHolder {
        public View rootView;
        public ImageLoaderImageView image;
        public TextView text;
        public View bottomSpacer;

        /**
         * A missing icon makes the image INVISIBLE, not GONE, so it keeps its space and the text
         * stays aligned. A present icon is tinted with the given color once it has loaded.
         */
        public void bind(final MenuItem2 feature, boolean isLast, final int color) {
            ImageSource imageData = feature.getIcon(rootView.getContext());
            if (imageData == null) {
                image.setVisibility(INVISIBLE);
            } else {
                image.setVisibility(VISIBLE);
                image.setImage(imageData, null, null, null, new ImageLoaderImageView.ImageProcessor() {
                    @Override
                    public Drawable processImage(BitmapDrawable resource) {
                        UiHelpers.colorifyDrawable(resource, color);
                        return resource;
                    }
                });
            }

            text.setText(feature.getDisplayText());
            rootView.setContentDescription(feature.getDisplayText());

            // The spacer after the last row is hidden, so no trailing gap is left under the list.
            bottomSpacer.setVisibility(isLast ? GONE : VISIBLE);
        }

        public static View getRootView(FeatureViewHolder holder) {
            return holder.rootView;
        }

        public FeatureViewHolder(@NonNull View rootView) {
            this.rootView = rootView;
            image = rootView.findViewById(R.id.wp_image);
            text = rootView.findViewById(R.id.wp_text);
            bottomSpacer = rootView.findViewById(R.id.wp_bottom_spacer);
        }
    }

    /**
     * Clears the container first, so calling this again replaces the rows instead of adding more.
     */
    public final void buildFeatureItems(List<MenuItem2> features, UserContext userContext) {
        listContainer.removeAllViews();
        int color = userContext.getUser().getColor(this.getContext());
        for (int i = 0; i < features.size(); i++) {
            final MenuItem2 feature = features.get(i);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Each row is inflated without attaching to a parent, and its layout params come from
            // the addView call below.
            FeatureViewHolder vh = new HomeHeaderView.FeatureViewHolder(inflater.inflate(R.layout.wp_hmp_feature_selection_item, null, false));
            // Only the row at index size minus 1 is marked last, which hides its bottom spacer.
            vh.bind(feature, i == features.size() - 1, color);
            FeatureViewHolder.getRootView(vh).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_enter(v);
                    try {
                        // The feature captured for this row, not an index, is handed to the
                        // listener, so later changes to the features field do not change what this
                        // row selects.
                        getListener(HomeHeaderView.this).onMenuItemSelected(v.getContext(), null, feature);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });

            AccessibilityUtil.setAccessibilityRole(FeatureViewHolder.getRootView(vh), AccessibilityUtil.Role.BUTTON);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            listContainer.addView(FeatureViewHolder.getRootView(vh), params);
        }

    }

    public static class PersonViewHolder {
        public View rootView;
        public TextView nameText;
        public PersonImageView personImage;
        public View bottomSpacer;

        /**
         * A checked row gets a light tint of the person's color at alpha 40 out of 255. For
         * example, pure red gives argb(40, 255, 0, 0). It also gets dark text and a "currently
         * selected" description. Unchecked rows get a transparent background, tertiary text and
         * the plain nickname.
         */
        public void bind(final Person person, boolean isChecked, boolean isLast) {
            personImage.setPerson(person, HomePageLayout.getPatientImageSpacing(personImage.getContext()));
            nameText.setText(person.getNickname(nameText.getContext(), true));
            if (isChecked) {
                rootView.setBackgroundColor(Color.argb(40,
                        Color.red(person.getColor(rootView.getContext())),
                        Color.green(person.getColor(rootView.getContext())),
                        Color.blue(person.getColor(rootView.getContext()))));
                nameText.setTextColor(rootView.getResources().getColor(R.color.wp_general_dark_text_color));
                rootView.setContentDescription(nameText.getResources().getString(
                        R.string.wp_homepage_accessibility_proxy_selection_currently_selected,
                        person.getNickname(nameText.getContext(), true)));
            } else {
                // Transparent clears any tint left from an earlier bind.
                rootView.setBackgroundColor(Color.TRANSPARENT);
                nameText.setTextColor(rootView.getResources().getColor(R.color.wp_text_tertiary));
                rootView.setContentDescription(person.getNickname(nameText.getContext(), true));
            }
            bottomSpacer.setVisibility(isLast ? GONE : VISIBLE);
        }

        public static View getRootView(PersonViewHolder holder) {
            return holder.rootView;
        }

        public PersonViewHolder(@NonNull View rootView) {
            this.rootView = rootView;
            personImage = rootView.findViewById(R.id.wp_person_view);
            nameText = rootView.findViewById(R.id.wp_text);
            bottomSpacer = rootView.findViewById(R.id.wp_bottom_spacer);
        }
    }

    public final void buildPersonItems(Person[] persons, Person selectedPerson) {
        listContainer.removeAllViews();
        for (int i = 0; i < persons.length; i++) {
            final Person person = persons[i];
            LayoutInflater inflater = LayoutInflater.from(getContext());
            HomeHeaderView.PersonViewHolder vh = new HomeHeaderView.PersonViewHolder(inflater.inflate(R.layout.wp_hmp_proxy_selection_item, null, false));
            // The selected row is found by equal identifiers, not by the same object, so a person
            // with the same identifier from another list still matches. selectedPerson must be
            // non-null here.
            vh.bind(person, person.getIdentifier().equals(selectedPerson.getIdentifier()), i == persons.length - 1);
            PersonViewHolder.getRootView(vh).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_enter(v);
                    try {
                        // Tapping a person row passes that person to the listener's setPerson.
                        getListener(HomeHeaderView.this).setPerson(person);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });

            // Each person row is marked as a button for accessibility, as the feature rows are.
            AccessibilityUtil.setAccessibilityRole(PersonViewHolder.getRootView(vh), AccessibilityUtil.Role.BUTTON);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            listContainer.addView(PersonViewHolder.getRootView(vh), params);
        }
    }

    /**
     * Indices outside 0 to features.size() - 1 are ignored. Valid ones map straight back to the
     * feature at that position, as refreshTabs assigned them.
     */
    @Override
    public void onNavItemClicked(int i) {
        if (i < this.features.size() && i >= 0) {
            MenuItem2 feature = (MenuItem2) (this.features.get(i));
            this.navListener.onMenuItemSelected(this.getContext(), null, feature);
        }
    }
}
