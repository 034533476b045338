/*
 * Binds an appointment-actions layout to an Epic appointment-details view model. It observes the
 * model's view-state LiveData and pushes the cancel and reschedule button titles, the alert icon
 * image and visibility, and the instruction text into the views. State changes and setter calls
 * only raise bits in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the object lock and updates just the views those bits cover. Clicks go through
 * two ClickCallback instances whose source ids route _internalCallbackOnClick to the reschedule or
 * cancel handler of whatever view model is set when the click happens.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;

public class EpicAppointmentActionsBindingImpl extends EpicAppointmentDetailsBinding9 implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener cancelCallback;
    public final View.OnClickListener rescheduleCallback;

    public EpicAppointmentActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a five-slot array: slot 0 is the root
        // ConstraintLayout and slots 1 to 4 are the child views, which the next constructor casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EpicAppointmentActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the view-state LiveData at local id 0,
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (Button) bindings[3]
            );
        // Once mapBindings has used the layout's binding tags to find the views, the tags are
        // cleared so they no longer sit on the views.
        this.cancelButton.setTag(null);
        this.instructionsTextView.setTag(null);
        this.alertIcon.setTag(null);
        this.rescheduleButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        cancelCallback = new org.kp.m.appts.generated.callback.ClickCallback(this, 2);
        rescheduleCallback = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 rather than ORing it in. That bit makes
                // executeBindings reattach the listeners, and because the 0x7 mask also matches,
                // every view is refreshed too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that has not yet been pushed to the views;
            // executeBindings sets the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false so the caller can tell
        // the layout has no such variable.
        if (org.kp.m.appts.AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel EpicAppointmentDetailsViewModel) {
        this.viewModel = EpicAppointmentDetailsViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. The next executeBindings re-reads its view
            // state and refreshes the texts, icon and visibility, but it does not reattach
            // listeners, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the view-state LiveData registered in executeBindings. No other id
                // is observed, so other ids return false and cause no rebind.
                return onViewStateChanged((LiveData<Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData<Object> ViewState
, int fieldId) {
        // Only an all-properties notification sets bit 0x1. Returning true makes the data binding
        // framework request a rebind, while false leaves the views as they are.
        if (fieldId == org.kp.m.appts.AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means bits that setters add on other
            // threads during binding are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.viewModel;
        // alertViewModel
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAlertModel alertViewModel = null;
        int RescheduleModelRescheduleAppointmentTitleInt = 0;
        int cancelModelCancelAppointmentTitleInt = 0;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicRescheduleAppointmentModel RescheduleModel = null;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicCancelAppointmentModel cancelModel = null;
        // alertViewModel.icon
        int alertViewModelIconInt = 0;
        // alertViewModel.visible
        boolean alertViewModelVisibleInt = false;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState stateGetValue = null;
        LiveData<Object> viewModelViewState1 = null;

        // Any of the three bits rereads the whole chain: view model, view state, current value and
        // its three sub-models, since every bound view value depends on that chain.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState1 = viewModel.getViewState();
            }
            // Registering, even with null, swaps the observer for local id 0. The previous view
            // state stops being watched, and a later value change on the new one comes back
            // through onFieldChange.
            updateLiveDataRegistration(0, viewModelViewState1);

            if (viewModelViewState1 != null) {
                // read viewModel.viewState.getValue()
                stateGetValue = (org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState) viewModelViewState1.getValue();
            }

            // Any null link in the chain leaves the defaults in place: title resource 0 for both
            // buttons, icon 0, and visibility false passed to setVisibleOrGone.
            if (stateGetValue != null) {
                // read state.getValue().getRescheduleAppointmentModel()
                RescheduleModel = stateGetValue.getRescheduleAppointmentModel();
                // read state.getValue().getAlertModel()
                alertViewModel = stateGetValue.getAlertModel();
                // read state.getValue().getCancelAppointmentModel()
                cancelModel = stateGetValue.getCancelAppointmentModel();
            }

                // read state.getValue().getRescheduleAppointmentModel().getRescheduleAppointmentTitle()
                RescheduleModelRescheduleAppointmentTitleInt = ( RescheduleModel != null ? RescheduleModel.getRescheduleAppointmentTitle() : 0) ;

                // read state.getValue().getAlertModel().getIcon()
                alertViewModelIconInt = ( alertViewModel != null ? alertViewModel.getIcon() : 0);

                // read state.getValue().getAlertModel().isVisible()
                alertViewModelVisibleInt = ( alertViewModel != null ? alertViewModel.isVisible() : false);

                // read state.getValue().getCancelAppointmentModel().getCancelAppointmentTitle()
                cancelModelCancelAppointmentTitleInt = ( cancelModel != null ? cancelModel.getCancelAppointmentTitle() : 0) ;
        }
        // Listeners are set only on a full rebind. The callbacks read this.viewModel at click
        // time, so a newly set view model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(cancelCallback);
            this.rescheduleButton.setOnClickListener(rescheduleCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setTextOrEmpty(this.cancelButton, cancelModelCancelAppointmentTitleInt);
            // The instruction view receives the whole alert model, which may be null, rather than
            // a single field of it.
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setEpicInstructionDescTextview(this.instructionsTextView, alertViewModel);
            ViewBindingsKt.setImageSrc(this.alertIcon, alertViewModelIconInt);
            ViewBindingsKt.setVisibleOrGone(this.alertIcon, alertViewModelVisibleInt);
            ViewBindingsKt.setTextOrEmpty(this.rescheduleButton, RescheduleModelRescheduleAppointmentTitleInt);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickCallback in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // Reschedule needs the view model, its view-state LiveData and a current value,
                // all non-null; if any of them is missing the click does nothing.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.viewState
                    LiveData<?> viewModelViewState = viewModel.getViewState();
                    // viewModel.viewState != null
                    boolean viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
                    if (viewModelViewStateJavaLangObjectNull) {
                        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState viewModelViewStateGetValue = (org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState) viewModelViewState.getValue();
                        if ((viewModelViewStateGetValue) != (null)) {
                            // The reschedule model is read from the state at click time and may
                            // itself be null.
                            viewModel.onRescheduleClicked(viewModelViewStateGetValue.getRescheduleAppointmentModel());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Cancel needs only a non-null view model and takes nothing from the view
                    // state.
                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
