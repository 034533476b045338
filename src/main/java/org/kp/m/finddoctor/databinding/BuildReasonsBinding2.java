/*
 * Binds the reason-selection screen: an included header binding, a recycler view and a title view,
 * all driven by a ScheduleAppointmentsViewState. setViewState stores the state and marks bit 0x2,
 * invalidateAll marks bit 0x8 and also invalidates the header, and a change in the header binding
 * marks bit 0x1. executeBindings copies and clears the bits, pushes the header name, back label
 * and cancel label into the header, and sets the title from the nested AEM scheduling data. It
 * shows the cancel action only on a full invalidation, and always finishes by running the header's
 * own pending bindings. The view model is only stored, never bound.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.aem.EnterpriseBookingAemResponse;
import org.kp.mobile.core.aem.ScheduleAppointments;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewState;

public class BuildReasonsBinding2 extends BuildReasonsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four mapped slots. The header layout is included inside the view at index 0 and its
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_enterprise_booking_header"}, new int[]{2}, new int[]{R.layout.include_enterprise_booking_header});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no binding expression, so it is only mapped, into slot
        // 3, for direct access.
        sViewsWithIds.put(R.id.schedule_appointment_recyclerview, 3);
    }

    /**
     * Bits: 0x1 means the header binding changed, 0x2 means a new view state and 0x8 means a full
     * invalidation.
     */
    public long mDirtyFlags;

    public final ConstraintLayout rootLayout;


    public BuildReasonsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BuildReasonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, which is the header
        // binding at id 0.
        super(bindingComponent, root, 1
                , (CancelHeaderBinding) bindings[2]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Registers the header as a child binding, so its changes reach onFieldChange and it
        // shares this binding's lifecycle and rebind cycle.
        setContainedBinding(this.header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The header must be invalidated too; otherwise executeBindingsOn(header) would find
        // nothing pending for its own layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding is the one that
        // executes it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewState == variableId) {
            setViewState((ScheduleAppointmentsViewState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ScheduleAppointmentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData used inside the header is observed with the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included header binding
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((CancelHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(CancelHeaderBinding ViewState, int fieldId) {
        // Only an all-fields notification from the header marks bit 0x1. Bit 0x1 is outside both
        // masks in executeBindings, so the resulting pass only re-executes the header.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String headerName = null;
        String backAccessLabel = null;
        String cancelCta = null;
        String titleViewAndroidStringSelectReasonForThisAppointment = null;
        EnterpriseBookingAemResponse enterPriseAemData = null;
        ScheduleAppointments scheduleAppointments = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleAppointmentsViewState viewState = this.mViewState;

        // Mask 0xa is 0x2 | 0x8. A new view state or a full invalidation both re-read the labels;
        // a header-only change (0x1) does not.
        if ((dirtyFlags & 0xaL) != 0) {

            if (viewState != null) {
                // read viewState.headerName
                headerName = viewState.getHeaderName();
                // read viewState.backAccessLabel
                backAccessLabel = viewState.getBackAccessLabel();
                // read viewState.cancelLabel
                cancelCta = viewState.getCancelLabel();
                // read viewState.enterPriseAemData
                enterPriseAemData = viewState.getEnterPriseAemData();
            }
            // Each nested level is read only if the previous one was non-null, so a missing AEM
            // response or schedule section leaves the title null instead of failing.
            if (enterPriseAemData != null) {
                // read viewState.enterPriseAemData.scheduleAppointments
                scheduleAppointments = enterPriseAemData.getScheduleAppointments();
            }
            if (scheduleAppointments != null) {
                // read viewState.enterPriseAemData.scheduleAppointments.selectReasonForThisAppointment
                titleViewAndroidStringSelectReasonForThisAppointment = scheduleAppointments.getSelectReasonForThisAppointment();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.header.setBackAccessLabel(backAccessLabel);
            this.header.setCancelCta(cancelCta);
            this.header.setHeaderName(headerName);
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringSelectReasonForThisAppointment);
        }
        // The cancel flag is constant, so it is pushed only on a full invalidation (0x8) and not
        // on each view-state change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.header.setShowCancel(true);
        }
        // Runs last, so the header sees the labels set just above in the same pass.
        executeBindingsOn(header);
    }

    /**
     * Stores first and then sets 0x2, so the requested rebind reads the new state.
     */
    @Override
    public void setViewState(@Nullable ScheduleAppointmentsViewState ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewState);
        super.requestRebind();
    }

    /**
     * Stores the view model only; no dirty bit is set and no rebind is requested, because no
     * expression here reads it.
     */
    @Override
    public void setViewModel(@Nullable ScheduleAppointmentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
