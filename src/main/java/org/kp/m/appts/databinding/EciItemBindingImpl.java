/*
 * Binds one check-in task row (an icon, a title, a status text and a button) to an
 * EpicAppointmentEciItemState, and routes its clicks to an EpicAppointmentDetailsViewModel. Each
 * setter ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and pushes the item-state values into the views. Both click listeners
 * lead into _internalCallbackOnClick, which reads the view model's current view state when the
 * click happens, not when the row was bound. Bit 0x1 (the view model) never causes a view update
 * by itself, because no view value depends on the view model.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;

/**
 * Implements ClickHandler so that the two ClickCallback objects built in the constructor can call
 * back into this binding, each passing its own source id.
 */
public class EciItemBindingImpl extends EpicEciItemBinding  implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sIncludes is null because no layouts are included, and sViewIds is null because every view
     * kept here is found through its binding tag rather than by its id alone.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = null;
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public EciItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per tagged view at indices 0 to 5, and the
        // second constructor reads those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    public EciItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; none are watched, which
        // is why onFieldChange returns false. Each cast must match the view found at its slot, or
        // the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, so none of the views keep those
        // tag values afterwards.
        this.eciButton.setTag(null);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        mCallback2 = new org.kp.m.appts.generated.callback.ClickCallback(this, 2);
        // Runs last so that every view field and both listeners exist before the first bind is
        // scheduled. Field initializers run before the constructor body, so this call replaces the
        // all-ones initial mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet executeBindings treats it as a full refresh. For
                // example, 0x4 & 0x6 = 0x4 is non-zero, so the item-state pass runs, and the
                // separate 0x4 test attaches the button listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use. It returns
        // true while any bit, including 0x1, is still set.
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
        // Compares the id with AppointmentsBR constants. An unknown id returns false so the caller
        // can tell that the variable does not belong to this layout. A value of the wrong type
        // throws ClassCastException at the cast.
        if (AppointmentsBR.viewModel == variableId) {
            setEpicAppointmentDetailViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        }
        else if (AppointmentsBR.eciItemState == variableId) {
            setEciItemState((org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentEciItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, which only the click handler uses. Bit 0x1 is outside both masks in
     * executeBindings, so setting only this variable refreshes no view.
     */
    public void setEpicAppointmentDetailViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel EpicAppointmentDetailViewModel) {
        this.epicAppointmentDetailsViewModel = EpicAppointmentDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }
    /**
     * Stores the row state and sets bit 0x2. That bit falls inside mask 0x6, so the next
     * executeBindings re-reads every item-state value.
     */
    public void setEciItemState(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentEciItemState EciItemState) {
        this.itemState = EciItemState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.eciItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentEciItemState itemState = this.itemState;
        // These defaults stay in place when itemState is null: every resource id is 0 and
        // isClickable is false.
        int itemStateStatusStringRes = 0;
        int itemStateTitleStringRes = 0;
        int itemStateTitleStyleRes = 0;
        java.lang.String itemStateTitleStringResTarget = null;
        boolean itemStateIsClickable = false;
        int itemStateIcon = 0;
        int itemStateStatusContentDescStringRes = 0;
        int itemStateStatusStyleRes = 0;
        java.lang.String itemStateStatusContentDescStringResTarget = null;

        // Runs when the item state changed (0x2) or after invalidateAll (0x4). For example,
        // dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemState != null) {
                    // read itemState.statusStringRes
                    itemStateStatusStringRes = itemState.getStatusStringRes();
                    // read itemState.titleStringRes
                    itemStateTitleStringRes = itemState.getTitleStringRes();
                    // read itemState.titleStyleRes
                    itemStateTitleStyleRes = itemState.getTitleStyleRes();
                    // read itemState.isClickable
                    itemStateIsClickable = itemState.isClickable();
                    // read itemState.icon
                    itemStateIcon = itemState.getIcon();
                    // read itemState.statusStyleRes
                    itemStateStatusStyleRes = itemState.getStatusStyleRes();
                    // read itemState.statusContentDescStringRes
                    itemStateStatusContentDescStringRes = itemState.getStatusContentDescStringRes();
                }


                // read android.view.View.getContext()
                itemStateStatusContentDescStringResTarget = getRoot().getContext().getString(itemStateStatusContentDescStringRes);

                // read android.view.View.getContext()
                itemStateTitleStringResTarget = getRoot().getContext().getString(itemStateTitleStringRes);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 23

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, mCallback1, itemStateIsClickable);
            // The icon and the status text receive raw resource ids. The title receives the string
            // resolved above from the root view's context.
            org.kp.mobile.core.ViewBindingsKt.setImageSrc(this.icon, itemStateIcon);
            org.kp.mobile.core.ViewBindingsKt.setTextResource(this.statusText, itemStateStatusStringRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemStateTitleStringResTarget);
            // The same isClickable value drives both the root's click listener state and the
            // button's visibility, so the row's clickability and its button change together.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.eciButton, itemStateIsClickable);
        // TextView.setTextAppearance(int) exists only from API 23, so on older devices both texts
        // keep the style set in the layout.
        if(getBuildSdkInt() >= 23) {
            this.statusText.setTextAppearance(itemStateStatusStyleRes);
            this.titleText.setTextAppearance(itemStateTitleStyleRes);
        }
        // setContentDescription needs API 4. Its string was resolved earlier from
        // statusContentDescStringRes through the root view's context.
        if(getBuildSdkInt() >= 4) {
            this.statusText.setContentDescription(itemStateStatusContentDescStringResTarget);
        }
        }
        // mCallback2 never changes, so it is attached only on passes that include 0x4, that is,
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.eciButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids run the same chain. The view model, its viewState LiveData and that
        // LiveData's current value are read at click time, and if any of them is null the click
        // does nothing. Otherwise onCheckInTaskClicked receives the check-in model from the
        // current state.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // epicAppointmentDetailsViewModel != null
                boolean epicAppointmentDetailsViewModelJavaLangObjectNull = false;
                // epicAppointmentDetailsViewModel
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
                // epicAppointmentDetailsViewModel.viewState
                androidx.lifecycle.LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> epicAppointmentDetailsViewModelViewState = null;
                // epicAppointmentDetailsViewModel.viewState.getValue()
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState epicAppointmentDetailsViewModelViewStateGetValue = null;
                // epicAppointmentDetailsViewModel.viewState != null
                boolean epicAppointmentDetailsViewModelViewStateJavaLangObjectNull = false;
                // epicAppointmentDetailsViewModel.viewState.getValue() != null
                boolean epicAppointmentDetailsViewModelViewStateGetValueJavaLangObjectNull = false;



                // The field was copied into a local above, so the null check and the later call
                // both use the same reference even if a setter runs in between.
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
            // Source id 2 is the eciButton listener. It runs the same chain as the root layout's
            // click.
            case 2: {
                // localize variables for thread safety
                // epicAppointmentDetailsViewModel != null
                boolean epicAppointmentDetailsViewModelJavaLangObjectNull = false;
                // epicAppointmentDetailsViewModel
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
                // epicAppointmentDetailsViewModel.viewState
                androidx.lifecycle.LiveData<org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState> epicAppointmentDetailsViewModelViewState = null;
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
        flag 0 (0x1L): epicAppointmentDetailsViewModel
        flag 1 (0x2L): itemState
        flag 2 (0x4L): null
    flag mapping end*/
}
