/*
 * Binds the check-in card of an appointment detail screen to an EpicAppointmentDetailsViewModel.
 * The view model's viewState LiveData is watched through observer slot 0. Each emission sets bit
 * 0x1, setting the view model sets 0x2, and invalidateAll sets 0x4. Any of these makes
 * executeBindings walk from the view model to the view state value, then to the check-in model,
 * and from there to its status model and its appointment copy model. It then pushes the results
 * into the icon, button, title, status group and status text. A null at any link leaves the
 * defaults 0, false and null for every value below it. Clicks on the action button and the status
 * text go through _internalCallbackOnClick, which re-reads the current view state when the click
 * happens.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;

/**
 * Implements ClickHandler so that its two ClickCallback objects can report clicks with source ids
 * 1 and 2.
 */
public class EpicAppointmentDetailsBindingImpl3 extends EpicAppointmentDetailsBinding10
    implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // The separator view has no binding expression. It is found by its id and stored in slot
        // 6, after the six tagged views in slots 0 to 5.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.eci_tasks_separator_view, 6);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;

    public EpicAppointmentDetailsBindingImpl3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six tagged views plus the separator at index 6, which is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    public EpicAppointmentDetailsBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, local field id 0. The viewState LiveData occupies it
        // through updateLiveDataRegistration, and onFieldChange handles it.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Only the six tagged views are cleared. The separator in slot 6 was found by its id.
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.statusGroup.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        mCallback23 = new org.kp.m.appts.generated.callback.ClickCallback(this, 2);
        // Field initializers run before the constructor body, so this call replaces the all-ones
        // initial mDirtyFlags with 0x4. The 0x7 mask in executeBindings treats that value as a
        // full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone both re-reads every value, because it lies inside mask 0x7, and
                // attaches the two click listeners through its own test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the
            // constructor leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the view model variable; any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2. The next pass then reads viewState from the new view model and moves the
     * LiveData observer onto that LiveData.
     */
    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel EpicAppointmentDetailsViewModel) {
        this.epicAppointmentDetailsViewModel = EpicAppointmentDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only watched field. Any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> EpicAppointmentDetailsViewModelViewState, int fieldId) {
        // Only the whole-object notification _all marks the view state dirty, and returning true
        // is what makes the caller schedule a rebind. Any other field id is ignored.
        if (fieldId == AppointmentsBR._all) {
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
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> epicAppointmentDetailsViewModelViewState = null;
        // This local, like the others in this block, keeps its default when a link above it is
        // null, so a missing state hides the icon, button and status views and clears their texts.
        int epicAppointmentDetailsViewModelViewStateAppointmentContentModelInfoIconBinding = 0;
        boolean epicAppointmentDetailsViewModelViewStateAppointmentContentModelViewOtherWaysVisibleBinding = false;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState epicAppointmentDetailsViewModelViewStateGetValue = null;
        boolean epicAppointmentDetailsViewModelViewStateAppointmentContentModelButtonVisible = false;
        boolean epicAppointmentDetailsViewModelViewStateAppointmentContentModelEciStatusEciStatusCardBinding = false;
        org.kp.m.core.textresource.TextResource epicAppointmentDetailsViewModelViewStateAppointmentContentModelButtonText = null;
        boolean epicAppointmentDetailsViewModelViewStateAppointmentContentModelInfoIconVisibleBinding = false;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCheckInModel epicAppointmentDetailsViewModelViewStateCheckInModel = null;
        org.kp.m.core.textresource.TextResource epicAppointmentDetailsViewModelViewStateAppointmentContentModelViewOtherWays = null;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.model.AppointmentContentModel epicAppointmentDetailsViewModelViewStateAppointmentContentModel = null;
        org.kp.m.core.textresource.TextResource epicAppointmentDetailsViewModelViewStateAppointmentContentModelCheckInHeader = null;
        org.kp.m.appts.appointmentdetail.base.view.EciStatusUIModel epicAppointmentDetailsViewModelViewStateAppointmentContentModelEciStatus = null;

        // Mask 0x7 covers all three bits, so a new LiveData value, a new view model or
        // invalidateAll each re-read the whole chain. For example, 0x1 & 0x7 = 1 runs it.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null, and every value below it keeps its
                // default.
                if (epicAppointmentDetailsViewModel != null) {
                    // read epicAppointmentDetailsViewModel.viewState
                    epicAppointmentDetailsViewModelViewState = epicAppointmentDetailsViewModel.getViewState();
                }
                // Runs even when the LiveData is null. It moves the observer in slot 0 to the
                // current LiveData and drops it from any earlier one, so emissions from a replaced
                // view model no longer mark this binding dirty.
                updateLiveDataRegistration(0, epicAppointmentDetailsViewModelViewState);


                if (epicAppointmentDetailsViewModelViewState != null) {
                    // read epicAppointmentDetailsViewModel.viewState.getValue()
                    epicAppointmentDetailsViewModelViewStateGetValue = epicAppointmentDetailsViewModelViewState.getValue();
                }


                if (epicAppointmentDetailsViewModelViewStateGetValue != null) {
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel()
                    epicAppointmentDetailsViewModelViewStateCheckInModel = epicAppointmentDetailsViewModelViewStateGetValue.getCheckInModel();
                }


                if (epicAppointmentDetailsViewModelViewStateCheckInModel != null) {
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEciStatusUIModel()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModelEciStatus = epicAppointmentDetailsViewModelViewStateCheckInModel.getEciStatusUIModel();
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEArrivalApptCopy()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModel = epicAppointmentDetailsViewModelViewStateCheckInModel.getEArrivalApptCopy();
                }

            // The status group is shown exactly when the check-in model supplies a non-null
            // EciStatusUIModel. When the check-in model itself is null, this is false as well.
            epicAppointmentDetailsViewModelViewStateAppointmentContentModelEciStatusEciStatusCardBinding = (epicAppointmentDetailsViewModelViewStateAppointmentContentModelEciStatus) != (null);

                // All content fields come from the getEArrivalApptCopy model. When that model is
                // null, the icon id stays 0, the texts stay null and every visibility flag stays
                // false.
                if (epicAppointmentDetailsViewModelViewStateAppointmentContentModel != null) {
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEArrivalApptCopy().getViewOtherWaysTextResource()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModelViewOtherWays = epicAppointmentDetailsViewModelViewStateAppointmentContentModel.getViewOtherWaysTextResource();
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEArrivalApptCopy().getInfoIconSource()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModelInfoIconBinding = epicAppointmentDetailsViewModelViewStateAppointmentContentModel.getInfoIconSource();
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEArrivalApptCopy().isInfoIconVisible()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModelInfoIconVisibleBinding = epicAppointmentDetailsViewModelViewStateAppointmentContentModel.isInfoIconVisible();
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEArrivalApptCopy().isCheckInButtonVisible()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModelButtonVisible = epicAppointmentDetailsViewModelViewStateAppointmentContentModel.isCheckInButtonVisible();
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEArrivalApptCopy().getButtonText()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModelButtonText = epicAppointmentDetailsViewModelViewStateAppointmentContentModel.getButtonText();
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEArrivalApptCopy().getCheckInHeaderTextResource()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModelCheckInHeader = epicAppointmentDetailsViewModelViewStateAppointmentContentModel.getCheckInHeaderTextResource();
                    // read epicAppointmentDetailsViewModel.viewState.getValue().getCheckInModel().getEArrivalApptCopy().isViewOtherWaysVisible()
                    epicAppointmentDetailsViewModelViewStateAppointmentContentModelViewOtherWaysVisibleBinding = epicAppointmentDetailsViewModelViewStateAppointmentContentModel.isViewOtherWaysVisible();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.displayEci(this.rootLayout, epicAppointmentDetailsViewModelViewStateGetValue);
            // The icon's source and its visibility come from separate fields, so an icon id can be
            // applied while the icon stays hidden.
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.icon, epicAppointmentDetailsViewModelViewStateAppointmentContentModelInfoIconBinding);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.icon, epicAppointmentDetailsViewModelViewStateAppointmentContentModelInfoIconVisibleBinding);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.actionButton, epicAppointmentDetailsViewModelViewStateAppointmentContentModelButtonText);
            // setupEciButton receives the whole check-in model, which is null whenever the view
            // state or its value is missing.
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setupEciButton(this.actionButton, epicAppointmentDetailsViewModelViewStateCheckInModel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.actionButton, epicAppointmentDetailsViewModelViewStateAppointmentContentModelButtonVisible);
            // The title receives the check-in model, the header text and the view model itself.
            // This is the only call in this pass that receives the view model directly.
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setViewConfirmationLink(this.titleText, epicAppointmentDetailsViewModelViewStateCheckInModel, epicAppointmentDetailsViewModelViewStateAppointmentContentModelCheckInHeader, epicAppointmentDetailsViewModel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusGroup, epicAppointmentDetailsViewModelViewStateAppointmentContentModelEciStatusEciStatusCardBinding);
            // statusText shows the view-other-ways text, has its own visibility flag and is also
            // the target of mCallback23.
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.statusText, epicAppointmentDetailsViewModelViewStateAppointmentContentModelViewOtherWays);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusText, epicAppointmentDetailsViewModelViewStateAppointmentContentModelViewOtherWaysVisibleBinding);
        }
        // The listeners never change, so they are attached only on passes that include 0x4. Later
        // passes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.actionButton.setOnClickListener(mCallback22);
            this.statusText.setOnClickListener(mCallback23);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads the view model, its viewState LiveData and the current value when the
        // click happens, and does nothing if any of them is null. Case 1 calls onImHereClicked and
        // case 2 calls onCheckInTaskClicked, each with the check-in model from the current state.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // epicAppointmentDetailsViewModel
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
                // epicAppointmentDetailsViewModel.viewState
                androidx.lifecycle.LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> epicAppointmentDetailsViewModelViewState = null;
                // epicAppointmentDetailsViewModel != null
                boolean epicAppointmentDetailsViewModelJavaLangObjectNull = false;
                // epicAppointmentDetailsViewModel.viewState.getValue()
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState epicAppointmentDetailsViewModelViewStateGetValue = null;
                // epicAppointmentDetailsViewModel.viewState != null
                boolean epicAppointmentDetailsViewModelViewStateJavaLangObjectNull = false;
                // epicAppointmentDetailsViewModel.viewState.getValue() != null
                boolean epicAppointmentDetailsViewModelViewStateGetValueJavaLangObjectNull = false;



                // The field was copied to a local above, so the null check and the call see the
                // same reference even if a setter runs in between.
                epicAppointmentDetailsViewModelJavaLangObjectNull = (epicAppointmentDetailsViewModel) != (null);
                if (epicAppointmentDetailsViewModelJavaLangObjectNull) {




                    epicAppointmentDetailsViewModelViewState = epicAppointmentDetailsViewModel.getViewState();

                    epicAppointmentDetailsViewModelViewStateJavaLangObjectNull = (epicAppointmentDetailsViewModelViewState) != (null);
                    if (epicAppointmentDetailsViewModelViewStateJavaLangObjectNull) {


                        epicAppointmentDetailsViewModelViewStateGetValue = epicAppointmentDetailsViewModelViewState.getValue();

                        epicAppointmentDetailsViewModelViewStateGetValueJavaLangObjectNull = (epicAppointmentDetailsViewModelViewStateGetValue) != (null);
                        if (epicAppointmentDetailsViewModelViewStateGetValueJavaLangObjectNull) {


                            epicAppointmentDetailsViewModel.onImHereClicked(epicAppointmentDetailsViewModelViewStateGetValue.getCheckInModel());
                        }
                    }
                }
                break;
            }
            // Reached from statusText. It runs the same chain as case 1 but ends in
            // onCheckInTaskClicked.
            case 2: {
                // localize variables for thread safety
                // epicAppointmentDetailsViewModel
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
                // epicAppointmentDetailsViewModel.viewState
                androidx.lifecycle.LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> epicAppointmentDetailsViewModelViewState = null;
                // epicAppointmentDetailsViewModel != null
                boolean epicAppointmentDetailsViewModelJavaLangObjectNull = false;
                // epicAppointmentDetailsViewModel.viewState.getValue()
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState epicAppointmentDetailsViewModelViewStateGetValue = null;
                // epicAppointmentDetailsViewModel.viewState != null
                boolean epicAppointmentDetailsViewModelViewStateJavaLangObjectNull = false;
                // epicAppointmentDetailsViewModel.viewState.getValue() != null
                boolean epicAppointmentDetailsViewModelViewStateGetValueJavaLangObjectNull = false;



                epicAppointmentDetailsViewModelJavaLangObjectNull = (epicAppointmentDetailsViewModel) != (null);
                if (epicAppointmentDetailsViewModelJavaLangObjectNull) {




                    epicAppointmentDetailsViewModelViewState = epicAppointmentDetailsViewModel.getViewState();

                    epicAppointmentDetailsViewModelViewStateJavaLangObjectNull = (epicAppointmentDetailsViewModelViewState) != (null);
                    if (epicAppointmentDetailsViewModelViewStateJavaLangObjectNull) {


                        epicAppointmentDetailsViewModelViewStateGetValue = epicAppointmentDetailsViewModelViewState.getValue();

                        epicAppointmentDetailsViewModelViewStateGetValueJavaLangObjectNull = (epicAppointmentDetailsViewModelViewStateGetValue) != (null);
                        if (epicAppointmentDetailsViewModelViewStateGetValueJavaLangObjectNull) {


                            epicAppointmentDetailsViewModel.onCheckInTaskClicked(epicAppointmentDetailsViewModelViewStateGetValue.getCheckInModel());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epicAppointmentDetailsViewModel.viewState
        flag 1 (0x2L): epicAppointmentDetailsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
