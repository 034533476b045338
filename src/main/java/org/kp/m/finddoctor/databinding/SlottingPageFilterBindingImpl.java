/*
 * Binds a slotting-filter view state to a fixed set of views and sends their clicks to a view
 * model. A state object and a view model are handed in through setState, setViewModel or
 * setVariable; each setter marks a bit in a dirty mask and asks for a rebind. executeBindings
 * later takes and clears that mask, reads every label, selection and visibility flag from the
 * state and its filters page, and pushes them onto the views. It attaches click listeners only on
 * a full invalidation. Each listener carries a numeric source id that _internalCallbackOnClick
 * maps back to a view model call, reading the current view model and state at click time.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.FilterAemPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.VisitTypes;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.ClinicianNameData;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageData;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityData;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterViewState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

/**
 * <p>
 * This class is responsible for initializing and manipulating the view
 * components which are displayed on the UI when the slotting filter page is launched.
 * The class also inherits from {@link ViewDataBinding} and {@link ViewClickListener.ViewClickHandler},
 * implying that this can perform Data Binding on the slotting filter page and
 * also provide the logic to handle click events on the components present.
 */
public class SlottingPageFilterBindingImpl extends SlottingPageFilterBinding implements ViewClickListener.ViewClickHandler {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve for this root.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Maps layout view ids to slots 27–33 of the bindings array, so these untagged views are found
     * by id while slots 0–26 are filled from the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Click listeners are built once in the constructor, each with a fixed source id, and attached
     * only when dirty bit 4 is set; being final, they can be reattached on every full invalidation
     * without allocating.
     */
    public final View.OnClickListener mOnClinicianNameClick;
    public final View.OnClickListener mOnClearAllClick;
    public final View.OnClickListener mOnVideoVisitClick;
    public final View.OnClickListener mOnLanguageClick;
    public final View.OnClickListener mOnOfficeVisitClick;
    public final View.OnClickListener mOnApplyClick;
    public final View.OnClickListener mOnEndTimeClick;
    public final View.OnClickListener mOnPhoneVisitClick;
    public final View.OnClickListener mOnFacilityClick;
    public final View.OnClickListener mOnCloseClick;
    public final View.OnClickListener mOnStartTimeClick;
    /**
     * Bit mask of pending work: 0x1 state changed, 0x2 view model changed, 0x4 full invalidation,
     * 0x8 and 0x10 record the gender-selected branch during a pass. It starts at all bits set, and
     * the constructor's invalidateAll replaces that with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // The slot numbers here must match the casts in the three-argument constructor, for
        // example slot 27 becomes the ImageView first passed to the superclass and slot 33 the
        // gender RadioGroup.
        sViewsWithIds.put(R.id.ada_imageView, 27);
        sViewsWithIds.put(R.id.guideline, 28);
        sViewsWithIds.put(R.id.time_range_view, 29);
        sViewsWithIds.put(R.id.rv_days, 30);
        sViewsWithIds.put(R.id.select_days_view, 31);
        sViewsWithIds.put(R.id.view_visit_type, 32);
        sViewsWithIds.put(R.id.gender_radio_group, 33);
    }

    /**
     * Collects the 34 views of the layout under root into an array and hands it to the constructor
     * that assigns them to fields.
     */
    public SlottingPageFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludedViews, sViewsWithIds));
    }

    /**
     * Expects the array filled by mapBindings; each index is cast to the view type the superclass
     * field needs, so a layout change that moves a view to another slot fails with a
     * ClassCastException here.
     */
    public SlottingPageFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[27]
                , (AppCompatRadioButton) bindings[22]
                , (TextView) bindings[1]
                , (RadioGroup) bindings[18]
                , (TextView) bindings[17]
                , (View) bindings[16]
                , (AppCompatButton) bindings[26]
                , (ImageView) bindings[3]
                , (AppCompatRadioButton) bindings[24]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (AppCompatRadioButton) bindings[21]
                , (RadioGroup) bindings[33]
                , (Guideline) bindings[28]
                , (AppCompatTextView) bindings[25]
                , (ConstraintLayout) bindings[0]
                , (AppCompatRadioButton) bindings[23]
                , (AppCompatTextView) bindings[11]
                , (TextView) bindings[10]
                , (AppCompatRadioButton) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (RecyclerView) bindings[30]
                , (TextView) bindings[9]
                , (View) bindings[31]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (View) bindings[29]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (View) bindings[32]
        );
        // Clears the tag each bound view carried for lookup, so the tag slot is free; the gender
        // radio buttons later reuse it to hold their current label text.
        this.firstRadioButton.setTag(null);
        this.titleText.setTag(null);
        this.sortRadioGroup.setTag(null);
        this.clearText.setTag(null);
        this.divider.setTag(null);
        this.applyButton.setTag(null);
        this.arrowImage.setTag(null);
        this.secondRadioButton.setTag(null);
        this.summaryText.setTag(null);
        this.resetText.setTag(null);
        this.headerText.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.startTimeText.setTag(null);
        this.contentLayout.setTag(null);
        this.fourthRadioButton.setTag(null);
        this.endTimeText.setTag(null);
        this.locationText.setTag(null);
        this.fifthRadioButton.setTag(null);
        this.providerText.setTag(null);
        this.emptyText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.noteText.setTag(null);
        this.errorText.setTag(null);
        this.cancelText.setTag(null);
        this.doneText.setTag(null);
        this.helpText.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Source ids 1 to 11 are the case labels in _internalCallbackOnClick; changing a number
        // here without changing the matching case routes the click to another action.
        mOnClinicianNameClick = new ViewClickListener(this, 9);
        mOnClearAllClick = new ViewClickListener(this, 1);
        mOnVideoVisitClick = new ViewClickListener(this, 7);
        mOnLanguageClick = new ViewClickListener(this, 10);
        mOnOfficeVisitClick = new ViewClickListener(this, 8);
        mOnApplyClick = new ViewClickListener(this, 11);
        mOnEndTimeClick = new ViewClickListener(this, 4);
        mOnPhoneVisitClick = new ViewClickListener(this, 6);
        mOnFacilityClick = new ViewClickListener(this, 5);
        mOnCloseClick = new ViewClickListener(this, 2);
        mOnStartTimeClick = new ViewClickListener(this, 3);
        // Sets the full-invalidation bit so the first pass binds every value and attaches all
        // listeners.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Takes and clears the mask under the lock; a setter that runs during this pass adds its
        // bit afresh and gets its own pass rather than being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the state once into a local so the whole pass uses one object even if setState
        // swaps it meanwhile.
        SlottingPageFilterViewState state = this.state;
        // Every value below defaults to null or false, so with no state every text is set to null
        // and every visibility and checked flag is false.
        String selectTimeRange = null;
        boolean isGenderButtonSelectedAemState = false;
        String anyGenderText = null;
        String fromTimeAem = null;
        String video = null;
        String language = null;
        String applyButtonText = null;
        String languageCenter = null;
        String title = null;
        boolean isClinicianFilterEnabledAemState = false;
        boolean isNwUser = false;
        boolean isGenderSelectionVisible = false;
        String selectAClinicianText = null;
        String femaleText = null;
        String office = null;
        String endTimeText = null;
        String phone = null;
        String facilityID = null;
        String selectDays = null;
        String startTimeText = null;
        String clinicianNameCenter = null;
        String applyButtonAda = null;
        String to = null;
        String clinicianDetailText = null;
        String genderAndLanguageText = null;
        String nameRadioText = null;
        String from = null;
        String maleText = null;
        boolean isNameButtonSelectedAemState = false;
        boolean isPhoneVisitTypeSelectedState = false;
        String clinicianName = null;
        String clearFiltersAda = null;
        String closeAda = null;
        String clearFilters = null;
        String facilityCenter = null;
        boolean isVideoVisitTypeSelectedState = false;
        String toTimeAem = null;
        String visitTypeLabel = null;
        boolean isOfficeVisitTypeSelectedState = false;
        String filterMedicalFacilityTitle = null;
        FilterAemPage aemFilterLabels = null;

        // Bit 1 (new state) or bit 4 (full invalidation) reloads all values; for example after
        // setState alone the mask is 1, so 1 & 5 is nonzero and values rebind, while 1 & 4 is zero
        // and listeners are left as they are.
        if ((dirtyFlags & 5) != 0) {

            // read state.isGenderButtonSelected()
            if (state != null) {
                isGenderSelectionVisible = state.isGenderButtonSelected();
            }
            // Records the gender branch in the mask: bit 16 when gender is selected, bit 8
            // otherwise; bit 16 is what later makes the pass read isNWUser.
            if ((dirtyFlags & 5) != 0) {
                if (isGenderSelectionVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // read state.getSelectedMedicalFacility()
            MedicalFacilityData selectedMedicalFacility = null;
            if (state != null) {
                selectedMedicalFacility = state.getSelectedMedicalFacility();
            }
            // With no selected facility both its center and id stay null and the facility dropdown
            // receives nulls.
            if (selectedMedicalFacility != null) {
                // read state.selectedMedicalFacility.center
                facilityCenter = selectedMedicalFacility.getCenter();
                // read state.selectedMedicalFacility.facilityID
                facilityID = selectedMedicalFacility.getFacilityID();
            }

            // read state.isGenderButtonSelected()
            if (state != null) {
                // Same call as above; this copy drives the checked state of the
                // gender-and-language radio button, the earlier one drives visibility of the three
                // gender choices.
                isGenderButtonSelectedAemState = state.isGenderButtonSelected();
            }

            // read state.getSelectedLanguage()
            LanguageData selectedLanguage = null;
            if (state != null) {
                selectedLanguage = state.getSelectedLanguage();
            }
            if (selectedLanguage != null) {
                // read state.selectedLanguage.center
                languageCenter = selectedLanguage.getCenter();
                // read state.selectedLanguage.language
                language = selectedLanguage.getLanguage();
            }

            // read state.isOfficeVisitTypeSelected()
            if (state != null) {
                isOfficeVisitTypeSelectedState = state.isOfficeVisitTypeSelected();
            }

            // read state.getStartTime()
            if (state != null) {
                startTimeText = state.getStartTime();
            }

            // read state.isClinicianDetailsFilterEnabled()
            if (state != null) {
                isClinicianFilterEnabledAemState = state.isClinicianDetailsFilterEnabled();
            }

            // read state.getEndTime()
            if (state != null) {
                endTimeText = state.getEndTime();
            }

            // read state.isPhoneVisitTypeSelected()
            if (state != null) {
                isPhoneVisitTypeSelectedState = state.isPhoneVisitTypeSelected();
            }

            // read state.isVideoVisitTypeSelected()
            if (state != null) {
                isVideoVisitTypeSelectedState = state.isVideoVisitTypeSelected();
            }

            // read the close ada
            if (state != null) {
                closeAda = state.getCloseAda();
            }

            // read aem filter labels
            if (state != null) {
                aemFilterLabels = state.getFiltersPage();
            }
            // If the filters page is missing, every label and accessibility text stays null, and
            // the time-range helpers still receive null labels.
            if (aemFilterLabels != null) {
                filterMedicalFacilityTitle = aemFilterLabels.getFilterMedicalFacilityTitle();
                clearFilters = aemFilterLabels.getClearFilters();
                clearFiltersAda = aemFilterLabels.getClearFiltersADA();
                femaleText = aemFilterLabels.getFemaleText();
                from = aemFilterLabels.getFrom();
                maleText = aemFilterLabels.getMaleText();
                anyGenderText = aemFilterLabels.getAnyGenderText();
                fromTimeAem = aemFilterLabels.getFromTimeADA();
                clinicianDetailText = aemFilterLabels.getClinicianDetailText();
                selectDays = aemFilterLabels.getSelectDays();
                applyButtonAda = aemFilterLabels.getApplyButtonADA();
                applyButtonText = aemFilterLabels.getApply();
                genderAndLanguageText = aemFilterLabels.getGenderAndLanguageText();
                selectAClinicianText = aemFilterLabels.getSelectAClinicianText();
                nameRadioText = aemFilterLabels.getNameText();
                title = aemFilterLabels.getTitle();
                visitTypeLabel = aemFilterLabels.getVisitTypeLabel();
                toTimeAem = aemFilterLabels.getToTimeADA();
                selectTimeRange = aemFilterLabels.getSelectTimeRange();
                to = aemFilterLabels.getTo();
                office = aemFilterLabels.getOffice();
                phone = aemFilterLabels.getPhone();
                video = aemFilterLabels.getVideo();
            }

            // read state.getSelectedClinicianName()
            ClinicianNameData selectedClinicianName = null;
            if (state != null) {
                selectedClinicianName = state.getSelectedClinicianName();
            }
            if (selectedClinicianName != null) {
                // read state.selectedClinicianName.center
                clinicianNameCenter = selectedClinicianName.getCenter();
                // read state.selectedClinicianName.clinicianName
                clinicianName = selectedClinicianName.getClinicianName();
            }

            // read state.isNameButtonSelected()
            if (state != null) {
                isNameButtonSelectedAemState = state.isNameButtonSelected();
            }
        }

        // Only filled when bit 16 is set, that is when gender is selected; otherwise the user type
        // is never read and this stays false.
        boolean isVisibleFemaleGender = false;
        if ((dirtyFlags & 16) != 0) {
            // read state.isNWUser()
            if (state != null) {
                isNwUser = state.isNWUser();
            }
            // Example: gender selected and isNWUser true gives false here, so the language
            // dropdown is hidden; isNWUser false gives true and it shows.
            isVisibleFemaleGender = !isNwUser;
        }

        // the language dropdown shows only when gender is selected and the user is not an NW user
        boolean isVisibleLanguageText = false;
        if ((dirtyFlags & 5) != 0) {
            isVisibleLanguageText = isGenderSelectionVisible ? isVisibleFemaleGender : false;
        }

        // The values are written in one block for bits 1 and 4, so every view is refreshed
        // together and none can show a value from an older state.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.firstRadioButton, anyGenderText);
            ViewBindingsKt.setVisibleOrGone(this.firstRadioButton, isGenderSelectionVisible);
            // Stores the label as the tag so code reading the tag of the chosen radio button gets
            // its current label text.
            this.firstRadioButton.setTag(anyGenderText);
            TextViewBindingAdapter.setText(this.titleText, clearFilters);
            // The clinician filter flag controls the sort group, the clinician detail text and the
            // divider together, so the section appears or vanishes as one unit.
            ViewBindingsKt.setVisibleOrGone(this.sortRadioGroup, isClinicianFilterEnabledAemState);
            TextViewBindingAdapter.setText(this.clearText, clinicianDetailText);
            ViewBindingsKt.setVisibleOrGone(this.clearText, isClinicianFilterEnabledAemState);
            TextViewBindingAdapter.setText(this.dateText, selectTimeRange);
            ViewBindingsKt.setVisibleOrGone(this.divider, isClinicianFilterEnabledAemState);
            TextViewBindingAdapter.setText(this.applyButton, applyButtonText);
            TextViewBindingAdapter.setText(this.timeText, visitTypeLabel);
            TextViewBindingAdapter.setText(this.secondRadioButton, femaleText);
            ViewBindingsKt.setVisibleOrGone(this.secondRadioButton, isGenderSelectionVisible);
            this.secondRadioButton.setTag(femaleText);
            TextViewBindingAdapter.setText(this.summaryText, title);
            // resetText shows the start time and its accessibility text is built from the labels,
            // that time and the from-time ADA prefix.
            TextViewBindingAdapter.setText(this.resetText, startTimeText);
            CareTeamBindingAdapters.adaForTimeRange(this.resetText, aemFilterLabels, startTimeText, fromTimeAem);
            TextViewBindingAdapter.setText(this.headerText, from);
            TextViewBindingAdapter.setText(this.thirdRadioButton, genderAndLanguageText);
            CompoundButtonBindingAdapter.setChecked(this.thirdRadioButton, isGenderButtonSelectedAemState);
            // startTimeText serves as the language dropdown: its visibility follows the combined
            // gender and user check, and it shows the selected language and its center.
            ViewBindingsKt.setVisibleOrGone(this.startTimeText, isVisibleLanguageText);
            CareTeamBindingAdapters.setTextInSpinnerDropDown(this.startTimeText, language, languageCenter);
            TextViewBindingAdapter.setText(this.fourthRadioButton, maleText);
            this.fourthRadioButton.setTag(maleText);
            ViewBindingsKt.setVisibleOrGone(this.fourthRadioButton, isGenderSelectionVisible);
            // endTimeText serves as the facility dropdown and shows the selected facility id with
            // its center.
            CareTeamBindingAdapters.setTextInSpinnerDropDown(this.endTimeText, facilityID, facilityCenter);
            TextViewBindingAdapter.setText(this.locationText, filterMedicalFacilityTitle);
            TextViewBindingAdapter.setText(this.fifthRadioButton, nameRadioText);
            CompoundButtonBindingAdapter.setChecked(this.fifthRadioButton, isNameButtonSelectedAemState);
            TextViewBindingAdapter.setText(this.providerText, selectAClinicianText);
            // The clinician dropdown shows only while the name radio option is selected.
            ViewBindingsKt.setVisibleOrGone(this.providerText, isNameButtonSelectedAemState);
            CareTeamBindingAdapters.setTextInSpinnerDropDown(this.providerText, clinicianName, clinicianNameCenter);
            TextViewBindingAdapter.setText(this.emptyText, selectDays);
            // noteText shows the end time, with its accessibility text built from the to-time ADA
            // prefix.
            TextViewBindingAdapter.setText(this.noteText, endTimeText);
            CareTeamBindingAdapters.adaForTimeRange(this.noteText, aemFilterLabels, endTimeText, toTimeAem);
            TextViewBindingAdapter.setText(this.errorText, to);
            // Each visit type view is focusable only while its type is selected, and its
            // accessibility text is set from the selected flag, its type and the whole state.
            this.cancelText.setFocusable(isOfficeVisitTypeSelectedState);
            TextViewBindingAdapter.setText(this.cancelText, office);
            CareTeamBindingAdapters.adaForVisitType(this.cancelText, isOfficeVisitTypeSelectedState, VisitTypes.OFFICE_VISIT, state);
            this.doneText.setFocusable(isPhoneVisitTypeSelectedState);
            TextViewBindingAdapter.setText(this.doneText, phone);
            CareTeamBindingAdapters.adaForVisitType(this.doneText, isPhoneVisitTypeSelectedState, VisitTypes.PHONE_VISIT, state);
            this.helpText.setFocusable(isVideoVisitTypeSelectedState);
            TextViewBindingAdapter.setText(this.helpText, video);
            CareTeamBindingAdapters.adaForVisitType(this.helpText, isVideoVisitTypeSelectedState, VisitTypes.VIDEO_VISIT, state);
            // Content descriptions are set only when the build SDK level is 4 or higher; below
            // that these three accessibility labels are skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(clearFiltersAda);
                this.applyButton.setContentDescription(applyButtonAda);
                this.arrowImage.setContentDescription(closeAda);
            }
        }
        // Listeners go on only for a full invalidation, since they are final and never change; a
        // plain state change does not reattach them.
        if ((dirtyFlags & 4) != 0) {
            this.titleText.setOnClickListener(this.mOnClearAllClick);
            this.applyButton.setOnClickListener(this.mOnApplyClick);
            this.arrowImage.setOnClickListener(this.mOnCloseClick);
            this.resetText.setOnClickListener(this.mOnStartTimeClick);
            this.startTimeText.setOnClickListener(this.mOnLanguageClick);
            this.endTimeText.setOnClickListener(this.mOnFacilityClick);
            this.providerText.setOnClickListener(this.mOnClinicianNameClick);
            this.noteText.setOnClickListener(this.mOnEndTimeClick);
            this.cancelText.setOnClickListener(this.mOnOfficeVisitClick);
            // Runs after the listener is attached to each visit type view and only in this full
            // pass, passing true for all three.
            CareTeamBindingAdapters.disableAccessibilityClickTalkback(this.cancelText, true);
            this.doneText.setOnClickListener(this.mOnPhoneVisitClick);
            CareTeamBindingAdapters.disableAccessibilityClickTalkback(this.doneText, true);
            this.helpText.setOnClickListener(this.mOnVideoVisitClick);
            CareTeamBindingAdapters.disableAccessibilityClickTalkback(this.helpText, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both the view model and the state are read when the click arrives, not when views were
        // bound, so a view model set after binding still gets clicks; a null view model makes
        // every click a no-op.
        switch (sourceId) {
            case 1: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Clear-all click from titleText.
                    viewModel.onClearAllClicked();
                }
                break;
            }
            case 7: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Passes the video selection as it is in the current state at click time; if
                    // the state is null nothing is sent, even with a view model present.
                    SlottingPageFilterViewState stateIsVideoVisitTypeSelected = this.state;
                    boolean stateIsVideoVisitTypeSelectedJavaLangObjectNull = (stateIsVideoVisitTypeSelected) == (null);
                    if (!stateIsVideoVisitTypeSelectedJavaLangObjectNull) {
                        boolean isVideoVisitType = stateIsVideoVisitTypeSelected.isVideoVisitTypeSelected();
                        viewModel.onVisitTypeClicked(VisitTypes.VIDEO_VISIT, isVideoVisitType);
                    }
                }
                break;
            }
            case 10: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Language dropdown click from startTimeText.
                    viewModel.onLanguageDropdownClick();
                }
                break;
            }
            case 8: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Office visit click from cancelText; the selection comes from the current
                    // state and the call is skipped when the state is null.
                    SlottingPageFilterViewState stateIsVideoVisitTypeSelected = this.state;
                    boolean stateIsVideoVisitTypeSelectedJavaLangObjectNull = (stateIsVideoVisitTypeSelected) == (null);
                    if (!stateIsVideoVisitTypeSelectedJavaLangObjectNull) {
                        boolean isOfficeVisitType = stateIsVideoVisitTypeSelected.isOfficeVisitTypeSelected();
                        viewModel.onVisitTypeClicked(VisitTypes.OFFICE_VISIT, isOfficeVisitType);
                    }
                }
                break;
            }
            case 11: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Apply click from applyButton.
                    viewModel.onFilterApplyBtnClicked();
                }
                break;
            }
            case 4: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // End time click from noteText.
                    viewModel.onAppointmentEndTimeClick();
                }
                break;
            }
            case 6: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Phone visit click from doneText; as with the other visit types the call
                    // needs both a view model and a state.
                    SlottingPageFilterViewState stateIsVideoVisitTypeSelected = this.state;
                    boolean stateIsVideoVisitTypeSelectedJavaLangObjectNull = (stateIsVideoVisitTypeSelected) == (null);
                    if (!stateIsVideoVisitTypeSelectedJavaLangObjectNull) {
                        boolean isPhoneVisitType = stateIsVideoVisitTypeSelected.isPhoneVisitTypeSelected();
                        viewModel.onVisitTypeClicked(VisitTypes.PHONE_VISIT, isPhoneVisitType);
                    }
                }
                break;
            }
            case 5: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Facility dropdown click from endTimeText.
                    viewModel.onMedicalFacilityCLick();
                }
                break;
            }
            case 2: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Close click from the arrow image.
                    viewModel.onCloseIconClicked();
                }
                break;
            }
            case 3: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Start time click from resetText.
                    viewModel.onAppointmentStartTimeClick();
                }
                break;
            }
            case 9: {
                SlottingPageFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {

                    // Clinician name dropdown click from providerText.
                    viewModel.onClinicianNameDropdownClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 2 from setViewModel, even though that bit
        // alone rebinds no view.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 4 alone already passes the & 5 test and the
            // & 4 test, covering what bits 1 and 2 would have triggered.
            mDirtyFlags = 4;
        }
        // Schedules executeBindings instead of running it here, so several setters before the next
        // frame share one pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside an existing state object never
        // trigger a rebind; a new state must be passed through setState.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown variable id so the caller knows it was not taken; a value
        // of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BindingVariables.state == variableId) {
            setState((SlottingPageFilterViewState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((SlottingPageFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable SlottingPageFilterViewState State) {
        this.state = State;
        synchronized (this) {
            // Bit 1 makes the next pass reload every value from this state; the listeners stay as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding variable before the rebind is scheduled.
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SlottingPageFilterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 matches no branch in executeBindings; the view model is only read inside the
            // click callback, so storing it here is what takes effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): state.isGenderButtonSelected() is false
        flag 4 (0x10L): state.isGenderButtonSelected() is true
    flag mapping end*/
}
