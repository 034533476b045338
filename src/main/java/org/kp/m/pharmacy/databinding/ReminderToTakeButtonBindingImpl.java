/*
 * Binds a single action button to a ReminderMethodViewModel. The view model's viewState LiveData
 * decides whether the button is enabled and supplies its label and accessibility label, and a tap
 * calls nextButtonClick. executeBindings registers viewState as observed field 0, so each emission
 * sets bit 0x1 through onFieldChange and the next pass rereads it. Bit 0x2 marks a new view model
 * and 0x4 a full invalidation, which is also when the click listener is attached.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReminderToTakeButtonBindingImpl extends ReminderToTakeButtonBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long dirtyFlags = -1L;

    public ReminderToTakeButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: 0 for the root layout and 1 for the action button.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ReminderToTakeButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, giving local field id 0 for the viewState
        // LiveData.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        // Without this first bind the button keeps layout defaults and never gets its listener,
        // which is set only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks used in executeBindings (0x7 and 0x4).
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable; any other id returns false.
        if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the new view model's viewState is looked up
            // and registered.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelViewState((androidx.lifecycle.LiveData<org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelViewState(androidx.lifecycle.LiveData<org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewState> ViewModelViewState, int fieldId) {
        // A LiveData emission arrives as BR._all; returning true signals a rebind is needed, and
        // other field ids are ignored.
        if (fieldId == org.kp.m.pharmacy.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelViewStateGetValueNextButtonEnable = false;
        java.lang.String viewModelViewStateGetValueReminderMethodContentModelButtonLabelAda = null;
        org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewState> viewModelViewState = null;
        java.lang.String viewModelViewStateGetValueReminderMethodContentModelButtonLabel = null;
        org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel viewModel = this.viewModel;
        org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodContentModel viewModelViewStateGetValueReminderMethodContentModel = null;

        // 0x7 covers all three bits, so any change rereads the whole chain. An emission sets 0x1,
        // and 0x1 & 0x7 = 0x1, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Runs even with a null view model or viewState, so an old LiveData is no longer
                // observed once the view model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }

                if ((dirtyFlags & 0x7L) != 0) {

                        // With no view model, no viewState or a null value, nextButtonEnable stays
                        // false and the label stays null, so the button is disabled and shows no
                        // text.
                        if (viewModelViewStateGetValue != null) {
                            // read viewModel.viewState.getValue().getNextButtonEnable()
                            viewModelViewStateGetValueNextButtonEnable = viewModelViewStateGetValue.getNextButtonEnable();
                            // read viewModel.viewState.getValue().getReminderMethodContentModel()
                            viewModelViewStateGetValueReminderMethodContentModel = viewModelViewStateGetValue.getReminderMethodContentModel();
                        }


                        // A missing content model leaves both labels null while the enabled state
                        // still follows the view state.
                        if (viewModelViewStateGetValueReminderMethodContentModel != null) {
                            // read viewModel.viewState.getValue().getReminderMethodContentModel().getButtonLabelAda()
                            viewModelViewStateGetValueReminderMethodContentModelButtonLabelAda = viewModelViewStateGetValueReminderMethodContentModel.getButtonLabelAda();
                            // read viewModel.viewState.getValue().getReminderMethodContentModel().getButtonLabel()
                            viewModelViewStateGetValueReminderMethodContentModelButtonLabel = viewModelViewStateGetValueReminderMethodContentModel.getButtonLabel();
                        }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation; the callback reads the view model at tap time.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Enabled state, text and content description are reapplied together whenever any bit
            // in 0x7 is set.
            this.actionButton.setEnabled(viewModelViewStateGetValueNextButtonEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelViewStateGetValueReminderMethodContentModelButtonLabel);
            // api target 4
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(viewModelViewStateGetValueReminderMethodContentModelButtonLabelAda);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModel = false;



        // viewModel != null
        androidxDatabindingViewDataBindingSafeUnboxViewModel = (viewModel) != (null);
        // viewModel != null
        if (androidxDatabindingViewDataBindingSafeUnboxViewModel) {



            // The single listener uses id 1, so sourceId is not checked; with no view model set,
            // the tap does nothing.
            viewModel.nextButtonClick();
        }
    }
}
