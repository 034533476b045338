/*
 * Binds a care-team card (type icon, title and subtitle in a clickable constraint layout) to an
 * EnterpriseBookingCareTeamMemberUiModel and sends card taps to a HomeViewModel. Setters mark
 * dirty bits and request a rebind. executeBindings consumes the bits and refreshes the three views
 * from the state's care-team content, appointment label and icon id. The home view model takes no
 * part in binding views: it and the state are read together only inside the click handler, so
 * setting the view model alone never changes what is shown.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;

public class CareTeamCardBinding extends HomeStateBinding2 implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow image has no binding tag, so it is looked up by resource id and placed in slot
        // 4 of the mapped array.
        sViewsWithIds.put(R.id.right_arrow_imageview, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback228;

    public CareTeamCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1–3 are the tagged icon, title and subtitle, and 4 is the
        // id-matched arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CareTeamCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        // Only tagged views have their tags cleared; the arrow found by id is left as it is.
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The same listener is reused across passes; source id 1 is ignored by the click handler.
        mCallback228 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces every pending bit with 0x4, which reattaches the
                // listener and, through the 0x6 mask, also rebinds all three views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match no setter make this return false, so the caller knows the variable does
        // not belong to this layout.
        if (115 == variableId) {
            setHomeViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        }
        else if (249 == variableId) {
            setState((org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel State) {
        this.itemState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setter racing with this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state = this.itemState;
        String appointmentHeader = null;
        String appointmentLabelWithTime = null;
        int typeIconId = 0;
        // 0x6 is the state bit plus the invalidate-all bit. setHomeViewModel alone sets only 0x1,
        // so neither this block nor the listener block runs.
        if ((dirtyFlags & 0x6L) != 0) {
            org.kp.mobile.core.aem.CareTeamCard careTeamCard = null;
            // With a null state, the icon id stays 0 and both texts stay null. These defaults are
            // still pushed to the views, which clears them.
            if (state != null) {
                careTeamCard = state.getCareTeamCard();
                appointmentLabelWithTime = state.getAppointmentLabelWithTime();
                typeIconId = state.getTypeIconId();
            }
            if (careTeamCard != null) {
                appointmentHeader = careTeamCard.getAppointmentHeader();
            }
            // The header comes from the nested CareTeamCard, so it stays null when the state
            // exists but has no card.
            ViewBindingsKt.setImageResource(this.iconView, typeIconId);
            TextViewBindingAdapter.setText(this.titleView, appointmentHeader);
            TextViewBindingAdapter.setText(this.subtitleView, appointmentLabelWithTime);
        }
        // The listener is set on the root only on a full invalidation; it is the same object every
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback228);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state = this.itemState;
        org.kp.m.dashboard.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        // Appointment data, age and facility are read from the state at tap time, and only when
        // both the view model and the state are present.
        if (homeViewModel != null && state != null) {
            homeViewModel.onTapEnterpriseBookingCareTeamClicked(state.getCareTeamMemberAppointmentData(), state.getPatientAge(), state.getPtPrimaryFacility());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): state
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
