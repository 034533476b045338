/*
 * Binds a SearchDoctorViewModel and its LiveData view state to the find-doctor screen. It sets
 * content descriptions, the popular-searches text, the visibility of the suggestions list,
 * regional banner and bottom divider, and a formatted error label. Views and four included child
 * bindings come from a 32-slot array built by mapBindings from INCLUDES and VIEW_IDS. setViewModel
 * sets bit 32, and a new LiveData value sets bit 2. executeBindings takes and clears the bits
 * under the lock, rereads the state, passes the view model to three children and then runs every
 * child's pending bindings. Lifecycle owner, invalidation and pending checks are forwarded to all
 * four children.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.searchDoctor.usecase.RegionalMessageContent;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState;

public class SearchDoctorBinding3 extends FindDoctorActivityBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits 1, 4, 8 and 16 mark a whole-object change in the banner, footer buttons, speciality
     * items and facility search children. Bit 2 is the view state LiveData, bit 32 the view model
     * and bit 64 a full invalidation.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once into a local, so the whole pass works with a single
        // reference.
        SearchDoctorViewModel searchDoctorViewModel = this.viewModel;
        // Bits 0x02 (view state) and 0x20 (view model) both require re-reading the view state
        long viewStateFlags = flags & 98;
        String popularSearches = null;
        String contentDescriptionForPlanTypeButton;
        String contentDescriptionForRegionButton;
        String contentDescriptionForProviderButton;
        String yourAreaContentDescription;
        boolean isPopularSearchListAvailable;
        String alertText;
        // 98 also includes 64, so invalidation rereads the state too. Flags 64 gives 64 & 98 = 64,
        // 32 after setViewModel gives 32, and 2 after a LiveData change gives 2. Flags 16 from a
        // child gives 0 and skips this block.
        if (viewStateFlags != 0) {
            // A null view model yields no LiveData, and every value below then falls back to null
            // or false.
            LiveData viewState = searchDoctorViewModel != null ? searchDoctorViewModel.getViewState() : null;
            // Registering as local field 1 routes LiveData updates to onFieldChange case 1, which
            // sets bit 2. A different LiveData here replaces the earlier registration. LiveData is
            // only observed once a lifecycle owner is set.
            updateLiveDataRegistration(1, viewState);
            SearchDoctorViewState viewStateValue = viewState != null ? (SearchDoctorViewState) viewState.getValue() : null;
            RegionalMessageContent regionalMessageContent;
            // Without a current state value, every content description, the banner content and the
            // list flag stay null or false.
            if (viewStateValue != null) {
                contentDescriptionForPlanTypeButton = viewStateValue.getContentDescriptionForPlanTypeButton();
                popularSearches = viewStateValue.getPopularSearches();
                contentDescriptionForRegionButton = viewStateValue.getContentDescriptionForRegionButton();
                regionalMessageContent = viewStateValue.getRegionalMessage();
                contentDescriptionForProviderButton = viewStateValue.getContentDescriptionForProviderButton();
                isPopularSearchListAvailable = viewStateValue.isPopularSearchListAvailable();
            } else {
                contentDescriptionForPlanTypeButton = null;
                contentDescriptionForRegionButton = null;
                regionalMessageContent = null;
                contentDescriptionForProviderButton = null;
                isPopularSearchListAvailable = false;
            }
            String alertHeadingText;
            if (regionalMessageContent != null) {
                alertText = regionalMessageContent.getAlertText();
                alertHeadingText = regionalMessageContent.getAlertHeadingText();
            } else {
                alertText = null;
                alertHeadingText = null;
            }
            // retryButton is used only to reach Resources, and the joined string becomes that
            // button's content description below.
            yourAreaContentDescription = this.retryButton.getResources().getString(R.string.find_doctor_your_area_label) + " " + alertHeadingText;
        } else {
            yourAreaContentDescription = null;
            contentDescriptionForProviderButton = null;
            contentDescriptionForRegionButton = null;
            alertText = null;
            isPopularSearchListAvailable = false;
            contentDescriptionForPlanTypeButton = null;
        }
        // Uses the same mask as above, so views are written only when the values were recomputed.
        // The nulls from the else branch are never applied.
        if (viewStateFlags != 0) {
            // View content descriptions exist only from API 4, so the check skips them on older
            // builds.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(popularSearches);
                this.footerButton.setContentDescription(contentDescriptionForPlanTypeButton);
                this.retryButton.setContentDescription(yourAreaContentDescription);
                this.secondaryButton.setContentDescription(contentDescriptionForProviderButton);
                this.searchButton.setContentDescription(contentDescriptionForRegionButton);
            }
            TextViewBindingAdapter.setText(this.titleText, popularSearches);
            // The same flag drives both the title and the suggestions list, so the two always
            // share visibility.
            ViewBindingsKt.setVisibleOrGone(this.titleText, isPopularSearchListAvailable);
            // The banner root and bottom divider are both driven by the alertText string, not by a
            // boolean.
            ViewBindingsKt.setVisibleOrGone(this.searchDoctorBinding.getRoot(), alertText);
            ViewBindingsKt.setVisibleOrGone(this.suggestionsRecyclerView, isPopularSearchListAvailable);
            ViewBindingsKt.setVisibleOrGone(this.bottomDividerView, alertText);
        }
        // Only invalidateAll sets bit 64, so the accessibility header and error label are written
        // once per full invalidation and not on state or view model changes.
        if ((flags & 64) != 0) {
            ViewBindingsKt.enableAccessibilityHeader(this.titleText, true);
            // The city label string is substituted into the location label's format string.
            TextViewBindingAdapter.setText(this.errorText, String.format(this.errorText.getResources().getString(R.string.find_doctor_location_label), this.errorText.getResources().getString(R.string.find_doctor_city_label)));
        }
        // 96 is 32 | 64. A new view model or a full invalidation hands the view model to the
        // banner, header and speciality children. The footer buttons child gets none.
        if ((flags & 96) != 0) {
            this.searchDoctorBinding.setViewModel(searchDoctorViewModel);
            this.headerBinding.setViewModel(searchDoctorViewModel);
            this.searchDoctorBinding2.setViewModel(searchDoctorViewModel);
        }
        // Each child's own pending bindings run on every pass, whichever bits were set here.
        ViewDataBinding.executeBindingsOn(this.searchDoctorBinding);
        ViewDataBinding.executeBindingsOn(this.footerButtonsBinding);
        ViewDataBinding.executeBindingsOn(this.searchDoctorBinding2);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent counts as pending if any of the four children still is, even when none of
            // its own bits is set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.searchDoctorBinding.hasPendingBindings() || this.footerButtonsBinding.hasPendingBindings() || this.searchDoctorBinding2.hasPendingBindings() || this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 discards pending bits, but 64 passes both the 98 and 96 masks, so every
            // value is recomputed anyway.
            this.dirtyFlags = 64;
        }
        // Each child is also invalidated, so the executeBindingsOn calls rebuild them fully.
        this.searchDoctorBinding.invalidateAll();
        this.footerButtonsBinding.invalidateAll();
        this.searchDoctorBinding2.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 2, 3 and 4 are the included children and id 1 is the view state
        // LiveData. Each handler turns its id into one dirty bit, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onRegionalAlertBannerChanged((SearchDoctorBinding) object, fieldId);
            case 1:
                return onViewStateChanged((LiveData) object, fieldId);
            case 2:
                return onCustomButtonChanged((FooterButtonsBinding) object, fieldId);
            case 3:
                return onSpecialityItemsChanged((SearchDoctorBinding2) object, fieldId);
            case 4:
                return onFacilitySearchChanged((SearchDoctorHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children observing LiveData need the same owner, so it is passed down to each of them.
        super.setLifecycleOwner(lifecycleOwner);
        this.searchDoctorBinding.setLifecycleOwner(lifecycleOwner);
        this.footerButtonsBinding.setLifecycleOwner(lifecycleOwner);
        this.searchDoctorBinding2.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BindingVariables.viewModel == variableId) {
            // A value given with the viewModel id that is not a SearchDoctorViewModel fails the
            // cast with ClassCastException.
            setViewModel((SearchDoctorViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable SearchDoctorViewModel searchDoctorViewModel) {
        // The field is stored before the bit is set, so the pass triggered by the rebind reads the
        // new reference.
        this.viewModel = searchDoctorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    static {
        // The size of 32 matches the slot count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        // The view in slot 1 hosts two included layouts, placed in slots 12 and 15. Slot 6 hosts
        // the ones placed in 13 and 14.
        INCLUDES.setIncludes(1, new String[]{"include_regional_alert_banner", "include_facility_search"}, new int[]{12, 15}, new int[]{R.layout.include_regional_alert_banner, R.layout.include_facility_search});
        INCLUDES.setIncludes(6, new String[]{"include_custom_button", "include_speciality_items"}, new int[]{13, 14}, new int[]{R.layout.include_custom_button, R.layout.include_speciality_items});
        VIEW_IDS = new SparseIntArray();
        // These views have no bound values, so they are found by id and fill slot 11 and slots 16
        // to 31.
        VIEW_IDS.put(R.id.layout_dual_choice, 11);
        VIEW_IDS.put(R.id.scroll_layout, 16);
        VIEW_IDS.put(R.id.divider_dual_choice, 17);
        VIEW_IDS.put(R.id.view_line_first, 18);
        VIEW_IDS.put(R.id.your_area_label, 19);
        VIEW_IDS.put(R.id.plan_type_layout, 20);
        VIEW_IDS.put(R.id.plan_type_label, 21);
        VIEW_IDS.put(R.id.provider_type_layout, 22);
        VIEW_IDS.put(R.id.provider_type_label, 23);
        VIEW_IDS.put(R.id.practice_area_layout, 24);
        VIEW_IDS.put(R.id.practice_area__label, 25);
        VIEW_IDS.put(R.id.body_layout, 26);
        VIEW_IDS.put(R.id.kp_content_text, 27);
        VIEW_IDS.put(R.id.footer_layout, 28);
        VIEW_IDS.put(R.id.footer_text, 29);
        VIEW_IDS.put(R.id.footer_content_layout, 30);
        VIEW_IDS.put(R.id.find_doctor_search_button, 31);
    }

    public SearchDoctorBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 32, INCLUDES, VIEW_IDS));
    }

    public SearchDoctorBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slots follow INCLUDES and VIEW_IDS: 12 is the regional banner child, 13 the footer
        // buttons, 14 the speciality items and 15 the facility search header. A local field count
        // of 5 matches ids 0 to 4 in onFieldChange.
        super(dataBindingComponent, view, 5, (TextView) bindings[4], (SearchDoctorBinding) bindings[12], (LinearLayout) bindings[26], (RecyclerView) bindings[5], (View) bindings[17], (View) bindings[2], (RelativeLayout) bindings[0], (LinearLayout) bindings[1], (Button) bindings[31], (LinearLayout) bindings[6], (LinearLayout) bindings[30], (LinearLayout) bindings[28], (TextView) bindings[29], (SearchDoctorHeaderBinding) bindings[15], (SearchDoctorBinding2) bindings[14], (TextView) bindings[27], (View) bindings[11], (FooterButtonsBinding) bindings[13], (TextView) bindings[7], (Button) bindings[8], (TextView) bindings[21], (LinearLayout) bindings[20], (Button) bindings[10], (TextView) bindings[25], (LinearLayout) bindings[24], (Button) bindings[9], (TextView) bindings[23], (LinearLayout) bindings[22], (Button) bindings[3], (ScrollView) bindings[16], (View) bindings[18], (TextView) bindings[19]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.titleText.setTag(null);
        // Links the child to this binding, so a rebind the child requests goes through this
        // binding.
        setContainedBinding(this.searchDoctorBinding);
        this.suggestionsRecyclerView.setTag(null);
        this.bottomDividerView.setTag(null);
        this.regionalAlertLayout.setTag(null);
        this.filtersLayout.setTag(null);
        this.specialtyLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.searchDoctorBinding2);
        setContainedBinding(this.footerButtonsBinding);
        this.errorText.setTag(null);
        this.footerButton.setTag(null);
        this.retryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final boolean onRegionalAlertBannerChanged(SearchDoctorBinding searchDoctorBinding, int fieldId) {
        // Only a whole-object change (_all) marks the banner dirty. A change to one named property
        // of the child returns false here.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onViewStateChanged(LiveData liveData, int fieldId) {
        // A LiveData reports each new value as _all, so every update sets bit 2. The true result
        // then makes the base class request a rebind.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onCustomButtonChanged(FooterButtonsBinding footerButtonsBinding, int fieldId) {
        // Sets bit 4 for a whole-object change in the footer buttons child.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onSpecialityItemsChanged(SearchDoctorBinding2 searchDoctorBinding2, int fieldId) {
        // Sets bit 8 for a whole-object change in the speciality items child.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onFacilitySearchChanged(SearchDoctorHeaderBinding searchDoctorHeaderBinding, int fieldId) {
        // Sets bit 16 for a whole-object change in the facility search header child.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }
}
