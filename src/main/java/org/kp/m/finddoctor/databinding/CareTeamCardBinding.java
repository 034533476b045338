/*
 * Binds a care team card: the item state supplies an icon resource, a header taken from its
 * CareTeamCard content, a label with time and an accessibility description for the whole card.
 * setState sets bit 0x1 and schedules a rebind, invalidateAll sets bit 0x4, and executeBindings
 * updates the views when either bit is set. setViewModel stores the view model, but nothing here
 * reads it and it never causes a rebind, and bit 0x2 is not used.
 */
package org.kp.m.finddoctor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;

public class CareTeamCardBinding extends CareTeamItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdsWithIndexes = new android.util.SparseIntArray();
    // 0x1L: state changed, 0x4L: full rebind requested
    public long dirtyFlags = -1L;

    static {
        // Only the arrow image is found by id; slots 0 to 3 (root, photo, name, specialty) are
        // found by tag, five slots in all. The arrow is not touched afterwards, so its tag is left
        // as the layout set it.
        viewIdsWithIndexes.put(org.kp.m.finddoctor.R.id.right_arrow_imageview, 4);
    }

    public CareTeamCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsWithIndexes));
    }

    public CareTeamCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.photoView.setTag(null);
        this.nameText.setTag(null);
        this.specialtyText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
        if (BindingVariables.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState State) {
        this.itemState = State;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    /**
     * Unlike setState, this sets no dirty bit and requests no rebind, so storing a view model
     * leaves the views unchanged.
     */
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel ViewModel) {

        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setState made during this
        // pass schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState State = this.itemState;
        int getTypeIconIdState = 0;
        java.lang.String appointmentHeaderState = null;
        java.lang.String adaTextForCurrentAppointmentState = null;
        java.lang.String appointmentLabelWithTimeState = null;
        org.kp.mobile.core.aem.CareTeamCard careTeamCardState = null;

        // Mask 0x5 covers the state bit and the full-rebind bit; right after construction the
        // flags are 0x4, and 0x4 & 0x5 = 4, so the views are set even while the state is still
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (State != null) {
                    careTeamCardState = State.getCareTeamCard();
                    getTypeIconIdState = State.getGetTypeIconId();
                    adaTextForCurrentAppointmentState = State.getAdaTextForCurrentAppointment();
                    appointmentLabelWithTimeState = State.getAppointmentLabelWithTime();
                }


            // The header needs two non-null steps: a null state or a null CareTeamCard leaves
            // appointmentHeaderState null, and the name text is then set to null.
            if (careTeamCardState != null) {
                // read careTeamCard.appointmentHeader
                appointmentHeaderState = careTeamCardState.getAppointmentHeader();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null state the icon id stays 0 and is passed to setImageResource as is.
            ViewBindingsKt.setImageResource(this.photoView, getTypeIconIdState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, appointmentHeaderState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialtyText, appointmentLabelWithTimeState);
            // The description goes on the root layout instead of on a child text view, and the API
            // level 4 guard matches the level where content descriptions became available.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(adaTextForCurrentAppointmentState);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
