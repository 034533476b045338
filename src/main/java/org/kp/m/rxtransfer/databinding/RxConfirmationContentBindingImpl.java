/*
 * Concrete binding for the confirmation content layout, whose only bound parts are two included
 * card layouts. It registers both included bindings as local fields 0 and 1. It forwards
 * invalidation, the lifecycle owner and pending-binding checks to them, and on each bind it runs
 * their pending work. A whole-binding change reported by either child sets a bit in this binding's
 * mask, so the parent rebinds and in turn flushes the children.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.BR;

public class RxConfirmationContentBindingImpl extends RxConfirmationContentBinding  {

    /**
     * Seven slots match the seven entries of the bindings array built in the first constructor.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        // Declares that the view at index 0 includes the two card layouts, whose bindings go into
        // slots 1 and 2 of the bindings array.
        sIncludes.setIncludes(0, new String[] {"rx_transfer_attention_cardview", "rx_transfer_add_prescription_cardview"},
                new int[] {1, 2},
                new int[] {R.layout.rx_transfer_attention_cardview, R.layout.rx_transfer_add_prescription_cardview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rx_prescription_transfer_sub_text, 3);
        sViewsWithIds.put(R.id.rx_transfer_prescription_list, 4);
        sViewsWithIds.put(R.id.guideline_vertical_start, 5);
        sViewsWithIds.put(R.id.guideline_vertical_end, 6);
    }

    public RxConfirmationContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RxConfirmationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the two included bindings handled
        // in onFieldChange.
        super(bindingComponent, root, 2,
                (RxAddPrescriptionBaseBinding) bindings[2],
                (RxTransferTextBaseBinding) bindings[1],
                (Guideline) bindings[6],
                (Guideline) bindings[5],
                (TextView) bindings[3],
                (RecyclerView) bindings[4]);
        // Registers each child with this binding, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.attentionCardview);
        setContainedBinding(this.addPrescriptionCardview);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh of this layout also refreshes both
        // cards.
        this.addPrescriptionCardview.invalidateAll();
        this.attentionCardview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because this binding's
        // executeBindings is what flushes them.
        if (addPrescriptionCardview.hasPendingBindings()) {
            return true;
        }
        if (attentionCardview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same lifecycle owner as this layout.
        addPrescriptionCardview.setLifecycleOwner(lifecycleOwner);
        attentionCardview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is attentionCardview and 1 is addPrescriptionCardview; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onAttentionCardviewChanged((RxAddPrescriptionBaseBinding) object, fieldId);
            case 1 :
                return onAddPrescriptionCardviewChanged((RxTransferTextBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAttentionCardviewChanged(RxAddPrescriptionBaseBinding attentionCardview, int fieldId) {
        // Only BR._all, which signals a change to the whole child, sets bit 0x1. A single-property
        // change returns false and leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddPrescriptionCardviewChanged(RxTransferTextBaseBinding addPrescriptionCardview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read because no view in this layout depends on it;
            // every bind pass just flushes the two children.
            mDirtyFlags = 0;
        }
        // The add-prescription card is flushed first and the attention card second, on every pass.
        executeBindingsOn(addPrescriptionCardview);
        executeBindingsOn(attentionCardview);
    }
}
