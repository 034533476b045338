/*
 * Shows the plan and entity names from a DmcFrontCardViewState in five text views, and shows or
 * hides the co-brand logo list depending on whether any logos exist. setState or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then snapshots and clears the bits and
 * updates all six views together. Nothing is observed, so the views change only when a new state
 * is set or the binding is invalidated.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dmc.BR;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState;
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState;

public class PlanDetailsBinding extends PlanDetailsBaseBinding {

    /**
     * There are no included layouts and no id-only views, so all 7 slots come from the layout's
     * bound views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 means a new state was set, and bit 2 means a full invalidation. The constructor
     * replaces the starting -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public PlanDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PlanDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 and 2 entity names, 3 and 4 medical plan names, 5 pharmacy
        // plan name, 6 logo list. No local fields are observed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
        this.recyclerView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.medicalPlanName.setTag(null);
        this.medicalPlanName2.setTag(null);
        this.kaiserEntityName.setTag(null);
        this.kaiserEntityName2.setTag(null);
        this.pharmacyPlanName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings applies everything when either bit is
            // set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is taken. Other ids return false, and a value of the wrong type fails the
        // cast.
        if (BR.state == variableId) {
            this.setState((DmcFrontCardViewState) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setState(@Nullable DmcFrontCardViewState state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Bit 1 is inside the mask of 3, so the next executeBindings pass reads this state.
        this.notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or LiveData is ever registered, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DmcFrontCardViewState state = this.state;
        // Mask 3 covers both bits, so either a new state or a full invalidation refreshes all six
        // views.
        long dirtyFlagsCurrent = dirtyFlags & 3L;
        boolean showRecyclerView = false;
        List<CoBrandLogoItemState> coBrandLogos = null;
        String medicalPlanName = null;
        String kaiserEntityName;
        String kaiserEntityName2;
        String medicalPlanName2;
        String pharmacyPlanName;
        if (dirtyFlagsCurrent != 0L) {
            if (state != null) {
                pharmacyPlanName = state.getPharmacyPlanName();
                medicalPlanName = state.getMedicalPlanName();
                kaiserEntityName = state.getKaiserEntityName();
                kaiserEntityName2 = state.getKaiserEntityName2();
                medicalPlanName2 = state.getMedicalPlanName2();
                coBrandLogos = state.getCoBrandLogos();
            } else {
                pharmacyPlanName = null;
                medicalPlanName = null;
                kaiserEntityName = null;
                kaiserEntityName2 = null;
                medicalPlanName2 = null;
            }

            // For example, two logos show the list, while an empty or null list hides it. Only the
            // size is read here, and this class binds none of the list's items.
            if ((coBrandLogos != null ? coBrandLogos.size() : 0) > 0) {
                showRecyclerView = true;
            }
        } else {
            pharmacyPlanName = null;
            kaiserEntityName = null;
            kaiserEntityName2 = null;
            medicalPlanName2 = null;
        }

        if (dirtyFlagsCurrent != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, showRecyclerView);
            // Each text view gets its string through the visibility helper, with null passed when
            // the state is null.
            ViewBindingsKt.setVisibleWithTextOrGone(this.medicalPlanName, medicalPlanName);
            ViewBindingsKt.setVisibleWithTextOrGone(this.medicalPlanName2, medicalPlanName2);
            ViewBindingsKt.setVisibleWithTextOrGone(this.kaiserEntityName, kaiserEntityName);
            ViewBindingsKt.setVisibleWithTextOrGone(this.kaiserEntityName2, kaiserEntityName2);
            ViewBindingsKt.setVisibleWithTextOrGone(this.pharmacyPlanName, pharmacyPlanName);
        }
    }
}
