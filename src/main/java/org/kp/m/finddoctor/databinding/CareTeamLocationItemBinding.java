/*
 * Binds one location card: executeBindings follows the state to its care team members and address,
 * puts the address's appointment location in the title text and the root's content description,
 * and ties the separator's visibility to getLocationNextAvailableView. setState stores the state,
 * marks a dirty bit and requests a rebind, while setViewModel only stores its argument. Nothing is
 * observed, so the views change only through setState or invalidateAll.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentShowLocationCardItemState;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address;

public class CareTeamLocationItemBinding extends IncludeAppointmentTypeCareOptionBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 2 after setState and bit 4 after invalidateAll; either one makes executeBindings refresh
     * all three views.
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // There are no included layouts; location_imageview and distance_textview take slots 3 and
        // 4 of the five.
        sIncludes = null;
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.location_imageview, 3);
        sparseArray.put(R.id.distance_textview, 4);
    }

    public CareTeamLocationItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public CareTeamLocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observed local fields, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[4], (View) bindings[2], (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.separatorView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 4, so the first pass binds the views.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean locationNextAvailableView = false;
        String addressName = null;
        NextAvailableAppointmentShowLocationCardItemState itemState = this.optionState;
        if ((dirtyFlags & 6) != 0) {
            // Each step falls back on null: a null state gives false and no members, and a null
            // member object or address leaves addressName null. For example, a state with the flag
            // true and no address gives an empty title and description while the separator is
            // shown.
            locationNextAvailableView = itemState != null ? itemState.getLocationNextAvailableView() : false;
            AppointmentData appointmentData = itemState != null ? itemState.getCareTeamMembers() : null;
            Address address = appointmentData != null ? appointmentData.getAddress() : null;
            if (address != null) {
                addressName = address.getAppointmentLocation();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, addressName);
            ViewBindingsKt.setVisibleOrInvisible(this.separatorView, locationNextAvailableView);
            // The content description is set only when the build SDK level reported by
            // ViewDataBinding is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(addressName);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 and drops the earlier bits, which loses nothing because bit 2 or bit 4
            // alike refresh every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Marks bit 2, tells property listeners about the state variable and schedules a rebind.
     */
    public void setState(@Nullable NextAvailableAppointmentShowLocationCardItemState state) {
        this.optionState = state;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    /**
     * Sets no dirty bit and requests no rebind; executeBindings does not read this field.
     */
    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checks the viewModel id first and then state; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
            return true;
        } else if (BindingVariables.state != variableId) {
            return false;
        } else {
            setState((NextAvailableAppointmentShowLocationCardItemState) variable);
            return true;
        }
    }
}
