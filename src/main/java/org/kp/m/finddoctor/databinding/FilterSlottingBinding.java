/*
 * Drives an appointment-slot filter area from an AppointmentSlotListViewState and an
 * AppointmentSlotListViewModel. The two setters store their variable and set dirty bits 0x1 and
 * 0x2. invalidateAll sets 0x4, which also installs the click listener on rootLayout.
 * executeBindings reads the filter list and the slotting page and common AEM data from the view
 * state, shows rootLayout when no filter is selected and slotsLayout when one is, and sets the
 * title text and content description. It then hands the list, view model and page data to
 * CareTeamBindingAdapters.addFilterViews, while clicks on rootLayout reach tapOnAppointmentFilters
 * through _internalCallbackOnClick.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.SlottingPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewState;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.widget.FlowLayout;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class FilterSlottingBinding extends AppointmentSlotsBinding2 implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is the clear-filter image passed first to the superclass; no expression binds it.
        sViewsWithIds.put(R.id.clear_filer_imageview, 4);
    }

    /**
     * Bit 0x1 marks a view state change, 0x2 a view model change and 0x4 a full refresh; -1 sets
     * all three for the first pass.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @NonNull
    public final View.OnClickListener mClickCallback;

    public FilterSlottingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (FlowLayout) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.slotFlow.setTag(null);
        this.slotsLayout.setTag(null);
        this.slotsTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    public FilterSlottingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4 read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, yet masks 0x5 and 0x7 in executeBindings include it, so a full
            // refresh rereads the state and rebuilds the filter views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, leaving both fields unchanged.
        if (BindingVariables.viewState == variableId) {
            setViewState((AppointmentSlotListViewState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((AppointmentSlotListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable AppointmentSlotListViewState ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AppointmentSlotListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies only inside mask 0x7, so a new view model reruns addFilterViews but
            // leaves visibility and the title untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AppointmentSlotListViewModel viewModel = mViewModel;


        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The sourceId and clicked view are not used, because this binding creates only one
            // listener.
            viewModel.tapOnAppointmentFilters();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewState.getFilterList()
        List<SelectedFilterState> viewStateFilterList = null;
        // !viewState.isFilterSelected()
        boolean viewStateIsFilterSelectedNot = false;
        // viewState.isFilterSelected()
        boolean viewStateIsFilterSelected = false;
        // viewModel
        AppointmentSlotListViewModel viewModel = mViewModel;
        // viewState.enterpriseAemData
        EnterpriseBookingAemResponse viewStateEnterpriseAemData = null;
        // viewState.enterpriseAemData.slottingPage.applyFilter
        String viewStateEnterpriseAemDataSlottingPageApplyFilter = null;
        // viewState.enterpriseAemData.slottingPage.applyFilterADA
        String viewStateEnterpriseAemDataSlottingPageApplyFilterADA = null;
        // viewState.enterpriseAemData.slottingPage
        SlottingPage viewStateEnterpriseAemDataSlottingPage = null;
        // viewState.enterpriseAemData.enterpriseBookingCommon
        EnterpriseBookingCommon viewStateEnterpriseAemDataEnterpriseBookingCommon = null;
        // viewState
        AppointmentSlotListViewState viewState = mViewState;

        // Mask 0x7 means any dirty bit reads the list and AEM data; with a null view state every
        // value stays null and both booleans stay false.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewState != null) {
                // read viewState.getFilterList()
                viewStateFilterList = viewState.getFilterList();
                // read viewState.getEnterpriseAemData()
                viewStateEnterpriseAemData = viewState.getEnterpriseAemData();
            }
            if (viewStateEnterpriseAemData != null) {
                viewStateEnterpriseAemDataSlottingPage = viewStateEnterpriseAemData.getSlottingPage();
                viewStateEnterpriseAemDataEnterpriseBookingCommon = viewStateEnterpriseAemData.getEnterpriseBookingCommon();
            }
            // Mask 0x5 limits the page strings and the selected flag to view-state or full
            // changes; with flags 0x2 alone, 0x2 & 0x5 = 0 and they are skipped.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewStateEnterpriseAemDataSlottingPage != null) {
                    viewStateEnterpriseAemDataSlottingPageApplyFilterADA = viewStateEnterpriseAemDataSlottingPage.getApplyFilterADA();
                    viewStateEnterpriseAemDataSlottingPageApplyFilter = viewStateEnterpriseAemDataSlottingPage.getApplyFilter();
                }
                // read viewState.isFilterSelected()
                if (viewState != null) {
                    viewStateIsFilterSelected = viewState.isFilterSelected();
                }
                // With a null view state isFilterSelected stays false, so this is true and
                // rootLayout is shown.
                viewStateIsFilterSelectedNot = !viewStateIsFilterSelected;
            }
        }
        // Set only on a full refresh because mClickCallback never changes and reads mViewModel at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Exactly one of rootLayout and slotsLayout is visible: rootLayout with no filter
            // selected, slotsLayout with one.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, viewStateIsFilterSelectedNot);
            ViewBindingsKt.setVisibleOrGone(this.slotsLayout, viewStateIsFilterSelected);
            TextViewBindingAdapter.setText(this.slotsTitleText, viewStateEnterpriseAemDataSlottingPageApplyFilter);
            if(getBuildSdkInt() >= 4) {
                // applyFilterADA becomes the content description, separate from the visible
                // applyFilter text.
                this.slotsTitleText.setContentDescription(viewStateEnterpriseAemDataSlottingPageApplyFilterADA);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, including a view model change alone, so the filter views are
            // rebuilt from the current values, any of which may be null.
            CareTeamBindingAdapters.addFilterViews(this.slotsLayout, viewStateFilterList, viewModel, viewStateEnterpriseAemDataSlottingPage, viewStateEnterpriseAemDataEnterpriseBookingCommon, null);
        }
    }
}
