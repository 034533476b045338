/*
 * Concrete dual-choice binding that also drives a nested empty-text include. The static tables
 * make mapBindings fill seven slots: slot 0 is the root, slot 1 receives the included binding, and
 * slots 2 to 6 are views found by id. The constructor casts those slots into the base fields,
 * registers the include as a contained binding and calls invalidateAll. After that, each rebind,
 * pending check, invalidation and lifecycle-owner change is forwarded to the include once the
 * parent's own flag is handled.
 */
package org.kp.m.sharedfeatures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.sharedfeatures.R;

public class DualChoiceBinding extends DualChoiceBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include lives under root slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_empty_textview"}, new int[]{1}, new int[]{R.layout.include_empty_textview});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index that the constructor later casts, so changing an index
        // here means changing the matching cast.
        sViewsWithIds.put(R.id.legal_disclaimer_header_viewgroup, 2);
        sViewsWithIds.put(R.id.start_guide_line, 3);
        sViewsWithIds.put(R.id.legal_disclaimer_info_header_textview, 4);
        sViewsWithIds.put(R.id.end_guide_line, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
    }

    public final LayoutBaseBinding emptyTextBinding;


    public long dirtyFlags = -1;

    public DualChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DualChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[6],
                (Guideline) bindings[5],
                (ConstraintLayout) bindings[0],
                (View) bindings[2],
                (TextView) bindings[4],
                (Guideline) bindings[3]);
        rootLayout.setTag(null);
        emptyTextBinding = (LayoutBaseBinding) bindings[1];
        // Marks the include as contained by this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(emptyTextBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(emptyTextBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include still counts as pending even when the parent's flag is zero.
        if (emptyTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The include is invalidated before the parent requests its rebind, so the next pass
        // refreshes both.
        emptyTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as the parent.
        emptyTextBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
