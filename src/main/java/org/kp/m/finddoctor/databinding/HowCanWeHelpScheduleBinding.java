/*
 * Binds the schedule-an-appointment card: the state's help page supplies the button title and the
 * label description, and a button click hands the state's appointment details to the view model.
 * setViewModel sets bit 0x1 and setState sets bit 0x2, each requesting a rebind, while
 * invalidateAll sets 0x4. executeBindings rereads the page when 0x2 or 0x4 is set and attaches the
 * click listener only on the 0x4 pass. The click handler reads both variables at click time, so it
 * uses the current view model and state rather than values from the last bind.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;

@SuppressWarnings("all")
public class HowCanWeHelpScheduleBinding extends ScheduleAppointmentButtonBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final android.view.View.OnClickListener mCallback1;

    public HowCanWeHelpScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are looked up by id. Slot 0 is the root layout, slot 1 the schedule button
        // given to the superclass, and slot 2 the label text kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }

    public HowCanWeHelpScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        this.scheduleButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouScheduleAnAppointmentItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the view model requests a rebind, but executeBindings reads no view-model
            // value, so only the click handler uses it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouScheduleAnAppointmentItemState State) {
        this.mItemState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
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
            mDirtyFlags = 0;
        }
        java.lang.String labelTextTitle = null;
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouScheduleAnAppointmentItemState state = this.mItemState;
        org.kp.mobile.core.aem.HowCanWeHelpYouPage HowCanWeHelpPage = null;
        java.lang.String HowCanWeHelpPageScheduleAnAppointmentTitle = null;
        java.lang.String scheduleButtonTitle = null;
        java.lang.String HowCanWeHelpPageScheduleAnAppointmentDescription = null;

        // 0x6 is 0x2 | 0x4: a new state or invalidateAll. For flags 0x1, 0x1 & 0x6 = 0, so the
        // texts stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                if (state != null) {
                    // read state.HowCanWeHelpPage
                    HowCanWeHelpPage = state.getHowCanWeHelpYouPageAem();
                }

                // A null state or help page leaves both strings null, clearing the button title
                // and the label.
                if (HowCanWeHelpPage != null) {
                    // read HowCanWeHelpPage.scheduleAnAppointmentTitle
                    HowCanWeHelpPageScheduleAnAppointmentTitle = HowCanWeHelpPage.getScheduleAnAppointmentTitle();
                    // read HowCanWeHelpPage.scheduleAnAppointmentDescription
                    HowCanWeHelpPageScheduleAnAppointmentDescription = HowCanWeHelpPage.getScheduleAnAppointmentDescription();
                }
                scheduleButtonTitle = HowCanWeHelpPageScheduleAnAppointmentTitle;
            labelTextTitle = HowCanWeHelpPageScheduleAnAppointmentDescription;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleButton, scheduleButtonTitle);
        }
        // The listener is attached only on the invalidate-all pass; changes to the state or view
        // model do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.scheduleButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel = this.mViewModel;
        // state
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouScheduleAnAppointmentItemState state = this.mItemState;

        // Both variables are copied to locals first so the checks and the call see the same
        // objects. If either is null the click does nothing, and sourceId and the view are
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                // Every argument comes from the state at click time, so updated appointment data
                // reaches the view model without a rebind.
                viewModel.onScheduleAnAppointmentClick(state.getAppointmentData(), state.getProxyId(), state.getPatientGender(), state.getPatientAge(), state.getPtPrimaryFacility(), state.getAppliedClinicians());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
