/*
 * Fills a row's two text views from an EnterpriseBookingNoAppointmentsUiModel and forwards taps on
 * the second view to HomeViewModel.onHealthAssesmentClick. Each setter stores its variable, ORs a
 * bit into mDirtyFlags and requests a rebind. Later, executeBindings takes and clears those bits
 * under the object lock and updates only the views whose inputs changed. Bit 1 marks the home view
 * model, bit 2 the state and bit 4 a full invalidation. The view model is read only when a tap
 * arrives, so setting it never rewrites a view.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.generated.callback.ClickCallback;

public class AnnualHealthAssessmentBinding extends HomeCareTeamBinding2 implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public final View.OnClickListener mCallback7;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AnnualHealthAssessmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    public AnnualHealthAssessmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // The -1 is overwritten at once by invalidateAll, which leaves 4, so the first
        // executeBindings fills both texts and attaches the listener.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // This is the only click callback here, with source id 1, so _internalCallbackOnClick does
        // not need to check sourceId.
        this.mCallback7 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 4 alone passes both the & 6 and
                // the & 4 checks in executeBindings.
                this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for 115 or 249 throws
        // ClassCastException at the cast.
        if (115 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else if (249 == variableId) {
            setState((EnterpriseBookingNoAppointmentsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable EnterpriseBookingNoAppointmentsUiModel State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs mid-bind sets a new
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnterpriseBookingNoAppointmentsUiModel state = this.state;
        String primaryTextDescription = null;
        String annualHealthAssessmentAdaUrl = null;
        String annualHealthAssessmentUrl = null;

        // Example: after only setState the flags are 2, and 2 & 6 = 2, so the texts refresh while
        // 2 & 4 = 0 skips the listener; after only setHomeViewModel they are 1, and 1 & 6 = 0, so
        // nothing here runs.
        if ((dirtyFlags & 6) != 0) {



                // With a null state, all three strings stay null and are pushed to the views as
                // null.
                if (state != null) {
                    // read state.annualHealthAssessmentAdaUrl
                    annualHealthAssessmentAdaUrl = state.getAnnualHealthAssessmentAdaUrl();
                    // read state.annualHealthAssessmentTitle
                    primaryTextDescription = state.getAnnualHealthAssessmentTitle();
                    // read state.annualHealthAssessmentUrl
                    annualHealthAssessmentUrl = state.getAnnualHealthAssessmentUrl();
                }
        }
        if ((dirtyFlags & 6) != 0) {
                TextViewBindingAdapter.setText(this.primaryText, primaryTextDescription);
                TextViewBindingAdapter.setText(this.secondaryText, annualHealthAssessmentUrl);
                CareTeamBindingAdapters.addUnderLine(this.secondaryText, annualHealthAssessmentUrl);
            if(getBuildSdkInt() >= 4) {
                // The content description uses the separate ADA URL, not the displayed URL, and is
                // set only when getBuildSdkInt() is at least 4.
                this.secondaryText.setContentDescription(annualHealthAssessmentAdaUrl);
            }
        }
        if ((dirtyFlags & 4) != 0) {
                this.secondaryText.setOnClickListener(mCallback7);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // homeViewModel
        HomeViewModel homeViewModel = this.homeViewModel;


        // A tap before setHomeViewModel, or after it is set to null, does nothing.
        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        if (homeViewModelJavaLangObjectNull) {


            homeViewModel.onHealthAssesmentClick();
        }
    }
}
