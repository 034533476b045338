/*
 * Binds an appointment-detail section that holds a recycler view, a footer view and an included
 * layout whose binding, summaryBinding, is a nested EpicAppointmentDetailsBinding. The only
 * variable is an EpicAppointmentDetailsViewModel. executeBindings reads its viewState LiveData,
 * registers it for change tracking, and shows or hides the three views from the invite guest model
 * in the current value. The nested binding shares this binding's invalidation, pending-binding
 * checks, lifecycle owner and view model, and its own bindings run at the end of each pass.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInviteGuestModel;
import org.kp.mobile.core.ViewBindingsKt;

@SuppressWarnings("unchecked")
public class EpicAppointmentDetailsBinding7 extends EpicAppointmentDetailsBinding6 {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsByIndex;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a change in summaryBinding, bit 2 a new viewState value, bit 4 a new view model
     * and bit 8 a full rebind.
     */
    public long dirtyFlags;

    static {
        // Four slots: the included layout sits under slot 0 (the root layout) and its binding
        // fills slot 3.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"include_add_invite_guest_link"}, new int[]{3}, new int[]{R.layout.include_add_invite_guest_link});
        viewIdsByIndex = null;
    }

    public EpicAppointmentDetailsBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsByIndex));
    }

    public EpicAppointmentDetailsBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is summaryBinding and id 1 is the
        // viewState LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (EpicAppointmentDetailsBinding) bindings[3]
                , (View) bindings[2]
        );
        this.dirtyFlags = -1L;
        recyclerView.setTag(null);
        // Links the included binding to this one, so rebind requests from it go through this
        // binding.
        setContainedBinding(this.summaryBinding);
        footerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with bit 8, which is in both masks; the nested binding is
            // invalidated too, so the whole tree rebinds.
            this.dirtyFlags = 8L;
        }
        this.summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so a caller waiting for bindings to
        // settle waits for both.
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((EpicAppointmentDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel EpicAppointmentDetailsViewModel) {
        this.mEpicAppointmentDetailsViewModel = EpicAppointmentDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        // Bit 4 is in masks 0xe and 0xc, so a new view model both re-reads viewState and is passed
        // on to the nested binding.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so its LiveData observations follow the same
        // lifecycle.
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummaryBinding((EpicAppointmentDetailsBinding) object, fieldId);
            case 1:
                return onChangeViewModelViewState((LiveData<EpicAppointmentDetailsViewState>) object, fieldId);
        }
        // Any other local id is not tracked and reports no change.
        return false;
    }

    public final boolean onChangeSummaryBinding(EpicAppointmentDetailsBinding EpicAppointmentDetailsBinding, int fieldId) {
        // Only whole-object changes (_all) set bit 1. Bit 1 is in neither mask; the nested binding
        // refreshes through executeBindingsOn at the end of executeBindings.
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelViewState(LiveData<EpicAppointmentDetailsViewState> viewModelViewState, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EpicAppointmentInviteGuestModel viewModelViewStateInviteGuestModel = null;
        boolean viewModelViewStateInviteGuestModelIsInvitedGuestListVisible = false;
        EpicAppointmentDetailsViewState viewModelViewStateGetValue = null;
        boolean viewModelViewStateInviteGuestModelIsVisible = false;
        EpicAppointmentDetailsViewModel viewModel = this.mEpicAppointmentDetailsViewModel;
        LiveData<EpicAppointmentDetailsViewState> viewModelViewState = null;


        // Mask 0xe is bits 2, 4 and 8: a new viewState value, a new view model or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // Called even with null so that a previous LiveData is dropped; later value changes
            // come back through onFieldChange with local id 1.
            updateLiveDataRegistration(1, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = viewModelViewState.getValue();
            }


            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState.getValue().inviteGuestModel
                viewModelViewStateInviteGuestModel = viewModelViewStateGetValue.getInviteGuestModel();
            }


            // A null at any link (view model, viewState, its value or inviteGuestModel) leaves
            // both flags false, so all three views get false.
            if (viewModelViewStateInviteGuestModel != null) {
                // read viewModel.viewState.getValue().inviteGuestModel.invitedGuestListVisible
                viewModelViewStateInviteGuestModelIsInvitedGuestListVisible = viewModelViewStateInviteGuestModel.isInvitedGuestListVisible();
                // read viewModel.viewState.getValue().inviteGuestModel.visible
                viewModelViewStateInviteGuestModelIsVisible = viewModelViewStateInviteGuestModel.isVisible();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, invitedGuestListVisible true with visible false passes true for the
            // recycler view and false for the summary root and the footer.
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, viewModelViewStateInviteGuestModelIsInvitedGuestListVisible);
            ViewBindingsKt.setVisibleOrGone(this.summaryBinding.getRoot(), viewModelViewStateInviteGuestModelIsVisible);
            ViewBindingsKt.setVisibleOrGone(this.footerView, viewModelViewStateInviteGuestModelIsVisible);
        }
        // Mask 0xc: the nested binding gets the view model only on a new view model or a full
        // rebind, not on viewState changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.summaryBinding.setEpicAppointmentDetailsViewModel(viewModel);
        }
        // Runs the nested binding's pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(summaryBinding);
    }
}
