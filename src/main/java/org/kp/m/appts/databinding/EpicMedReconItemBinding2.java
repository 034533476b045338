/*
 * Binds one med-recon list row to an item-state object and sends row clicks to the detail view
 * model. The row has four views: title text, icon image, root layout and action button. Each
 * setter stores its variable, ORs in a dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under the instance lock, then copies item-state values into the
 * views. Bit 0x1 marks the view model, 0x2 the item state and 0x4 a full invalidation. Only 0x2
 * and 0x4 drive view updates, because the view model is read only when a click arrives.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EpicMedReconItemBinding2 extends EpicMedReconItemBinding  implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    /**
     * With no included layouts and no id map, mapBindings locates views only through the binding
     * tags placed on them in the layout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // flags
    public long mDirtyFlags = -1L;
    // OnClickListener
    public final android.view.View.OnClickListener mCallback4;

    public EpicMedReconItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested to match the indices 0 to 3 read by the next constructor: 0 is
        // the root layout, 1 the action button, 2 the icon and 3 the title.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EpicMedReconItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. With none, onFieldChange
        // has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            );
        // Once the views are mapped, their binding tags are cleared so the tags are free for other
        // uses, and setRootTag then links this binding to root.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        // Marks everything dirty at the end of construction, so the first binding pass fills the
        // views even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 falls inside the 0x6 mask, so every view
                // is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x1 from the view-model setter, even though
            // executeBindings changes no view for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell the variable was ignored. A known id
        // given an object of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setEpicAppointmentDetailViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        }
        else if (org.kp.m.appts.AppointmentsBR.medReconItemState == variableId) {
            setMedReconItemState((org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentMedReconItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEpicAppointmentDetailViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel EpicAppointmentDetailViewModel) {
        // Only the flag update is done under the lock; the field itself is written before the lock
        // is taken.
        this.viewModel = EpicAppointmentDetailViewModel;
        synchronized(this) {
            // 0x1 lies outside the 0x6 mask tested in executeBindings, so setting only the view
            // model redraws nothing. The new value is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }
    public void setMedReconItemState(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentMedReconItemState MedReconItemState) {
        this.itemState = MedReconItemState;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so a new item state rewrites all four views on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.medReconItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs during this pass
            // then sets bits for the following pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medReconTitle = null;
        java.lang.String medReconADA = null;
        int itemStateShowMedReconFormLinkIcon = 0;
        org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentMedReconItemState itemState = this.itemState;
        boolean itemStateShowMedReconFormLink = false;

        // Example: after only setMedReconItemState, 0x2 & 0x6 = 0x2, so the state is read. After
        // only the view-model setter, 0x1 & 0x6 = 0, so nothing is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // If the item state is null, the defaults above are applied: null title and
                // description, icon 0, row not clickable and button gone.
                if (itemState != null) {
                    // read itemState.showMedReconFormLinkIcon
                    itemStateShowMedReconFormLinkIcon = itemState.getShowMedReconFormLinkIcon();
                    // read itemState.getMedReconTitle(root.context)
                    medReconTitle = itemState.getMedReconTitle(getRoot().getContext());
                    // read itemState.getMedReconADA(root.context)
                    medReconADA = itemState.getMedReconADA(getRoot().getContext());
                    // read itemState.showMedReconFormLink
                    itemStateShowMedReconFormLink = itemState.getShowMedReconFormLink();
                }
        }
        // This repeats the mask test so the view writes run on the same dirty bits that decided
        // whether values were read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, medReconTitle);
            org.kp.mobile.core.ViewBindingsKt.setImageSrc(this.iconImage, itemStateShowMedReconFormLinkIcon);
            // The row is clickable only when the form link is shown. The same boolean sets the
            // button's visibility, so the click target and the visible button stay in step.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, mCallback4, itemStateShowMedReconFormLink);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.actionButton, itemStateShowMedReconFormLink);
            // setContentDescription exists from API level 4 onward, so the call is guarded by the
            // build SDK check.
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(medReconADA);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentMedReconItemState itemState = this.itemState;
        // viewModel
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;

        // Both variables are read once into locals and checked, so the click handler works on one
        // consistent pair of values.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if (viewModelJavaLangObjectNull) {
            if (itemStateJavaLangObjectNull) {
                // The click does nothing if either the view model or the item state is unset.
                // Otherwise the appointment id and date come from the item state as it is at click
                // time.
                viewModel.onMedReconClicked(itemState.getAppointmentCsnID(), itemState.getAppointmentDate());
            }
        }
    }
}
