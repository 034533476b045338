/*
 * Shows the soonest-available title and a care-team footer for an
 * EnterpriseBookingCareTeamMemberUiModel. Taps on the footer go to
 * HomeViewModel.onViewAllAvailabilityClick with seven values from the state. Setters store a
 * variable, OR a bit into mDirtyFlags and request a rebind; executeBindings takes and clears the
 * bits under the object lock. Bit 1 marks the home view model, bit 2 the state and bit 4 a full
 * invalidation. Both variables are read again at tap time, so the footer listener is attached
 * once.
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
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.R;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel;
import org.kp.m.generated.callback.ClickCallback;

public class SoonestAvailableAppointmentBinding extends HomeSectionBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public final View.OnClickListener mCallback6;

    static {
        sIncludes = null;
        // The recycler view and the divider are found by id into slots 3 and 4; slots 1 and 2 hold
        // the title and footer text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.soonest_available_recyclerview, 3);
        sViewsWithIds.put(R.id.divider_schedule_soonest_appointment, 4);
    }

    public SoonestAvailableAppointmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    public SoonestAvailableAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the divider, title, recycler and footer from slots 4, 1, 3
        // and 2, in that order.
        super(bindingComponent, root, 0, (View) bindings[4], (TextView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        // Replaced by invalidateAll below with 4, so the first pass sets both texts (4 & 6 = 4)
        // and the footer listener.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        this.mCallback6 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 115 selects the home view model and 249 the state; any other id returns false, and a
        // wrong-typed value throws ClassCastException.
        if (115 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else if (249 == variableId) {
            setState((EnterpriseBookingCareTeamMemberUiModel) variable);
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
    public void setState(@Nullable EnterpriseBookingCareTeamMemberUiModel State) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during this pass leaves its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        EnterpriseBookingCareTeamMemberUiModel state = this.state;
        EnterpriseBookingCommon enterpriseBookingCommonState = null;
        String sectionFooterCareTeamCardState = null;
        String scheduleSoonestAvailableAppointmentEnterpriseBookingCommonState = null;
        CareTeamCard careTeamCardState = null;

        // Example: setHomeViewModel alone gives 1, and 1 & 6 = 0, so neither text changes;
        // setState gives 2, and 2 & 6 = 2.
        if ((dirtyFlags & 6) != 0) {



                if (state != null) {
                    // read state.careTeamCard
                    careTeamCardState = state.getCareTeamCard();
                    // read state.enterpriseBookingCommon
                    enterpriseBookingCommonState = state.getEnterpriseBookingCommon();
                }


                // Each nested read is guarded separately, so a state with a care-team card but no
                // booking-common object still gets its footer while its title becomes null.
                if (careTeamCardState != null) {
                    // read state.careTeamCard.sectionFooter
                    sectionFooterCareTeamCardState = careTeamCardState.getSectionFooter();
                }


                if (enterpriseBookingCommonState != null) {
                    // read state.enterpriseBookingCommon.scheduleSoonestAvailableAppointment
                    scheduleSoonestAvailableAppointmentEnterpriseBookingCommonState = enterpriseBookingCommonState.getScheduleSoonestAvailableAppointment();
                }
        }
        // Whatever stayed null, including every value when the state is null, is written as null
        // text.
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.titleText, scheduleSoonestAvailableAppointmentEnterpriseBookingCommonState);
            TextViewBindingAdapter.setText(this.footerText, sectionFooterCareTeamCardState);
        }
        if ((dirtyFlags & 4) != 0) {

            // Attached only on a full invalidation; the handler re-reads homeViewModel and state
            // on every tap.
            this.footerText.setOnClickListener(mCallback6);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // homeViewModel
        HomeViewModel homeViewModel = this.homeViewModel;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // state
        EnterpriseBookingCareTeamMemberUiModel state = this.state;



        stateJavaLangObjectNull = (state) != (null);
        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        // Both must be non-null, and the seven arguments are read from the state at tap time, not
        // from the last bound values.
        if ((homeViewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
            homeViewModel.onViewAllAvailabilityClick(state.getCareTeamMembersData(),state.getCareTeamCard(),state.getProxyPicker(),state.getPatientGender(),state.getPatientAge(),state.getMedicareStatus(),state.getPtPrimaryFacility());
        }
    }
}
