/*
 * Binds one next-available-appointment row. A state object supplies the slot time text, the type
 * icon, the divider visibility and the accessibility description, and a tap on the root layout
 * hands that state's care-team data to the view model. Setters store the variable, set a bit in
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears those bits under the
 * object lock and updates only the views whose bits are set. Bit 1 marks a state change, bit 2 a
 * view-model change and bit 4 a full invalidation; the click path reads state and view model at
 * tap time, not from the last binding pass.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

public class AppointmentSlotBinding extends ItemNextAvailableAppointmentBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array; the
     * right-arrow image sits at slot 4, while slots 0 to 3 are the views bound below.
     */
    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Bit flags of pending binding changes
    public long dirtyFlags = -1L;
    /**
     * One listener for the root layout; it forwards clicks with source id 1 to
     * _internalCallbackOnClick.
     */
    @NonNull
    public final View.OnClickListener clickCallback;

    public AppointmentSlotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected, and their index order fixes the casts in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public AppointmentSlotBinding(DataBindingComponent root0, View root1, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 the left icon, 2 the title, 3 the divider and 4
        // the arrow image taken from viewIds.
        super(root0, root1, 0, (TextView)bindings[2], (ImageView)bindings[1], (ConstraintLayout)bindings[0], (View)bindings[3], (ImageView)bindings[4]);
        this.titleText.setTag(null);
        this.iconLeft.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root1);
        // Created before invalidateAll so that the first binding pass, which sees bit 4, can
        // attach it.
        this.clickCallback = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing, so earlier pending bits are dropped; bit 4 alone still
            // satisfies both the 5 mask and the 4 mask in executeBindings.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object state) {
        // Returns false for ids this layout does not declare, so callers can tell the value was
        // ignored; for a known id the cast throws ClassCastException if the value has the wrong
        // type.
        boolean variableSet = true;
        if (BindingVariables.state == variableId) {
            this.setState((NextAvailableAppointmentItemState) state);
        } else if (BindingVariables.viewModel == variableId) {
            this.setViewModel((HowCanWeHelpYouViewModel) state);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setState(@Nullable NextAvailableAppointmentItemState state) {
        this.itemState = state;
        synchronized(this) {
            // Bit 1 makes (flags & 5) non-zero, so the next pass rewrites the text, icon, divider
            // and description.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 lies outside both masks in executeBindings, so a view-model change alone
            // updates no view; the click handler reads the field directly.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String itemStateSlotTimeText = null;
        int itemStateGetTypeIconId = 0;
        String apptStateAdaTextForNextAvailableAppointment = null;
        boolean itemStateNextAvailableView = false;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a setter running at the same time sets
            // bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NextAvailableAppointmentItemState apptStateSlotTimeText = this.itemState;
        // Mask 5 is state bit 1 plus invalidate bit 4. Example: after setState, flags 1 gives 1 &
        // 5 = 1, true; after only setViewModel, 2 & 5 = 0, false.
        boolean bindingCondition = (dirtyFlags & 5L) != 0L;
        // With a null state the locals keep their defaults: the title and description are cleared,
        // icon id 0 is passed, and the divider receives false.
        if (bindingCondition && apptStateSlotTimeText != null) {
            itemStateSlotTimeText = apptStateSlotTimeText.getSlotTimeText();
            itemStateGetTypeIconId = apptStateSlotTimeText.getGetTypeIconId();
            apptStateAdaTextForNextAvailableAppointment = apptStateSlotTimeText.getAdaTextForNextAvailableAppointment();
            itemStateNextAvailableView = apptStateSlotTimeText.getNextAvailableView();
        }

        if (bindingCondition) {
            TextViewBindingAdapter.setText(this.titleText, itemStateSlotTimeText);
            ViewBindingsKt.setImageResource(this.iconLeft, itemStateGetTypeIconId);
            ViewBindingsKt.setVisibleOrInvisible(this.divider, itemStateNextAvailableView);
            // The content description is set only when this build SDK check passes.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(apptStateAdaTextForNextAvailableAppointment);
            }
        }

        // Only a full invalidation reattaches the listener; state or view-model changes leave the
        // existing listener in place.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HowCanWeHelpYouViewModel _howCanWeHelpYouViewModel = this.viewModel;
        NextAvailableAppointmentItemState nextAvailableAppointmentItemState = this.itemState;
        boolean viewModelJavaLangObjectNull = _howCanWeHelpYouViewModel != null;
        boolean nextAvailableAppointmentItemStateJavaLangObjectNull = nextAvailableAppointmentItemState != null;
        // Does nothing unless both the view model and the state are present; sourceId and the
        // clicked view are not consulted.
        if (viewModelJavaLangObjectNull && nextAvailableAppointmentItemStateJavaLangObjectNull) {
            AppointmentData careTeamMembers = nextAvailableAppointmentItemState.getCareTeamMembers();
            Proxy proxy = nextAvailableAppointmentItemState.getProxy();
            boolean proxyJavaLangObjectNull = proxy != null;
            // A null proxy also drops the click silently, while care-team data, age and facility
            // are forwarded even if they are null.
            if (proxyJavaLangObjectNull) {
                String proxyId = proxy.getProxyId();
                Integer patientAge = nextAvailableAppointmentItemState.getPatientAge();
                org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData facilityId = nextAvailableAppointmentItemState.getPtPrimaryFacility();
                _howCanWeHelpYouViewModel.onTapEnterpriseBookingCareTeamClicked(careTeamMembers, proxyId, patientAge, facilityId);
            }
        }

    }

    static {
        viewIds.put(R.id.right_arrow_imageview, 4);
    }
}
