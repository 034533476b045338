/*
 * Binds a confidential-appointments header layout (a back image, a cancel button and two text
 * views) to a view state and a view model. Each setter records which input changed as a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, reads the titles and labels from the state, and writes them into the views. Clicks on the
 * image and on the button reach _internalCallbackOnClick through two ViewClickListener objects
 * carrying ids 1 and 2, and are forwarded to whatever view model is current at click time.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;

public class ConfidentialAppointmentsHeaderBindingImpl extends ConfidentialAppointmentsBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 means the state changed, 0x2 the
     * view model changed, and 0x4 a full refresh is needed. The constructor's call to
     * invalidateAll replaces the all-ones start value with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;

    public ConfidentialAppointmentsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from root into slots 0 to 4; this layout has no included
        // layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ConfidentialAppointmentsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The slots map as 1 to the image, 3 to the
        // button, 4 to the primary text and 2 to the secondary text, while slot 0 becomes the root
        // below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.primaryText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.secondaryText.setTag(null);
        // Links this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 2);
        mCallback1 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        // Forces the first executeBindings to attach both listeners and fill in all the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any older bits are replaced. The 0x4 bit
                // passes both the 0x4 test and the 0x5 test in executeBindings, so the whole
                // binding runs.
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
        // Dispatches on the BR id and returns false for an id this layout doesn't declare, so the
        // caller can tell the variable wasn't taken.
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass rewrites all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not inside either mask that executeBindings tests, so a new view model
            // changes no view. Clicks read mViewModel only when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this always returns false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateAppointmentTypeTitle = null;
        org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState state = mState;
        java.lang.String stateAemCommonContentBack = null;
        java.lang.String stateAemCommonContentCancel = null;
        java.lang.String stateScheduleAppointmentsTitle = null;
        org.kp.mobile.core.aem.EnterpriseBookingCommon stateAemCommonContent = null;
        org.kp.mobile.core.aem.ScheduleAppointments stateScheduleAppointments = null;

        // 0x5 means either the state changed or a full refresh is due. For example, after setState
        // alone the flags are 0x1: this block runs and the listener block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (state != null) {
                    // read state.aemCommonContent
                    stateAemCommonContent = state.getAemCommonContent();
                    // read state.appointmentTypeTitle
                    stateAppointmentTypeTitle = state.getAppointmentTypeTitle();
                    // read state.scheduleAppointments
                    stateScheduleAppointments = state.getScheduleAppointments();
                }


                // If the state or its content is null, the strings stay null and the views receive
                // null text.
                if (stateAemCommonContent != null) {
                    // read state.aemCommonContent.back
                    stateAemCommonContentBack = stateAemCommonContent.getBack();
                    // read state.aemCommonContent.cancel
                    stateAemCommonContentCancel = stateAemCommonContent.getCancel();
                }


                if (stateScheduleAppointments != null) {
                    // read state.scheduleAppointments.title
                    stateScheduleAppointmentsTitle = stateScheduleAppointments.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full refresh; a state change alone leaves them as
            // they were.
            this.imageView.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.imageView.setContentDescription(stateAemCommonContentBack);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, stateAemCommonContentCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, stateAppointmentTypeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, stateScheduleAppointmentsTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the image and calls onBackIconClick. Id 2 comes from the button and
            // calls onCancelBtnClick. With no view model set, either click does nothing.
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onBackIconClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onCancelBtnClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
