/*
 * Binds an API error row in the appointment slot list. The error state's slotting page supplies
 * the refresh date and time for errorText, and its error data supplies the tap-to-refresh message
 * for messageText. Each setter stores a variable, raises a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and updates only the views tied to
 * them. A tap on errorText comes back to this object, which sends a retry request to the view
 * model using values from the current state.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BR;

/**
 * Acts as its own click handler, so the ViewClickListener built in the constructor sends taps back
 * to _internalCallbackOnClick.
 */
public class AppointmentSlotErrorBinding extends SlotsErrorViewBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    /**
     * Both lookup tables are null because the layout has no included layouts and needs no id table
     * to find its three views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    public final View.OnClickListener mCallback1;

    public AppointmentSlotErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 holds the ConstraintLayout container, slot
        // 1 the message TextView and slot 2 the error AppCompatTextView, which matches the casts
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppointmentSlotErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. This binding watches none, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // The view tags used during mapping are reset to null, and then the root is tied to this
        // binding.
        this.errorText.setTag(null);
        this.messageText.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        // This call must come after the listener is created. It schedules the first pass, and that
        // pass uses bit 0x4 to install mCallback1 on errorText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x4 on its own opens every block in
                // executeBindings through masks 0x5 and 0x4, so a full refresh needs no other
                // bits.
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
        // Any unknown id leaves variableSet false, which tells the caller this binding has no such
        // variable.
        if (BR.slotErrorState == variableId) {
            setSlotErrorState((org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ApiErrorItemState) variable);
        }
        else if (BR.slotViewModel == variableId) {
            setSlotViewModel((org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSlotErrorState(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ApiErrorItemState SlotErrorState) {
        this.state = SlotErrorState;
        synchronized(this) {
            // Bit 0x1 is the state bit. It lies inside mask 0x5, so a new state recomputes both
            // texts.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.slotErrorState);
        super.requestRebind();
    }
    public void setSlotViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel SlotViewModel) {
        this.viewModel = SlotViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so a new view model changes no view. The
            // view model is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.slotViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits for another pass, and its change is not wiped out.
            mDirtyFlags = 0;
        }
        // The state is read once into a local, so the whole pass uses a single state object even
        // if setSlotErrorState runs in the meantime.
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ApiErrorItemState state = this.state;
        java.lang.String stateSlottingPageRefreshDateAndTime = null;
        java.lang.String stateErrorDataTapToRefresh = null;
        org.kp.mobile.core.aem.ErrorData stateErrorData = null;
        org.kp.mobile.core.aem.SlottingPage stateSlottingPage = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // If any link in this chain is null, the derived strings stay null and are passed
                // to the views as null.
                if (state != null) {
                    // read state.errorData
                    stateErrorData = state.getErrorData();
                    // read state.slottingPage
                    stateSlottingPage = state.getSlottingPage();
                }


                if (stateErrorData != null) {
                    // read state.errorData.tapToRefresh
                    stateErrorDataTapToRefresh = stateErrorData.getTapToRefresh();
                }
                if (stateSlottingPage != null) {
                    // read state.slottingPage.refreshDateAndTime
                    stateSlottingPageRefreshDateAndTime = stateSlottingPage.getRefreshDateAndTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // errorText gets the refresh date and time through a custom adapter, while messageText
            // gets the tap-to-refresh text through the stock text adapter.
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.setErrorBindingText(this.errorText, stateSlottingPageRefreshDateAndTime);
            TextViewBindingAdapter.setText(this.messageText, stateErrorDataTapToRefresh);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only under bit 0x4, meaning on the first pass or after
            // invalidateAll, because the listener object never changes.
            this.errorText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // state
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ApiErrorItemState state = this.state;
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;



        // sourceId is ignored because there is only one callback. Example: a tap when the view
        // model is set but the state is not yet bound fails the second check and does nothing.
        // When both are present, onRetry receives the proxy id, the appointment data and the start
        // and end dates of the current state.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        stateJavaLangObjectNull = (state) != (null);
        if (viewModelJavaLangObjectNull) {
            if (stateJavaLangObjectNull) {


                viewModel.onRetry(state.getProxyId(), state.getAppointmentData(), state.getStartDate(), state.getEndDate());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slotErrorState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
