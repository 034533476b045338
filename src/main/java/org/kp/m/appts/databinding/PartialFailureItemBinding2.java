/*
 * Binds a partial-failure card in the appointment list, whose title text shows a string resource
 * taken from a SurgeryKillSwitchItemState. Setting the item state ORs bit 1 into dirtyFlags and
 * requests a rebind. executeBindings clears the flags under the lock and sets the text when bit 1
 * or the full-invalidate bit 4 is present. The view model variable is only stored.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryKillSwitchItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class PartialFailureItemBinding2 extends ItemAppointmentSurgicalFailureBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    // 1: item state, 4: invalidate all
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Views without binding tags are found by id: the error container goes to slot 2 and the
        // image view to slot 3, matching the casts in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.root_error_container, 2);
        viewIdMap.put(R.id.error_imageview, 3);
    }

    public PartialFailureItemBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // 4 slots: 0 is the card, 1 the title, 2 the container and 3 the image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    public PartialFailureItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // 0 observed slots, so nothing is registered that onFieldChange would have to handle.
        super(component, view, 0
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[2]);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(view);
        // Sets bit 4 so the first pass binds the title even before an item state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SurgeryKillSwitchItemState itemState = this.mItemState;
        int descriptionTextResId = 0;
        // Mask 5 is bits 1 and 4. With a null item state the resource id stays 0, and 0 is passed
        // to setTextResource.
        if ((dirtyFlags & 5) != 0) {
            if (itemState != null) {
                descriptionTextResId = itemState.getDescriptionTextResId();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindingsKt.setTextResource(this.titleText, descriptionTextResId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false.
        if (AppointmentsBR.partialFailureItemState == variableId) {
            setPartialFailureItemState((SurgeryKillSwitchItemState) variable);
        }
        else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPartialFailureItemState(@Nullable SurgeryKillSwitchItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // Bit 1 is in mask 5, so the next pass reads the new item state's resource id.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(AppointmentsBR.partialFailureItemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AppointmentListViewModel ViewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, and executeBindings does
        // not read this field.
        this.mViewModel = ViewModel;
    }


}
