/*
 * Binds an appointment-list error row. The error item state supplies a screen state whose title,
 * description and action resource ids fill titleText, messageText and retryButton; the same screen
 * state sets the icon background and content description. The list view model is used only for
 * clicks: retryButton gets a ClickCallback that forwards the item's screen state to
 * onErrorActionIconClick. Nothing is observed, so a change inside the state shows only after a
 * variable is set again or invalidateAll runs.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsScreenState;
import org.kp.mobile.core.ViewBindingsKt;

public class ErrorItemBinding extends ItemAppointmentErrorBinding implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Root ConstraintLayout, taken from slot 0.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.view.View.OnClickListener onClickListener;
    /**
     * Pending-work bits: 0x1 means item state, 0x2 means view model, and 0x4 means a full rebind.
     */
    public long dirtyFlags;

    public ErrorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 5 slots. sViewsWithIds is null, so no views are mapped through it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ErrorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.Button) bindings[3], (android.widget.TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.messageText.setTag(null);
        this.errorIcon.setTag(null);
        this.retryButton.setTag(null);
        this.titleText.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        this.onClickListener = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x4 passes both the 0x5 and 0x4 checks in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Consumes the errorItemState and viewModel ids; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (org.kp.m.appts.AppointmentsBR.errorItemState == variableId) {
            setErrorItemState((org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState) variable);
        } else if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setErrorItemState(@Nullable org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState errorItemState) {
        this.mItemState = errorItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.errorItemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 alone changes no views, because 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0; the model
            // is read only when the button is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppointmentsScreenState screenState = null;
        org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState itemState = this.mItemState;
        // Holds the description resource id. All three ids stay 0 when the item state or its
        // screen state is null.
        int errorItemState = 0;
        int errorItemStateScreenStateGetActionDescriptionRes = 0;
        int errorItemStateScreenStateGetTitleRes = 0;

        // Runs for 0x1 or 0x4. For example, setErrorItemState leaves 0x1, and 0x1 & 0x5 = 1, so
        // all texts are redrawn.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                // read itemState.getScreenState()
                screenState = itemState.getScreenState();
            }

            if (screenState != null) {
                // read itemState.getScreenState().getTitleRes()
                errorItemStateScreenStateGetTitleRes = screenState.getTitleRes();
                // read itemState.getScreenState().getDescriptionRes()
                errorItemState = screenState.getDescriptionRes();
                // read itemState.getScreenState().getActionDescriptionRes()
                errorItemStateScreenStateGetActionDescriptionRes = screenState.getActionDescriptionRes();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setTextOrEmpty(this.messageText, errorItemState);
            // Passes the screen state itself, which may be null, to both icon adapters.
            org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters.setAppointmentBackground(this.errorIcon, screenState);
            org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters.setIconContentDescription(this.errorIcon, screenState);
            ViewBindingsKt.setTextOrEmpty(this.retryButton, errorItemStateScreenStateGetActionDescriptionRes);
            // The retry button's visibility is driven by the same action resource id that supplies
            // its text.
            ViewBindingsKt.setVisibleOrGone(this.retryButton, errorItemStateScreenStateGetActionDescriptionRes);
            ViewBindingsKt.setTextOrEmpty(this.titleText, errorItemStateScreenStateGetTitleRes);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.retryButton.setOnClickListener(this.onClickListener);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState itemState = this.mItemState;
        // The click is ignored unless both the model and the item state are present at click time.
        org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel = this.mViewModel;
        // viewModel.onErrorActionIconClick(itemState.getScreenState())
        if (viewModel != null && itemState != null) {
            viewModel.onErrorActionIconClick(itemState.getScreenState());
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
